/*
 * Assigns QuestionDetailFragment's recycler view and refresh layout by looking up their ids in the
 * inflated layout, and unbind sets both fields back to null. unbind works only once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.obmetia.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.course.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QuestionDetailFragment_ViewBinding implements Unbinder {
  public QuestionDetailFragment target;

  @UiThread
  public QuestionDetailFragment_ViewBinding(QuestionDetailFragment target, View source) {
    this.target = target;

    // Butterknife's required lookup fails at bind time if the id is missing or the view is of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

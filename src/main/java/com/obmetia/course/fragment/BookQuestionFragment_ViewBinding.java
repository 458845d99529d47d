/*
 * Butter Knife binder that finds the recycler and refresh views by id in the inflated layout,
 * assigns them to the fragment's fields, and clears them again on unbind. The lookup throws when a
 * view is missing or of the wrong type.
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

public class BookQuestionFragment_ViewBinding implements Unbinder {
  private BookQuestionFragment target;

  @UiThread
  public BookQuestionFragment_ViewBinding(BookQuestionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookQuestionFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

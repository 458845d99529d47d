/*
 * Attaches the fragment's two view fields to the views with ids swipe_target and refreshLayout
 * inside the given root view, and clears them again on unbind. The constructor must run before the
 * fragment touches those fields. unbind can run only once, because a second call finds target null
 * and throws IllegalStateException.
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

public class QuestionProgressFragment_ViewBinding implements Unbinder {
  public QuestionProgressFragment target;

  @UiThread
  public QuestionProgressFragment_ViewBinding(QuestionProgressFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Binds CourseProgressFragment's list and refresh layout from the inflated view by their ids, and
 * fails if either view is missing or of another type. unbind clears those fields again. It may run
 * only once per binding, because target is set to null on the first call and a second call throws.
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

public class CourseProgressFragment_ViewBinding implements Unbinder {
  public CourseProgressFragment target;

  @UiThread
  public CourseProgressFragment_ViewBinding(CourseProgressFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Binds the home detail fragment's list and refresh layout from its inflated view, throwing if
 * either id is missing or holds a view of the wrong class. unbind nulls both fields and the stored
 * target, and throws if it is called a second time.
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

public class HomeDetailFragment_ViewBinding implements Unbinder {
  public HomeDetailFragment target;

  @UiThread
  public HomeDetailFragment_ViewBinding(HomeDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the null check.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

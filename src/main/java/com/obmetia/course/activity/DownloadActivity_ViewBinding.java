/*
 * Connects DownloadActivity's view fields to the views of a layout and routes back_img clicks to
 * activity.onClick; unbind clears both and works only once.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DownloadActivity_ViewBinding implements Unbinder {
  public DownloadActivity activity;

  public View backImgView;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity activity) {
    // Looks views up in the activity's whole window, so the layout must already be set or the
    // lookups below throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    activity.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    activity.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The back view is kept in backImgView so unbind can remove its listener.
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one.
    backImgView = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    activity.mBackImg = Utils.castView(backImgView, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    activity.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    activity.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    activity.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    activity.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    activity.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity activity = this.activity;
    // activity is cleared first, so a second unbind throws instead of clearing again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mStatusBarView = null;
    activity.mCancelTv = null;
    activity.mBackImg = null;
    activity.mToolbarTitle = null;
    activity.mNodeDesc = null;
    activity.mOneImg = null;
    activity.mTwoImg = null;
    activity.mClickTv = null;
    activity.mView1 = null;
    activity.mRecyclerView = null;
    activity.mRefreshLayout = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

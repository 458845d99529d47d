/*
 * Binds LearnProgressActivity's view fields to the views in a given root, routes the back image's
 * clicks to the activity's onClick, and undoes both in unbind. The one-argument constructor uses
 * the window's decor view as that root. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class LearnProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  public LearnProgressActivity activity;

  /**
   * Kept so unbind can detach the click listener after the activity's own field for the view is
   * nulled.
   */
  public View backView;

  @UiThread
  public LearnProgressActivity_ViewBinding(LearnProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnProgressActivity_ViewBinding(final LearnProgressActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // renamed layout id fails at bind time.
    activity.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
    activity.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    activity.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the activity's
    // onClick, which adds its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    activity.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    activity.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    activity.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    activity.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // No cast is needed because the field is a plain View.
    activity.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnProgressActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mStatusBarView = null;
    activity.mRecyclerView = null;
    activity.mTabViewpager = null;
    activity.mCancelTv = null;
    activity.mBackImg = null;
    activity.mToolbarTitle = null;
    activity.mNodeDesc = null;
    activity.mOneImg = null;
    activity.mTwoImg = null;
    activity.mClickTv = null;
    activity.mView1 = null;

    // Detaching the listener keeps it from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

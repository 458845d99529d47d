/*
 * Connects SinglePageActivity to its layout. The constructor finds each view by id in a source
 * view, stores it in the activity's field and routes two clicks to the activity's onClick. unbind
 * clears those fields and listeners again. The one-argument constructor uses the window's decor
 * view as the source. A missing id, or a view of another type, fails inside the Utils lookups, and
 * the failure message names the field.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

/**
 * Binds SinglePageActivity's views. The back image and the title bar's click text call the activity's onClick.
 */
public class SinglePageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the binding as already released.
   */
  public SinglePageActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  public View backImgView;

  public View clickTvView;

  @UiThread
  public SinglePageActivity_ViewBinding(SinglePageActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePageActivity_ViewBinding(final SinglePageActivity target, View source) {
    this.target = target;

    View view;
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
    target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
    clickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePageActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mMeetingDetailLl = null;
    target.mStatusBarView = null;

    // The listeners hold the activity, so they are removed as well as the field references.
    backImgView.setOnClickListener(null);
    backImgView = null;
    clickTvView.setOnClickListener(null);
    clickTvView = null;
  }
}

/*
 * Connects SettingActivity's views and clicks. The constructor looks up each required id in the
 * source view and stores it in the matching field of the activity. For each of the eight clickable
 * ids it attaches a DebouncingOnClickListener that forwards to target.onClick. It keeps those
 * clickable views in its own fields so that unbind, after nulling the activity's fields, can
 * remove their listeners. unbind may run only once.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  public SettingActivity target;

  /**
   * The clickable views are kept here, separate from the activity's fields, so unbind can still
   * reach them after those fields are set to null.
   */
  public View viewBackImg;

  public View viewPersonLl;

  public View viewChangePsLl;

  public View viewClearCacheLl;

  public View viewServeLl;

  public View viewUpdateLl;

  public View viewExitTv;

  public View viewPrivacyLl;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so any id inside the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description names the field in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Clickable fields are first looked up as a plain View, so the same reference is cast into the
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // DebouncingOnClickListener drops a click that comes right after another one before calling
    // doClick, so target.onClick runs at most once for a quick double tap.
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
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // mView1 is declared as View, so no cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    view = Utils.findRequiredView(source, R.id.person_ll, "field 'mPersonLl' and method 'onClick'");
    target.mPersonLl = Utils.castView(view, R.id.person_ll, "field 'mPersonLl'", LinearLayout.class);
    viewPersonLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePs_ll, "field 'mChangePsLl' and method 'onClick'");
    target.mChangePsLl = Utils.castView(view, R.id.changePs_ll, "field 'mChangePsLl'", LinearLayout.class);
    viewChangePsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearCache_ll, "field 'mClearCacheLl' and method 'onClick'");
    target.mClearCacheLl = Utils.castView(view, R.id.clearCache_ll, "field 'mClearCacheLl'", LinearLayout.class);
    viewClearCacheLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_ll, "field 'mServeLl' and method 'onClick'");
    target.mServeLl = Utils.castView(view, R.id.serve_ll, "field 'mServeLl'", LinearLayout.class);
    viewServeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_ll, "field 'mUpdateLl' and method 'onClick'");
    target.mUpdateLl = Utils.castView(view, R.id.update_ll, "field 'mUpdateLl'", LinearLayout.class);
    viewUpdateLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'mExitTv' and method 'onClick'");
    target.mExitTv = Utils.castView(view, R.id.exit_tv, "field 'mExitTv'", TextView.class);
    viewExitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
    // privacy_ll has no field on the activity, so the description names only the method and the
    // view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.privacy_ll, "method 'onClick'");
    viewPrivacyLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is cleared before the activity's fields are reset
    // through it.
    SettingActivity target = this.target;
    // A second unbind call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mPersonLl = null;
    target.mChangePsLl = null;
    target.mCacheTv = null;
    target.mClearCacheLl = null;
    target.mServeLl = null;
    target.mVersionTv = null;
    target.mUpdateLl = null;
    target.mExitTv = null;
    target.title_ll = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity, which
    // would otherwise keep it reachable from the views.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewPersonLl.setOnClickListener(null);
    viewPersonLl = null;
    viewChangePsLl.setOnClickListener(null);
    viewChangePsLl = null;
    viewClearCacheLl.setOnClickListener(null);
    viewClearCacheLl = null;
    viewServeLl.setOnClickListener(null);
    viewServeLl = null;
    viewUpdateLl.setOnClickListener(null);
    viewUpdateLl = null;
    viewExitTv.setOnClickListener(null);
    viewExitTv = null;
    viewPrivacyLl.setOnClickListener(null);
    viewPrivacyLl = null;
  }
}

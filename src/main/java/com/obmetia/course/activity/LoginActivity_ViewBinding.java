/*
 * Wires the login screen's views into LoginActivity's fields and sends taps on nine of them to the
 * activity's single onClick method. The two-argument constructor looks up each view under a root
 * view through ButterKnife's Utils and casts it to the widget type the field expects. For each
 * clickable view it also keeps its own reference and attaches a debouncing click listener. unbind
 * undoes all of this. It clears the activity's fields, then detaches the listeners and drops its
 * own references, and it may run only once per binding.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and a null here means the
   * bindings have already been cleared.
   */
  public LoginActivity target;

  /**
   * Copies of the clickable views, one field per listener. unbind needs them because it has
   * already nulled the matching fields on the activity by the time it removes the listeners.
   */
  public View backImgView;

  public View clickTvView;

  public View sendCodeTvView;

  public View loginBtnView;

  public View changeTvView;

  public View forgetTvView;

  public View qqloginImgView;

  public View wechatloginImgView;

  public View agreeImgView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every lookup below can succeed only
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Temporary holder that is reused for each clickable view. Each view is cast into the activity
    // field, copied into this binding's field, and given a listener before the holder moves on to
    // the next view.
    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The description text names both the field and the onClick method. It appears in the
    // exception that ButterKnife throws when this id is not found under the root.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before clicks are enabled
    // again on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same target.onClick, so that method has to tell the views
        // apart by v.getId().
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
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.sendCode_tv, "field 'mSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPasswordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'mPasswordLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_tv, "field 'mChangeTv' and method 'onClick'");
    target.mChangeTv = Utils.castView(view, R.id.change_tv, "field 'mChangeTv'", TextView.class);
    changeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'mForgetTv' and method 'onClick'");
    target.mForgetTv = Utils.castView(view, R.id.forget_tv, "field 'mForgetTv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqlogin_img, "field 'mQqloginImg' and method 'onClick'");
    target.mQqloginImg = Utils.castView(view, R.id.qqlogin_img, "field 'mQqloginImg'", ImageView.class);
    qqloginImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatlogin_img, "field 'mWechatloginImg' and method 'onClick'");
    target.mWechatloginImg = Utils.castView(view, R.id.wechatlogin_img, "field 'mWechatloginImg'", ImageView.class);
    wechatloginImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_img, "field 'mAgreeImg' and method 'onClick'");
    target.mAgreeImg = Utils.castView(view, R.id.agree_img, "field 'mAgreeImg'", ImageView.class);
    agreeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAgree1Tv = Utils.findRequiredViewAsType(source, R.id.agree1_tv, "field 'mAgree1Tv'", TextView.class);
    target.mAgreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'mAgreeLl'", LinearLayout.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the binding counts as unbound even if a
    // later step fails.
    this.target = null;

    // Nulling the activity's view fields lets the activity drop its references to the view
    // hierarchy.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mTitleTv = null;
    target.mNameEt = null;
    target.mPasswordEt = null;
    target.mSendCodeTv = null;
    target.mPasswordLl = null;
    target.mLoginBtn = null;
    target.mChangeTv = null;
    target.mForgetTv = null;
    target.mQqloginImg = null;
    target.mWechatloginImg = null;
    target.mAgreeImg = null;
    target.mAgree1Tv = null;
    target.mAgreeLl = null;
    target.mBottomLl = null;

    // The listeners are removed through this binding's own fields, because the activity's fields
    // are already null. Each anonymous listener holds the activity, so detaching it removes that
    // link from the view to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    clickTvView.setOnClickListener(null);
    clickTvView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    changeTvView.setOnClickListener(null);
    changeTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    qqloginImgView.setOnClickListener(null);
    qqloginImgView = null;
    wechatloginImgView.setOnClickListener(null);
    wechatloginImgView = null;
    agreeImgView.setOnClickListener(null);
    agreeImgView = null;
  }
}

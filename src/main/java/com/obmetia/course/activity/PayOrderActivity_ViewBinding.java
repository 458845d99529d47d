/*
 * Connects the activity's view fields to the layout and routes taps on six views to
 * PayOrderActivity.onClick. The constructor looks up each required view by id, checks its type and
 * stores it in the activity. Clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind works only once; after it, the activity no longer holds any bound
 * view.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind detect the repeat and throw.
   */
  public PayOrderActivity activity;

  /**
   * The six clickable views are kept only so unbind can remove their listeners; the activity's own
   * fields are cleared separately.
   */
  public View backView;
  public View wechatPayView;
  public View aliPayView;
  public View rechargeView;
  public View balanceView;
  public View commitView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted text names the field in that message.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    View view;
    // Each clickable view is found once, cast for its field and given a listener. The description
    // names both the field and onClick for error messages.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that follows another before the next frame, which
    // limits double taps. It forwards the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // Bound as a plain View, with no type check.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    // The checkboxes are bound without listeners; their state is set by the row clicks through
    // selectPayWay.
    target.mWechatPayCb = Utils.findRequiredViewAsType(source, R.id.wechatPay_cb, "field 'mWechatPayCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wechatPay_ll, "field 'mWechatPayLl' and method 'onClick'");
    target.mWechatPayLl = Utils.castView(view, R.id.wechatPay_ll, "field 'mWechatPayLl'", LinearLayout.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAliPayCb = Utils.findRequiredViewAsType(source, R.id.aliPay_cb, "field 'mAliPayCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.aliPay_ll, "field 'mAliPayLl' and method 'onClick'");
    target.mAliPayLl = Utils.castView(view, R.id.aliPay_ll, "field 'mAliPayLl'", LinearLayout.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mBalanceNotEnoughTv = Utils.findRequiredViewAsType(source, R.id.balanceNotEnough_tv, "field 'mBalanceNotEnoughTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onClick'");
    target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBalanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'mBalanceCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.balance_ll, "field 'mBalanceLl' and method 'onClick'");
    target.mBalanceLl = Utils.castView(view, R.id.balance_ll, "field 'mBalanceLl'", LinearLayout.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mApplyStatusIv = Utils.findRequiredViewAsType(source, R.id.applyStatus_iv, "field 'mApplyStatusIv'", ImageView.class);
    target.mApplyStatusTv = Utils.findRequiredViewAsType(source, R.id.applyStatus_tv, "field 'mApplyStatusTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'mOrderTv'", TextView.class);
    target.mCommitSuccessLl = Utils.findRequiredViewAsType(source, R.id.commitSuccess_ll, "field 'mCommitSuccessLl'", LinearLayout.class);
    target.mInputLl = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'mInputLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if the bindings are already cleared, so a second unbind fails loudly instead of
    // running again.
    PayOrderActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing every field lets the views be released with the activity; any later access sees
    // null.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mMoneyTv = null;
    target.mWechatPayCb = null;
    target.mWechatPayLl = null;
    target.mAliPayCb = null;
    target.mAliPayLl = null;
    target.mBalanceTv = null;
    target.mBalanceNotEnoughTv = null;
    target.mRechargeTv = null;
    target.mBalanceCb = null;
    target.mBalanceLl = null;
    target.mPriceTv = null;
    target.mCommitTv = null;
    target.mTitleTv = null;
    target.mIconIv = null;
    target.mApplyStatusIv = null;
    target.mApplyStatusTv = null;
    target.mDescribeTv = null;
    target.mOrderTv = null;
    target.mCommitSuccessLl = null;
    target.mInputLl = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

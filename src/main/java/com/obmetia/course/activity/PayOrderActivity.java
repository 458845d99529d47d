/*
 * Drives a course checkout screen. It reads the course from the launching intent, shows the price
 * and the user's coin balance, and lets the user pick one of three payment rows. Order creation
 * and payment then run through the presenter: a commit click goes createOrder,
 * presenter.createOrder, onCreateOrder, presenter.payOrder and onPayOrder, which either finishes a
 * balance payment directly or passes the server string to startPay. The state shared across these
 * steps is payType, which is set just before the order is created and reused when paying. On
 * success the screen sets result 3 and closes, either at once or after a short success panel.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.LearnCoinPriceBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.ConfirmOrderPresenter;

import app.core.base.handler.CallbackHandler;
import app.pay.AppUtils;
import app.pay.DecimalUtils;
import app.pay.StringUtils;
import app.view.LearnCoinView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 提交订单
 */

public class PayOrderActivity extends BaseActivity<ConfirmOrderPresenter<LearnCoinView>, LearnCoinView> implements LearnCoinView {


    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.money_tv)
    public TextView mMoneyTv;
    @BindView(R.id.aliPay_cb)
    public CheckBox mAliPayCb;
    @BindView(R.id.balance_tv)
    public TextView mBalanceTv;
    @BindView(R.id.balanceNotEnough_tv)
    public TextView mBalanceNotEnoughTv;
    @BindView(R.id.recharge_tv)
    public TextView mRechargeTv;
    @BindView(R.id.balance_cb)
    public CheckBox mBalanceCb;
    @BindView(R.id.balance_ll)
    public LinearLayout mBalanceLl;
    @BindView(R.id.price_tv)
    public TextView mPriceTv;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.icon_iv)
    public ImageView mIconIv;
    @BindView(R.id.applyStatus_iv)
    public ImageView mApplyStatusIv;
    @BindView(R.id.applyStatus_tv)
    public TextView mApplyStatusTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.describe_tv)
    public TextView mDescribeTv;
    @BindView(R.id.order_tv)
    public TextView mOrderTv;
    @BindView(R.id.commitSuccess_ll)
    public LinearLayout mCommitSuccessLl;
    @BindView(R.id.input_ll)
    public LinearLayout mInputLl;
    @BindView(R.id.wechatPay_cb)
    public CheckBox mWechatPayCb;
    @BindView(R.id.wechatPay_ll)
    public LinearLayout mWechatPayLl;
    @BindView(R.id.aliPay_ll)
    public LinearLayout mAliPayLl;

    /**
     * Coin balance parsed in onUserInfo. It stays null until user info arrives, and while it is
     * null updateBalanceState does nothing.
     */
    public Double balance;
    /**
     * Formatted price text, shown in both price labels and compared numerically with balance.
     */
    public String price;
    public int courseId;
    public int courseType;
    /**
     * Code sent to the server, set from selectedPayWay in createOrder: row 1 (WeChat) becomes 2,
     * row 2 (Alipay) becomes 1, and row 3 (balance) stays 3. It is 0 until the first commit.
     */
    public int payType;
    /**
     * Which payment row is checked, as set by selectPayWay: 1 is the WeChat row, 2 the Alipay row,
     * 3 the balance row.
     */
    public int selectedPayWay;

    public boolean paySuccess; //是否支付成功

    /**
     * A non-blank image changes the layout in init and makes showPaySuccess show the success panel
     * before closing.
     */
    public String imageUrl;

    /**
     * Message 1 closes the screen and is posted with a delay by showPaySuccess. Exceptions thrown
     * while closing are logged, not rethrown. Returning false means this callback does not mark
     * the message as handled.
     */
    public CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    closeActivity();
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    @Override
    public void init() throws Exception {
        super.init();

        paySuccess = false;
        mToolbarTitle.setText(getString(R.string.pay_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBalanceCb.setBackground(getResources().getDrawable(R.drawable.icon_sel01));
        selectedPayWay = 0;
        // The WeChat row is the default choice when the screen opens.
        selectPayWay(1);

        Intent intent = getIntent();
        // Missing extras fall back to -1, and these values are passed to createOrder unchanged.
        courseId = intent.getIntExtra("id", -1);
        courseType = intent.getIntExtra("type", -1);
        String courseTitle = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("image");
        // With an image, the money text aligns with the bottom of the icon and the title may wrap
        // to three lines. Without one, the money text sits below the title with a top margin of 20
        // converted by AutoSizeUtils.mm2px.
        if (StringUtils.isNotBlank(imageUrl)) {
            mIconIv.setVisibility(View.VISIBLE);
            loadImage(imageUrl, mIconIv);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMoneyTv.getLayoutParams();
            mTitleTv.setMaxLines(3);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.icon_iv);
            mDescribeTv.setText(getString(R.string.course_pay_success));
        } else {
            mIconIv.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMoneyTv.getLayoutParams();
            layoutParams.setMargins(0, AutoSizeUtils.mm2px(context, 20), 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.title_tv);
        }

        mTitleTv.setText(AppUtils.nullToEmpty(courseTitle));
        // Read from the "pirce" extra and formatted once; both price labels and the balance check
        // use this string.
        price = DecimalUtils.formatDecimal(intent.getStringExtra("pirce"));
        // The balance request; its answer arrives in onUserInfo.
        presenter.loadUserInfo();
        mMoneyTv.setText(context.getString(R.string.rmb) + price);
        mPriceTv.setText(context.getString(R.string.rmb) + price);

        // If onUserInfo ran before price was set, its own check returned early; this call covers
        // that order.
        updateBalanceState();
    }

    @Override
    public ConfirmOrderPresenter<LearnCoinView> createPresenter() {
        return new ConfirmOrderPresenter<>();
    }

    @Override
    public void onDestroy1() throws Exception {
        // Drops the delayed close message that showPaySuccess may still have pending.
        super.onDestroy1();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the recharge screen started from onClick. Result 3 from it triggers a fresh
        // balance load.
        if (requestCode == 1 && resultCode == 3) {
            // 充值后刷新余额状态
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every required view and
        // throws if one is missing.
        setContentView(R.layout.activity_payorder);
        ButterKnife.bind(this);
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        showPaySuccess();
    }

    @Override
    public void onPayFailure() {
        // A failed payment only shows a toast. The screen and the chosen row stay as they were, so
        // the user can commit again.
        showToast(getString(R.string.pay_unfinished), 0, 0);
    }

    @OnClick({R.id.wechatPay_ll, R.id.aliPay_ll, R.id.recharge_tv, R.id.balance_ll, R.id.commit_tv, R.id.back_img})
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.wechatPay_ll:
                selectPayWay(1);
                break;
            case R.id.aliPay_ll:
                selectPayWay(2);
                break;
            case R.id.recharge_tv:
                Intent intent = new Intent(context, PayChargeActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.balance_ll:
                selectPayWay(3);
                break;
            // Each commit asks the server to create a new order before paying.
            case R.id.commit_tv:
                createOrder();
                break;
            case R.id.back_img:
                // Result 3 tells the caller the course was paid and 4 that it was not;
                // showPaySuccess also uses 3.
                if (paySuccess) {
                    setResult(3);
                } else {
                    setResult(4);
                }
                closeActivity();
                break;
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String code, String msg) {
        // Errors with a blank message produce no toast.
        if (StringUtils.isNotBlank(msg)) {
            showToast(msg, 0, 0);
        }
    }

    @Override
    public void onUserInfo(UserInfoBean bean) {
        // The same formatted text is both shown and parsed, so the label and the balance check
        // agree. Double.valueOf throws NumberFormatException if that text is not numeric.
        String balanceText = DecimalUtils.formatDecimal(bean.getLearn_coin());
        balance = Double.valueOf(balanceText);
        mBalanceTv.setText(balanceText + getString(R.string.pay_balance));

        updateBalanceState();
    }

    /**
     * Second server step, reached after payOrder. payType still holds the value set in
     * createOrder, so a balance payment (3) skips startPay.
     */
    @Override
    public void onPayOrder(PayOrderBean bean) {
        // 拿到支付 串
        if (payType == 3) {
            // 余额支付
            showPaySuccess();
        } else {
            // For WeChat and Alipay, the server's result string is handed to startPay with the
            // same payType. onPaySuccess then shows the success state.
            startPay(bean.getResult(), payType);
        }
    }

    @Override
    public void onCreateOrder(CreateOrderBean bean) {
        String orderId = bean.getOrder_id();
        // A blank order id stops the flow without any message to the user.
        if (StringUtils.isNotBlank(orderId)) {
            presenter.payOrder(orderId, payType);
        }
    }

    /**
     * Maps the checked row to the server pay code. For example, the Alipay row (selectedPayWay 2)
     * sends payType 1. The toast for payType 0 appears only when selectedPayWay is outside 1 to 3
     * and no earlier commit has set payType.
     */
    private void createOrder() {
        if (selectedPayWay == 1) {
            payType = 2;
        } else if (selectedPayWay == 2) {
            payType = 1;
        } else if (selectedPayWay == 3) {
            payType = 3;
        }
        if (payType == 0) {
            // 支付方式
            showToast(getString(R.string.vip_payway_hint), 0, 0);
            return;
        }

        presenter.createOrder(courseId, courseType);
    }

    /**
     * Changes visuals only. For example, a balance of 50.0 against price "49.90" hides the
     * not-enough notice and uses rightornot_selector, while 30.0 shows the notice and uses
     * check_36_unclick. The checked row is not changed.
     */
    private void updateBalanceState() {
        if (balance == null || price == null) {
            return;
        }
        if (balance >= Double.valueOf(price)) {
            mBalanceNotEnoughTv.setVisibility(View.GONE);
            mBalanceCb.setBackground(getResources().getDrawable(R.drawable.rightornot_selector));
        } else {
            mBalanceNotEnoughTv.setVisibility(View.VISIBLE);
            mBalanceCb.setBackground(getResources().getDrawable(R.drawable.check_36_unclick));
        }
    }

    private void showPaySuccess() {
        // The result is set before either closing path, so the caller receives 3 even while the
        // success panel is still showing.
        setResult(3);

        if (StringUtils.isNotBlank(imageUrl)) {
            mCommitSuccessLl.setVisibility(View.VISIBLE);
            mInputLl.setVisibility(View.GONE);
            // The success panel stays up for 1.5 s. onDestroy1 clears any pending message, so
            // closeActivity is never called after teardown.
            handler.sendEmptyMessageDelayed(1, 1500);
        } else {
            closeActivity();
        }
    }

    /**
     * Keeps exactly one of the three boxes checked. A type outside 1 to 3 still updates
     * selectedPayWay but leaves the boxes unchanged.
     */
    private void selectPayWay(int type) {
        selectedPayWay = type;
        if (type == 1) {
            mWechatPayCb.setChecked(true);
            mAliPayCb.setChecked(false);
            mBalanceCb.setChecked(false);
        } else if (type == 2) {
            mWechatPayCb.setChecked(false);
            mAliPayCb.setChecked(true);
            mBalanceCb.setChecked(false);
        } else if (type == 3) {
            mWechatPayCb.setChecked(false);
            mAliPayCb.setChecked(false);
            mBalanceCb.setChecked(true);
        }
    }

    /**
     * The coin price callback from LearnCoinView has no effect on this screen, and neither does
     * onLearnCoinUpdated below.
     */
    @Override
    public void showLearnCoinPrice(LearnCoinPriceBean bean) {

    }

    @Override
    public void onLearnCoinUpdated(EmptyBean bean) {

    }
}

/*
 * Runs one phone-and-code screen for three flows, chosen by the "name" extra: password reset,
 * registration, and binding a third-party account. init() reads the extras and adapts the title,
 * button text and agreement row, and two text watchers keep phone and code current as the user
 * types. onClick validates the input and calls the presenter, whose callbacks either start the
 * resend countdown or move on to SetPasswordActivity. The countdown shares countdown, timer and
 * timerTask between the Timer thread, timerHandler and the reset paths.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.ForgetBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.CheckPhonePresenter;

import app.pay.AppUtils;
import app.pay.StringUtils;
import app.view.ForgetPasswordView;
import app.core.base.handler.CallbackHandler;
import app.helpers.ClickUtils;
import app.helpers.PrefsStore;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 根据intent的name值区分输入手机号流程：
 * 忘记密码：forgetPs
 * 注册：regist
 * 绑定第三方账号：checkPhone_binding_title
 */
public class CheckPhoneActivity extends BaseActivity<CheckPhonePresenter<ForgetPasswordView>, ForgetPasswordView> implements ForgetPasswordView {

    /**
     * Flipped by each tap on agree_img; the next button checks it only in the registration and
     * binding flows, whose agreement row stays visible.
     */
    public boolean isAgree = false;

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.name_et)
    public EditText mNameEt;
    @BindView(R.id.password_et)
    public EditText mPasswordEt;
    @BindView(R.id.sendCode_tv)
    public TextView mSendCodeTv;
    @BindView(R.id.next_btn)
    public Button mNextBtn;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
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
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.password_ll)
    public RelativeLayout mPasswordLl;
    @BindView(R.id.agree1_tv)
    public TextView mAgree1Tv;
    @BindView(R.id.agree_img)
    public ImageView mAgreeImg;
    @BindView(R.id.agree_ll)
    public LinearLayout mAgreeLl;

    /**
     * Compared against the forgetPs, regist and checkPhone_binding_title string resources; any
     * other value matches no branch, so the send and next buttons then do nothing after
     * validation.
     */
    public String flowType;//判断流程
    public String pageType;
    public String extraId;
    /**
     * Holds the phone text with every space removed, and stays null until the first edit of
     * mNameEt.
     */
    public String phone;//输入的手机号
    public String code;//输入的验证码
    public String platformId;//绑定第三方账号id
    /**
     * 60 means idle; any lower value means a countdown is running, and the send button is ignored
     * until resetCountdown puts it back to 60.
     */
    public int countdown = 60;//倒计时
    public boolean isCanSend = true;//是否可以点击发送验证码
    /**
     * Rebuilt by initTimer for each countdown, because a cancelled Timer cannot be scheduled
     * again.
     */
    public Timer timer;
    public TimerTask timerTask;

    @Override
    public void onDestroy1() throws Exception {
        // Pending tick messages are removed before the timer is cancelled, so no queued tick can
        // update views after the screen is gone.
        super.onDestroy1();
        //清除消息并停止计时
        timerHandler.removeCallbacksAndMessages(null);
        cancelTimer();
    }

    @Override
    public void init() throws Exception {
        super.init();
        //判断上级页面
        Intent intent = getIntent();
        // Each extra passes through nullToEmpty, so the equals checks below compare against a
        // value instead of null.
        flowType = AppUtils.nullToEmpty(intent.getStringExtra("name"));
        pageType = AppUtils.nullToEmpty(intent.getStringExtra("type"));
        extraId = AppUtils.nullToEmpty(intent.getStringExtra("id"));
        platformId = AppUtils.nullToEmpty(intent.getStringExtra("platform_id"));

        if (getString(R.string.forgetPs).equals(flowType) || getString(R.string.regist).equals(flowType)) {
            mTitleTv.setText(getString(R.string.checkPhone_title));
            mNextBtn.setText(getString(R.string.next));
            // Registration keeps the agreement row, while the reset flow hides it, matching the
            // next button, which demands isAgree only outside the reset flow.
            if (getString(R.string.forgetPs).equals(flowType)) {
                mAgreeLl.setVisibility(View.GONE);
            }
        } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
            mTitleTv.setText(getString(R.string.checkPhone_binding_title));
            mNextBtn.setText(getString(R.string.confirm));
        }

        //edittext输入监听
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are removed before storing, so input "1 23 45" becomes "12345"; the
                    // cleaned value goes to preferences only when it is not blank.
                    phone = s.toString().replace(" ", "");
                    if (StringUtils.isNotBlank(phone)) {
                        PrefsStore.putString(context, "user", "phone", phone);
                    }
                } catch (Exception e) {
                    MyApplication.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Unlike the phone, the code is kept as typed, and it is saved under the
                    // "password" key whenever it is non-empty.
                    code = s.toString();
                    if (!"".equals(code)) {
                        PrefsStore.putString(context, "user", "password", code);
                    }
                } catch (Exception e) {
                    MyApplication.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置协议文字点击
        setupAgreementText();
    }

    @OnClick({R.id.back_img, R.id.sendCode_tv, R.id.next_btn, R.id.agree_img})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs, so one tap cannot send two
        // requests.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.agree_img://勾选协议
                isAgree = !isAgree;
                if (isAgree) {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                } else {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
                break;
            case R.id.sendCode_tv://发送验证码
                // Both buttons run this phone check first, and the send branch then also needs an
                // idle countdown.
                if (!AppUtils.isPhoneNumber(phone)) {
                    showToast(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                if (countdown < 60) {
                    return;
                }
                if (getString(R.string.forgetPs).equals(flowType)) {
                    // The same presenter call serves all three flows; only the type string passed
                    // with the phone differs.
                    presenter.sendVerifyCode(phone, getString(R.string.forgot));
                } else if (getString(R.string.regist).equals(flowType)) {
                    presenter.sendVerifyCode(phone, getString(R.string.type_regist));
                } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
                    presenter.sendVerifyCode(phone, getString(R.string.type_binding));
                }
                break;
            case R.id.next_btn:
                if (!AppUtils.isPhoneNumber(phone)) {
                    showToast(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                if (!StringUtils.isNotBlank(code)) {
                    showToast(getString(R.string.register_code_hint), 0, 0);
                    return;
                }
                if (getString(R.string.forgetPs).equals(flowType)) {
                    // The button is disabled before the request so it cannot be resubmitted;
                    // success leaves through goSetPswActivity, and onFailure re-enables it only
                    // when the failure type equals the regist string.
                    mNextBtn.setClickable(false);
                    presenter.checkRegisterPhone(phone, code);
                } else if (getString(R.string.regist).equals(flowType)) {
                    if (!isAgree) {
                        showToast(getString(R.string.register_isAgree_hint), 0, 0);
                        return;
                    }
                    mNextBtn.setClickable(false);
                    presenter.register(phone, code);
                } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
                    if (!isAgree) {
                        showToast(getString(R.string.register_isAgree_hint), 0, 0);
                        return;
                    }
                    mNextBtn.setClickable(false);
                    presenter.bindMobile(platformId, phone, code);
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkphone);
        ButterKnife.bind(this);
    }

    /**
     * 设置协议文字点击
     */
    private void setupAgreementText() {
        // The four pieces are joined in order, and each span range is computed from their lengths.
        // With lengths 5, 6, 1 and 6, the first link covers [5, 11) and the second covers [12,
        // 18), which runs to the end of the text.
        String agreePrefix = getString(R.string.agree_content1);
        String userAgreement = getString(R.string.user_agreement);
        String agreeMiddle = getString(R.string.agree_content2);
        String privacyAgreement = getString(R.string.privacy_agreement);
        String allText = agreePrefix + userAgreement + agreeMiddle + privacyAgreement;
        SpannableString spannableString = new SpannableString(allText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type",
                        getString(R.string.singlePage_type1)).putExtra("title", getString(R.string.service_ag)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in baseColor without an underline or shadow.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, agreePrefix.length(), agreePrefix.length() + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type",
                        getString(R.string.singlePage_type2)).putExtra("title", getString(R.string.service_pri)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, agreePrefix.length() + userAgreement.length() + agreeMiddle.length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgree1Tv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan onClick handlers never fire; the
        // transparent highlight stops a tap from tinting the link background.
        mAgree1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgree1Tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    /**
     * Each tick (message 1) either shows the next lower number or, once countdown is 0, resets the
     * button. Starting from 60, the first tick shows 59 and the sixtieth shows 0, and the tick
     * after that resets everything, so about 61 seconds pass before sending is allowed again.
     */
    public CallbackHandler timerHandler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                if (msg.what == 1) {
                    if (countdown == 0) {//倒计时结束
                        resetCountdown();
                    } else {
                        //倒计时中的处理
                        mSendCodeTv.setText(--countdown + getString(R.string.send_time_right));
                    }
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 重置发送按钮倒计时
     */
    @Override
    public void onRequestError() {
        // Also restores the send button after a failed send, so the user can retry without
        // waiting.
        resetCountdown();
    }

    //初始化timer
    private void initTimer() {
        // A fresh Timer and TimerTask pair is needed per countdown; the task only posts message 1
        // to timerHandler, and all view updates happen in the handler callback rather than on the
        // Timer thread.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    timerHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }
        };
    }

    //取消timer
    private void cancelTimer() {
        // Both are null-checked because this can run from onDestroy1 before any countdown has
        // started.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    //重置发送按钮与倒计时
    private void resetCountdown() {
        // Stops the ticks and sets countdown back to 60, which reopens the send guard in onClick.
        mSendCodeTv.setTextColor(getColorValue(R.color.baseColor));
        mSendCodeTv.setText(getString(R.string.send));
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        countdown = 60;
        isCanSend = true;
    }

    private void startCountdown() {
        // Grays the button and shows the starting 60 at once, before the first tick.
        mSendCodeTv.setTextColor(getColorValue(R.color.base_gray));
        mSendCodeTv.setText(countdown + getString(R.string.send_time_right));
        // A cancelled java.util.Timer cannot be rescheduled, so a fresh Timer and TimerTask are
        // built for every countdown, after the one still running is cancelled.
        cancelTimer();
        initTimer();
        isCanSend = false;
        // The first tick comes one second after scheduling, and ticks repeat every second after
        // that until cancelled.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public CheckPhonePresenter createPresenter() {
        return new CheckPhonePresenter<>();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String type, String msg) {
        // A failure whose type equals regist_next still moves on to setting the password; every
        // other failure shows its message.
        if (getString(R.string.regist_next).equals(type)) {
            goSetPswActivity();
        } else {
            showToast(msg, 0, 0);
            if (getString(R.string.regist).equals(type)) {
                mNextBtn.setClickable(true);
            }
        }
    }

    /**
     * 发送验证码返回
     */
    @Override
    public void onCodeSent(EmptyBean bean) {
        // The countdown starts only after the send succeeds, so a failed request leaves the button
        // usable.
        startCountdown();
        showToast(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void onRegisterSuccess(EmptyBean bean) {
        goSetPswActivity();
    }

    @Override
    public void onMobileBound(EmptyBean bean) {
        goSetPswActivity();
    }

    @Override
    public void showForgetPassword(ForgetBean bean) {
        goSetPswActivity();
    }

    private void goSetPswActivity() {
        // Every flow passes the entered code along, and binding also passes platform_id. For an
        // unmatched flowType the intent carries no extras.
        Intent intent = new Intent(context, SetPasswordActivity.class);
        if (getString(R.string.forgetPs).equals(flowType)) {
            intent.putExtra("type", getString(R.string.forgot));
            intent.putExtra("code", code);
        } else if (getString(R.string.regist).equals(flowType)) {
            intent.putExtra("type", getString(R.string.register));
            intent.putExtra("code", code);
        } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
            intent.putExtra("type", getString(R.string.checkPhone_binding_title));
            intent.putExtra("platform_id", platformId);
            intent.putExtra("code", code);
        }
        startActivity(intent);
        // Closing this screen after starting the next one keeps it out of the back stack.
        closeActivity();
    }
}

/*
 * Runs the phone login screen, switching between a verification-code mode (the default) and a
 * password mode, and also starts QQ and WeChat sign-in. Two text watchers copy the phone field,
 * with spaces removed, and the second input field into phone and password. The click handler
 * validates those, checks the agreement box and hands them to LoginPresenter, whose results come
 * back through AuthView callbacks such as onEmpty, onFailure and showSetPassword. Sending a code
 * starts a 60-step countdown whose java.util.Timer ticks are posted to countdownHandler, which
 * updates the send button and resets it after zero. QQ results return through onActivityResult and
 * onAuthSuccess.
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
import com.obmetia.course.bean.AuthBean;
import com.obmetia.course.bean.OtherLoginBean;
import com.obmetia.course.bean.SetPsBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.LoginPresenter;
import com.tencent.tauth.Tencent;

import app.core.base.handler.CallbackHandler;
import app.helpers.ClickUtils;
import app.helpers.PrefsStore;
import app.pay.AppUtils;
import app.pay.PayLoginManager;
import app.pay.StringUtils;
import app.pay.WeChatShare;
import app.view.AuthView;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity<LoginPresenter<AuthView>, AuthView>
        implements AuthView, PayLoginManager.AuthCallback {

    @BindView(R.id.name_et)
    public EditText mNameEt;
    @BindView(R.id.password_et)
    public EditText mPasswordEt;
    @BindView(R.id.agree_img)
    public ImageView mAgreeImg;
    @BindView(R.id.agree1_tv)
    public TextView mAgree1Tv;
    @BindView(R.id.agree_ll)
    public LinearLayout mAgreeLl;
    @BindView(R.id.forget_tv)
    public TextView mForgetTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.change_tv)
    public TextView mChangeTv;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;
    @BindView(R.id.qqlogin_img)
    public ImageView mQqloginImg;
    @BindView(R.id.wechatlogin_img)
    public ImageView mWechatloginImg;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.sendCode_tv)
    public TextView mSendCodeTv;
    @BindView(R.id.password_ll)
    public RelativeLayout mPasswordLl;
    @BindView(R.id.login_btn)
    public Button mLoginBtn;

    /**
     * Recreated for every countdown, because a cancelled Timer cannot schedule tasks again.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    /**
     * Seconds left before a new code may be requested; 60 means no countdown has ticked yet, and
     * the sendCode_tv check relies on that.
     */
    public int sendCountdown = 60;
    /**
     * False from the start of a countdown until resetSendCode; read only to pick the send button
     * text when switching back to code mode.
     */
    public boolean canSendCode = true;

    private void createCountdownTask() {
        countdownTimer = new Timer();
        // The task runs on the Timer's own thread and touches no view; it only posts message 1 for
        // countdownHandler to act on.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    countdownHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    // Catching here keeps an exception from ending the Timer thread and stopping
                    // later ticks.
                    MyApplication.reportException(e);
                }
            }
        };
    }

    private void setupAgreementText() {
        String agree1 = getString(R.string.agree_content1);
        String agree2 = getString(R.string.agree_content2);
        String agreement = getString(R.string.user_agreement);
        String privacy = getString(R.string.privacy_agreement);
        String text = agree1 + agreement + agree2 + privacy;
        int startIndex1 = agree1.length();
        // Example: parts of length 5, 4, 1 and 4 give a 14-character text; the first span covers 5
        // to 9, the agreement name, and the second runs from 10 to the end, the privacy name.
        int startIndex2 = startIndex1 + agreement.length() + agree2.length();
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan;

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens SinglePageActivity with a type and a title string; the privacy span below
                // does the same with its own pair.
                startActivity(new Intent(context, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type1))
                        .putExtra("title", getString(R.string.service_ag)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline and paints the link in baseColor.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpan, startIndex1, startIndex1 + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type2))
                        .putExtra("title", getString(R.string.service_pri)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpan, startIndex2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mAgree1Tv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would draw but not respond to taps.
        mAgree1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash on the pressed link.
        mAgree1Tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    private void startSendCountdown() {
        mSendCodeTv.setTextColor(getColorValue(R.color.base_gray));
        mSendCodeTv.setText(sendCountdown + getString(R.string.send_time_right));
        // Stops any running countdown first so two timers never tick the same counter.
        cancelCountdown();
        createCountdownTask();
        // Cleared before scheduling so a switch to code mode shows the counter text rather than
        // the send label.
        canSendCode = false;
        // First tick after one second, then every second; from 60 the text steps 59, 58 down to 0,
        // and the tick after 0 calls resetSendCode, about 61 seconds in all.
        countdownTimer.schedule(countdownTask, 1000, 1000);   //1秒产生一个调度任务
    }

    private void resetSendCode() {
        mSendCodeTv.setTextColor(getColorValue(R.color.baseColor));
        mSendCodeTv.setText(getString(R.string.send));
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTask != null) countdownTask.cancel();
        // Restoring 60 reopens the sendCode_tv check, which refuses any lower value.
        sendCountdown = 60;
        canSendCode = true;
    }

    private void cancelCountdown() {
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTask != null) countdownTask.cancel();
    }


    public boolean agreeChecked;
    public boolean isPasswordLogin = false;

    public String phone; //手机号

    public String password;

    public String oauthType; //第三方验证方式

    public String openId;

    public Tencent tencent;

    /**
     * Each message 1 counts sendCountdown down and rewrites the send button text. Ticks that
     * arrive in password mode change nothing, so the counter pauses there while the timer keeps
     * running, and resumes once code mode returns.
     */
    public CallbackHandler countdownHandler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    if (!isPasswordLogin) {
                        if (sendCountdown == 0) {
                            resetSendCode();
                        } else {
                            // Pre-decrement, so the number shown is the value after this tick.
                            mSendCodeTv.setText(--sendCountdown + getString(R.string.send_time_right));
                        }
                    }
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    @OnClick({R.id.wechatlogin_img, R.id.qqlogin_img, R.id.agree_img, R.id.forget_tv,
            R.id.change_tv, R.id.login_btn, R.id.back_img, R.id.click_tv, R.id.sendCode_tv})
    public void onClick(View view) {
        if (ClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.agree_img:
                // Toggles the agreement flag and swaps the checkbox image to match; the login
                // button checks this flag.
                agreeChecked = !agreeChecked;
                if (agreeChecked)
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                else
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                break;
            case R.id.wechatlogin_img:
                // Records the provider that was started; onAuthSuccess passes oauth_type2 to the
                // presenter directly rather than reading this field.
                oauthType = getString(R.string.oauth_type1);
                WeChatShare.getInstance(context).sendAuth();
                break;
            case R.id.qqlogin_img:
                oauthType = getString(R.string.oauth_type2);
                // Registers this activity as PayLoginManager's auth callback before QQ login
                // starts, so the result can reach onAuthSuccess.
                PayLoginManager.getInstance().setAuthCallback(this);
                tencent = PayLoginManager.getInstance().loginQQ(this);
                break;
            case R.id.change_tv:
                // Only titles, hints and the helper views change; whatever was typed stays in the
                // fields and in password, which holds a password or a code depending on the mode.
                isPasswordLogin = !isPasswordLogin;
                if (isPasswordLogin) {
                    mTitleTv.setText(getString(R.string.passwordlogin));
                    mChangeTv.setText(getString(R.string.vercodelogin));
                    mNameEt.setHint(getString(R.string.phonenumber));
                    mPasswordEt.setHint(getString(R.string.code));
                    mForgetTv.setVisibility(View.VISIBLE);
                    mSendCodeTv.setVisibility(View.GONE);
                } else {
                    mTitleTv.setText(getString(R.string.vercodelogin));
                    mChangeTv.setText(getString(R.string.passwordlogin));
                    mNameEt.setHint(getString(R.string.phonenumber));
                    mPasswordEt.setHint(getString(R.string.authcode));
                    mForgetTv.setVisibility(View.GONE);
                    mSendCodeTv.setVisibility(View.VISIBLE);
                    mBottomLl.setVisibility(View.VISIBLE);
                    // Shows the remaining seconds while a countdown is still running, so leaving
                    // and re-entering code mode keeps the counter visible.
                    if (canSendCode) {
                        mSendCodeTv.setText(getString(R.string.send));
                    } else {
                        mSendCodeTv.setText(sendCountdown + getString(R.string.send_time_right));
                    }
                }
                break;
            case R.id.forget_tv:
                startActivity(new Intent(context, CheckPhoneActivity.class)
                        .putExtra("name", getString(R.string.forgetPs)));
                break;
            case R.id.login_btn:
                // Both login paths need a valid phone first; phone stays null until the name field
                // is first edited.
                if (!AppUtils.isPhoneNumber(phone)) {
                    showToast(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // The agreement must be ticked only while the bottom bar is visible, and code mode
                // always makes it visible.
                if (agreeChecked || mBottomLl.getVisibility() != View.VISIBLE) {
                    if (isPasswordLogin) {
                        if (StringUtils.isBlank(password)) {
                            showToast(getString(R.string.code), 0, 0);
                        } else {
                            // Stays disabled until onFailure re-enables it for a login-type
                            // failure, which blocks repeat submissions while a request is pending.
                            mLoginBtn.setClickable(false);
                            presenter.loginWithPassword(phone, password);
                        }
                    } else {
                        if (StringUtils.isBlank(password)) {
                            showToast(getString(R.string.authcode), 0, 0);
                        } else {
                            mLoginBtn.setClickable(false);
                            // In code mode the same password field carries the verification code.
                            presenter.loginWithCode(phone, password);
                        }
                    }
                } else
                    showToast(getString(R.string.register_isAgree_hint), 0, 0);
                break;
            case R.id.click_tv:
                startActivity(new Intent(context, CheckPhoneActivity.class)
                        .putExtra("name", mClickTv.getText().toString()));
                break;
            case R.id.sendCode_tv:
                if (!AppUtils.isPhoneNumber(phone)) {
                    showToast(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // Ignores taps once a countdown has ticked below 60; the countdown itself is
                // started in onEmpty, not here.
                if (sendCountdown < 60) return;
                presenter.submitEmptyRequest(phone, getString(R.string.type_login));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    public void init() throws Exception {
        super.init();
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setText(getString(R.string.regist));
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_close));
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Example: "12 34" becomes "1234"; a non-empty value is also saved in
                    // PrefsStore under "user" and "name".
                    phone = s.toString()
                            .replace(" ", "");
                    if (!"".equals(phone))
                        PrefsStore.putString(context, "user", "name", phone);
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
                    // Holds whatever is in the second field, a password or a verification code
                    // depending on the mode.
                    password = s.toString();
                } catch (Exception e) {
                    MyApplication.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setupAgreementText();
    }

    @Override
    public LoginPresenter<AuthView> createPresenter() {
        return new LoginPresenter<>();
    }

    @Override
    public void onDestroy1() throws Exception {
        super.onDestroy1();
        // Drops queued ticks and stops the timer so no countdown message is handled after destroy.
        countdownHandler.removeCallbacksAndMessages(null);
        cancelCountdown();
    }

    @Override
    public void onOtherLogin(OtherLoginBean loginBean) {
        super.onOtherLogin(loginBean);
    }

    @Override
    public void onAuthSuccess(String returnCode, String openId) {
        this.openId = openId;
        presenter.otherLogin(MyApplication.getAppContext()
                .getString(R.string.oauth_type2), returnCode, openId);
    }

    @Override
    public void showAuth(AuthBean authBean) {
        // Re-registers this activity as the callback before handing the bean's string to
        // PayLoginManager.setUserInfo.
        PayLoginManager.getInstance().setAuthCallback(this);
        PayLoginManager.getInstance().setUserInfo(this,
                AppUtils.nullToEmpty(authBean.getStr()));
    }

    @Override
    public void showSetPassword(SetPsBean setPsBean) {
        // A null bean ends here with no login; otherwise its user info goes to onLoginSuccess.
        if (setPsBean == null) return;
        onLoginSuccess(setPsBean.getUserinfo());
    }

    @Override
    public void onOtherLoginUnbound(String uuid, String token, String refreshToken) {
        super.onOtherLoginUnbound(uuid, token, refreshToken);
    }

    @Override
    public void onRequestError() {
        // A failed request returns the send button to its ready state, so another code can be
        // requested at once.
        resetSendCode();
    }

    @Override
    public void onEmpty(EmptyBean emptyBean) {
        startSendCountdown();
        showToast(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void onFailure(String type, String msg) {
        // Only a failure whose type equals the login string re-enables the login button; a
        // non-blank message is shown in every case.
        if (getString(R.string.login).equals(type))
            mLoginBtn.setClickable(true);
        if (StringUtils.isNotBlank(msg))
            showToast(msg, 0, 0);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are forwarded to Tencent with PayLoginManager's QQ
        // listener; the super call still runs for every result.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data,
                    PayLoginManager.getInstance().getQqLoginListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFinish() {

    }
}

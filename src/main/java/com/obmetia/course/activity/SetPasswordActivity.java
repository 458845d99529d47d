/*
 * Takes a new password typed twice and submits it through one of three presenter calls chosen by
 * the "type" extra: register, forgot, or phone binding. Each call sends the stored phone number,
 * the "code" extra and both entries, and the binding call also sends "platform_id". The next
 * button is disabled while a request runs and re-enabled by either failure callback. On success,
 * showSetPassword logs in if no session exists and closes, while onPasswordSetSuccess clears the
 * login and sends the user to LoginActivity.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.SetPsBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.SetPsPresenter;

import app.helpers.PrefsStore;
import app.pay.AppUtils;
import app.pay.StringUtils;
import app.view.SetPasswordView;

public class SetPasswordActivity extends BaseActivity<SetPsPresenter<SetPasswordView>, SetPasswordView> implements SetPasswordView {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.password_et)
    public EditText mPasswordEt;
    @BindView(R.id.next_btn)
    public Button mNextBtn;
    @BindView(R.id.password_et2)
    public EditText mPasswordEt2;
    public String registerKey;
    public String type;
    public String code;
    /**
     * Becomes an empty string when the extra is missing; it is only sent by the binding branch.
     */
    public String platformId;

    @Override
    public SetPsPresenter<SetPasswordView> createPresenter() {
        return new SetPsPresenter<>();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_next);
    }

    @Override
    public void init() throws Exception {
        super.init();
        Intent intent = getIntent();
        registerKey = intent.getStringExtra("register_key");
        type = intent.getStringExtra("type");
        code = intent.getStringExtra("code");
        platformId = AppUtils.nullToEmpty(intent.getStringExtra("platform_id"));
    }


    @OnClick({R.id.back_img, R.id.next_btn})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_img) {
            closeActivity();

        } else if (viewId == R.id.next_btn) {
            String password = mPasswordEt.getText().toString();
            String password2 = mPasswordEt2.getText().toString();
            // Checks run in order: first entry empty, second entry empty, then mismatch. For
            // example, "abc" and "abd" pass the first two and stop at the mismatch toast.
            if (password.isEmpty()) {
                showToast(getString(R.string.code), 0,0);
                return;
            }
            if (password2.isEmpty()) {
                showToast(getString(R.string.codeAgain), 0,0);
                return;
            }
            if (!password.equals(password2)) {
                showToast(getString(R.string.hint_password_inconformity), 0,0);
                return;
            }
            // Blocks further submits until a failure callback re-enables the button or the screen
            // closes.
            mNextBtn.setClickable(false);
            String register = getString(R.string.register);
            String forgot = getString(R.string.forgot);
            String binding = getString(R.string.checkPhone_binding_title);
            if (register.equals(type)) {
                // The phone number comes from the "user" preferences under key "phone", not from
                // this screen.
                presenter.setPassword(PrefsStore.getString(context, "user", "phone"), code, password, password2);
            } else if (forgot.equals(type)) {
                presenter.savePassword(PrefsStore.getString(context, "user", "phone"), code, password, password2);
            } else if (binding.equals(type)) {
                presenter.savePasswordWithCode(platformId, PrefsStore.getString(context, "user", "phone"), code, password, password2);
            }
        }

    }

    @Override
    public void showSetPassword(SetPsBean setPsBean) {
        // Logs in with the returned user info only when no session token is held; an existing
        // session is kept unchanged.
        if (StringUtils.isBlank(MyApplication.getSessionToken())) {
            onLoginSuccess(setPsBean.getUserinfo());

        }

        closeActivity();
    }

    @Override
    public void onPasswordSetSuccess(EmptyBean emptyBean) {
        showToast(getString(R.string.reset_success));

        // The stored login is cleared so the user must sign in again with the new password.
        clearLoginInfo();
        startActivityWithExtras(LoginActivity.class, null);
        closeActivity();
    }

    @Override
    public void onPasswordSetFailed(EmptyBean emptyBean) {
        mNextBtn.setClickable(true);
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        mNextBtn.setClickable(true);
        // A blank message re-enables the button without showing a toast.
        if (StringUtils.isNotBlank(errorMessage)) {
            showToast(errorMessage, 0,0);
        }
    }

}

/*
 * Walks the whole password reset, starting from the login screen. It requests a code for an
 * unknown number and then a known one, enters a wrong code and then the real SMS code read from
 * the test server, and fills the two-field password form. A fresh login then refuses the old
 * password and accepts the new one. Each screen is reached through the intent its predecessor
 * started, via next.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.next;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Forgot password: LoginActivity's link, CheckPhoneActivity, SetPasswordActivity, back to LoginActivity. */
public class ForgotPasswordTest extends AppTest {

    @Test
    public void resetsThePasswordAndReturnsToLogin() {
        consented();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.mChangeTv);
        tap(login.mForgetTv);
        CheckPhoneActivity check = next(login, CheckPhoneActivity.class);
        check.mNameEt.setText("13900000009");
        tap(check.mSendCodeTv);
        // A number with no account is refused before any code is sent.
        waitUntil(() -> "该手机号未注册".equals(toast()));

        check.mNameEt.setText("13800138000");
        tap(check.mSendCodeTv);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // Picks a code certain to be wrong: if the server's real code for 13800138000 is 000000 it
        // types 111111, otherwise 000000.
        check.mPasswordEt.setText("000000".equals(server.lastSmsCode("13800138000", "resetpwd")) ? "111111" : "000000");
        tap(check.mNextBtn);
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        check.mPasswordEt.setText(server.lastSmsCode("13800138000", "resetpwd"));
        tap(check.mNextBtn);
        waitUntil(check::isFinishing);

        SetPasswordActivity set = next(check, SetPasswordActivity.class);
        set.mPasswordEt.setText("newpass1");
        tap(set.mNextBtn);
        // The missing confirmation is caught on the screen itself, so the toast is read without
        // waiting.
        assertEquals("请再次输入密码", toast());
        set.mPasswordEt2.setText("newpass1");
        tap(set.mNextBtn);
        waitUntil(set::isFinishing);
        assertEquals("密码设置成功，请重新登录", toast());
        LoginActivity again = next(set, LoginActivity.class);
        // A successful reset leaves no session, so the user must log in again.
        assertTrue(MyApplication.getAuthorization().isEmpty());

        tap(again.mChangeTv);
        tap(again.mAgreeImg);
        again.mNameEt.setText("13800138000");
        again.mPasswordEt.setText("123456");
        tap(again.mLoginBtn);
        // After the reset, the old password 123456 is refused.
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        again.mPasswordEt.setText("newpass1");
        tap(again.mLoginBtn);
        waitUntil(again::isFinishing);
        assertFalse(MyApplication.getAuthorization().isEmpty());
    }
}

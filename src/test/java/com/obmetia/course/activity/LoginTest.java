/*
 * Covers the login screen's paths against the test server. These are SMS-code login with its
 * countdown, agreement check and stored token; password login with a wrong then a right password;
 * a double send; and login with no network. It also covers the WeChat and QQ buttons, which end
 * with an error toast. Each test opens a fresh LoginActivity after consent through open.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.mineTab;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.helpers.PrefsStore;

/** LoginActivity: SMS-code login, password login, the third-party buttons. */
public class LoginTest extends AppTest {

    /**
     * Consent is given first, and the login screen is built after it.
     */
    private LoginActivity open() {
        consented();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsCodeLoginStoresTheSessionAndLoadsTheUser() {
        // Logs in with a password first, so the test can show that the SMS login replaces that
        // token.
        String old = login("13800138000", "123456");
        assertEquals(old, MyApplication.getAuthorization());
        LoginActivity login = open();
        // Seven digits are refused on the screen itself before any request, so the toast is read
        // without waiting.
        login.mNameEt.setText("1390000");
        tap(login.mSendCodeTv);
        assertEquals("请输入正确的手机号", toast());

        login.mNameEt.setText("13900000001");
        tap(login.mSendCodeTv);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // The countdown shows 60 right after the server confirms, then ticks down one second at a
        // time.
        assertEquals("60秒后重发", login.mSendCodeTv.getText().toString());
        waitUntil(() -> "59秒后重发".equals(login.mSendCodeTv.getText().toString()));
        // The code the server recorded for this number and the login purpose.
        String code = server.lastSmsCode("13900000001", "login");
        login.mPasswordEt.setText(code);
        Rect shown = new Rect();                                  // the whole button is on the screen
        assertTrue(login.mLoginBtn.getGlobalVisibleRect(shown) && shown.height() == login.mLoginBtn.getHeight());
        tap(login.mLoginBtn);
        // Even with a valid code, login is blocked until the agreement box is ticked.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());

        tap(login.mAgreeImg);
        tap(login.mLoginBtn);
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // After a fresh SMS login the app goes on to the category picker.
        assertEquals(HomeClassifyActivity.class.getName(), next.getComponent().getClassName());
        String token = PrefsStore.getString(app(), "user", "Authorization");
        assertFalse(token.isEmpty());
        // The stored token is new, and MyApplication's copy matches the one saved in the user
        // preferences.
        assertFalse(token.equals(old));
        assertEquals(token, MyApplication.getAuthorization());

        // the token goes out on later requests: the Mine tab loads this user's data
        MainActivity main = mineTab();
        waitUntil(() -> screenTexts(main).contains("13900000001"));
    }

    @Test
    public void passwordLoginShowsTheServersMessageForAWrongPassword() {
        LoginActivity login = open();
        tap(login.mChangeTv);
        tap(login.mAgreeImg);
        login.mNameEt.setText("13800138000");
        login.mPasswordEt.setText("654321");
        tap(login.mLoginBtn);
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        // After a refused password the button can be tapped again and the screen stays open.
        assertTrue(login.mLoginBtn.isClickable());
        assertFalse(login.isFinishing());

        login.mPasswordEt.setText("123456");
        tap(login.mLoginBtn);
        waitUntil(login::isFinishing);
        assertFalse(MyApplication.getAuthorization().isEmpty());
        // Password login does not keep the password in preferences.
        assertEquals("", PrefsStore.getString(app(), "user", "password"));
    }

    @Test
    public void aSecondSendBeforeTheReplyKeepsOneCountdown() {
        LoginActivity login = open();
        login.mNameEt.setText("13900000001");
        long start = System.currentTimeMillis();
        tap(login.mSendCodeTv);
        tap(login.mSendCodeTv);
        // Two taps must give a single countdown. Ticking once a second from 60, reaching 57 takes
        // three ticks, about three seconds, so more than 2.5 s must pass; a second countdown
        // running alongside could get there sooner.
        waitUntil(() -> login.sendCountdown <= 57);
        assertTrue(System.currentTimeMillis() - start > 2500);
    }

    @Test
    public void passwordLoginWithNoConnectionSaysSo() {
        LoginActivity login = open();
        // on a UMTS cell with mobile data off
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the login request ends with the connection message and the
        // screen stays open.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        tap(login.mChangeTv);
        tap(login.mAgreeImg);
        login.mNameEt.setText("13800138000");
        login.mPasswordEt.setText("123456");
        tap(login.mLoginBtn);
        waitUntil(() -> "网络连接失败，请检查网络".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatAndQqEndWithoutALogin() {
        LoginActivity login = open();
        // Neither third-party login succeeds here: each shows its failure toast, starts no
        // activity and stores no token.
        tap(login.mWechatloginImg);
        assertEquals("微信登录失败", toast());
        tap(login.mQqloginImg);
        assertEquals("QQ登录失败", toast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(MyApplication.getAuthorization().isEmpty());
    }
}

/*
 * Registers through the login screen's link: a phone number and the SMS code read back from the
 * test server, the agreement tick, then a password typed twice. next() builds the screen the
 * previous one started. One test covers a full registration that ends logged in. Another covers a
 * phone already registered and one made by code login without a password. The last taps send twice
 * and checks that only one countdown runs.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.next;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.CourseApi;

/** Register: LoginActivity's register link, CheckPhoneActivity (phone and SMS code), then SetPasswordActivity. */
public class RegisterTest extends AppTest {

    private CheckPhoneActivity registerScreen() {
        consented();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.mClickTv);
        return next(login, CheckPhoneActivity.class);
    }

    private void enterCode(CheckPhoneActivity check, String mobile) {
        check.mNameEt.setText(mobile);
        tap(check.mSendCodeTv);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // The code is read from the test server for this number and the register purpose.
        check.mPasswordEt.setText(server.lastSmsCode(mobile, "register"));
    }

    @Test
    public void registersAndLogsTheNewAccountIn() {
        CheckPhoneActivity check = registerScreen();
        enterCode(check, "13900000002");
        tap(check.mNextBtn);
        // Without the agreement ticked, next only warns and the screen stays.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        tap(check.mAgreeImg);
        tap(check.mNextBtn);
        // Moving on finishes the phone screen.
        waitUntil(check::isFinishing);

        SetPasswordActivity set = next(check, SetPasswordActivity.class);
        set.mPasswordEt.setText("abc123");
        set.mPasswordEt2.setText("abc124");
        tap(set.mNextBtn);
        assertEquals("两次输入的密码不一致", toast());
        set.mPasswordEt2.setText("abc123");
        tap(set.mNextBtn);
        waitUntil(set::isFinishing);
        assertEquals(HomeClassifyActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // A non-empty authorization means the new account is logged in, and logging in again with
        // the new password shows it was stored.
        assertFalse(MyApplication.getAuthorization().isEmpty());
        assertEquals("13900000002", MyApplication.serviceManager.getService(CourseApi.class).login("13900000002", "abc123")
                .blockingFirst().getContent().getUserinfo().getMobile());
    }

    @Test
    public void aRegisteredPhoneIsRefusedAndOneWithoutPasswordGoesOnToSetIt() {
        CheckPhoneActivity check = registerScreen();
        check.mNameEt.setText("13800138000");
        tap(check.mSendCodeTv);
        waitUntil(() -> "该手机号已注册，请直接登录".equals(toast()));
        // After the refusal the send button keeps its idle label, so no countdown started.
        assertEquals("获取验证码", check.mSendCodeTv.getText().toString());

        // an account made by an SMS-code login has no password yet: the server answers "302", go on
        CourseApi api = MyApplication.serviceManager.getService(CourseApi.class);
        // A code login creates the account without a password, which the register check then lets
        // through to SetPasswordActivity.
        api.getCode("13900000003", "login").blockingFirst();
        api.fastLogin("13900000003", server.lastSmsCode("13900000003", "login")).blockingFirst();
        enterCode(check, "13900000003");
        tap(check.mAgreeImg);
        tap(check.mNextBtn);
        waitUntil(check::isFinishing);
        assertEquals(SetPasswordActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondSendBeforeTheReplyKeepsOneCountdown() {
        CheckPhoneActivity check = registerScreen();
        check.mNameEt.setText("13900000004");
        long start = System.currentTimeMillis();
        tap(check.mSendCodeTv);
        tap(check.mSendCodeTv);
        // The count reaching 57 only after more than 2.5 seconds means it fell about once a
        // second, which two overlapping countdowns would not allow.
        waitUntil(() -> check.countdown <= 57);
        assertTrue(System.currentTimeMillis() - start > 2500);
    }
}

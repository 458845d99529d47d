/*
 * Drives the binding flow by calling onAuthSuccess directly with fixed openid and unionid values
 * and by reading the SMS code from the server's record. It checks the stored authorization at both
 * ends: empty while the account is unbound, set after the second sign-in.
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

/**
 * The phone-binding path of a third-party login, as reached when the sign-in SDK answers (its stand-in never does):
 * an unbound account opens CheckPhoneActivity with the platform id, then SetPasswordActivity; afterwards the same
 * third-party account logs in.
 */
public class BindPhoneTest extends AppTest {

    @Test
    public void bindsAPhoneThenTheThirdPartyAccountLogsIn() {
        consented();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onAuthSuccess("qq-openid-1", "qq-unionid-1");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The first, unbound sign-in must not store a token.
        assertTrue(MyApplication.getAuthorization().isEmpty());
        CheckPhoneActivity check = next(login, CheckPhoneActivity.class);
        assertEquals("绑定手机号", check.mTitleTv.getText().toString());
        check.mNameEt.setText("13900000004");
        tap(check.mSendCodeTv);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // Takes the code the server recorded for this number under the "bind" purpose, so no real
        // SMS is involved.
        check.mPasswordEt.setText(server.lastSmsCode("13900000004", "bind"));
        // The agreement box has to be ticked before Next is tapped.
        tap(check.mAgreeImg);
        tap(check.mNextBtn);
        waitUntil(check::isFinishing);

        SetPasswordActivity set = next(check, SetPasswordActivity.class);
        set.mPasswordEt.setText("bind123");
        set.mPasswordEt2.setText("bind123");
        tap(set.mNextBtn);
        waitUntil(set::isFinishing);
        LoginActivity again = next(set, LoginActivity.class);

        // The same openid and unionid now match the bound account, so this login finishes and goes
        // on to HomeClassifyActivity.
        again.onAuthSuccess("qq-openid-1", "qq-unionid-1");
        waitUntil(again::isFinishing);
        assertEquals(HomeClassifyActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyApplication.getAuthorization().isEmpty());
    }
}

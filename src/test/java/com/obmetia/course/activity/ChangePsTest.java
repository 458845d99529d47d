/*
 * Walks the change-password form through each local check in order: empty old password, empty new
 * one, empty repeat, then a mismatch. Next comes a wrong old password that the server rejects, and
 * finally a correct change. Afterwards it checks that the stored password is cleared and that the
 * server accepts only the new one.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.next;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.CourseApi;
import app.helpers.PrefsStore;

/** ChangePsActivity, from the settings: the fields checked on the phone, the old password checked by the server. */
public class ChangePsTest extends AppTest {

    @Test
    public void changesThePasswordAfterTheChecks() {
        consented();
        login("13800138000", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.mChangePsLl);
        ChangePsActivity change = next(setting, ChangePsActivity.class);
        tap(change.mCommitTv);
        // No wait is needed here, because the local checks show their toast within the tap.
        assertEquals("请输入原密码", toast());
        change.mOriginalEt.setText("000000");
        tap(change.mCommitTv);
        assertEquals("请输入新密码", toast());
        change.mNewEt.setText("abcdef");
        tap(change.mCommitTv);
        assertEquals("请再次输入新密码", toast());
        change.mAgainEt.setText("abcdeg");
        tap(change.mCommitTv);
        assertEquals("两次输入的密码不一致", toast());

        change.mAgainEt.setText("abcdef");
        tap(change.mCommitTv);
        // The server's rejection comes back as a background reply, hence the wait, and the screen
        // stays open.
        waitUntil(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());

        change.mOriginalEt.setText("123456");
        tap(change.mCommitTv);
        waitUntil(change::isFinishing);
        assertEquals("保存成功", toast());
        // A successful change leaves "" under the stored password key.
        assertEquals("", PrefsStore.getString(app(), "user", "password"));
        CourseApi api = MyApplication.serviceManager.getService(CourseApi.class);
        assertEquals("200", api.login("13800138000", "abcdef").blockingFirst().getCode());
        assertEquals("手机号或密码错误", api.login("13800138000", "123456").blockingFirst().getMsg());
    }
}

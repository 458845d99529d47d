/*
 * Checks MineFragment, the fourth tab of MainActivity, logged out and logged in. Logged out, each
 * of the eight rows of the first list and row 3 of the second list shows a login prompt and starts
 * nothing, while the header starts LoginActivity. Logged in, the header, the rows, the settings
 * icon and the balance area open their screens, and the test account's name, phone and coin figure
 * appear on screen.
 */
package com.obmetia.course.fragment;

import static com.obmetia.course.Screens.mineTab;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.tapRow;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetia.course.AppTest;
import com.obmetia.course.activity.BalanceActivity;
import com.obmetia.course.activity.LoginActivity;
import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.activity.MyCourseActivity;
import com.obmetia.course.activity.PersonSettingActivity;
import com.obmetia.course.activity.SettingActivity;
import com.obmetia.course.activity.SinglePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab: the profile and learning coins from user_center/userData, the entries and the header. */
public class MineTest extends AppTest {

    private static MineFragment mine(MainActivity main) {
        return (MineFragment) main.fragments.get(3);
    }

    /**
     * Consumes the next started intent, so each call sees only what the tap before it started; it
     * gives null when nothing was started.
     */
    private static String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loggedOutTheEntriesAskForALoginAndTheHeaderOpensLogin() {
        consented();
        MainActivity main = mineTab();
        MineFragment mine = mine(main);
        // The header text appears after the fragment has loaded, so the test waits for it before
        // tapping any rows.
        waitUntil(() -> screenTexts(main).contains("点击登录"));
        for (int i = 0; i < 8; i++) {
            // The toast is reset on each pass so that an earlier row's toast cannot satisfy this
            // row's check.
            ShadowToast.reset();
            tapRow(mine.mMineItemAboutRv, i);
            assertEquals("请先登录", toast());
            assertNull(started(main));
        }
        tapRow(mine.mMineItemAboutLiveRv, 3);
        assertEquals("请先登录", toast());
        assertNull(started(main));
        tap(mine.mHeaderLl);
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void loggedInShowsTheProfileAndCoinsAndOpensTheEntries() {
        consented();
        login("13800138000", "123456");
        MainActivity main = mineTab();
        MineFragment mine = mine(main);
        waitUntil(() -> screenTexts(main).contains("学员小王"));
        // The screen text is captured once here; the last assertion runs on this same snapshot,
        // not on the screen after the taps.
        String texts = screenTexts(main);
        assertTrue(texts, texts.contains("13800138000"));
        assertTrue(texts, texts.contains("300.00"));
        tap(mine.mHeaderLl);
        assertEquals(PersonSettingActivity.class.getName(), started(main));
        tapRow(mine.mMineItemAboutRv, 0);
        assertEquals(MyCourseActivity.class.getName(), started(main));
        tapRow(mine.mMineItemAboutLiveRv, 3);
        // This row's intent is read directly instead of through started() because its "title"
        // extra is checked too.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(SinglePageActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        tap(mine.mSettingIv);
        assertEquals(SettingActivity.class.getName(), started(main));
        tap(mine.mBalanceRl);
        assertEquals(BalanceActivity.class.getName(), started(main));
        assertFalse(texts.contains("点击登录"));
    }
}

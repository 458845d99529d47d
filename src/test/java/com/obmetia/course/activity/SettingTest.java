/*
 * Checks the settings screen. A 3 MB file in the cache directory drives the cache size shown and
 * the clear-cache dialog, beside the version label and the update check. A recreate checks that
 * the activity stack swaps the old instance for the new one. Logging out from the Mine tab's
 * settings clears the login and profile prefs but keeps is_guide, and the paused main screen shows
 * the logged-out state once resumed.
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
import com.obmetia.course.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import app.helpers.PrefsStore;

/** SettingActivity: cache, version, update check, log out (its agreement and privacy links: SinglePageTest). */
public class SettingTest extends AppTest {

    @Test
    public void showsAndClearsTheCacheAndChecksForUpdates() throws Exception {
        consented();
        try (RandomAccessFile cached = new RandomAccessFile(new File(app().getCacheDir(), "cached.bin"), "rw")) {
            // setLength gives a 3 MB file without writing its bytes, which the screen is expected
            // to show as 3M.
            cached.setLength(3 * 1024 * 1024);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The file is created before the screen is built, and the size is checked as soon as setup
        // returns.
        assertEquals("3M", setting.mCacheTv.getText().toString());
        assertEquals("1.9.1", setting.mVersionTv.getText().toString());
        tap(setting.mClearCacheLl);
        assertTrue(setting.confirmDialog.getMessageView().getText().toString().endsWith("3M"));
        tap(setting.confirmDialog.getConfirmView());
        // Clearing empties the cache directory and the label drops to 0K.
        assertEquals("0K", setting.mCacheTv.getText().toString());
        assertEquals(0, app().getCacheDir().list().length);

        tap(setting.mUpdateLl);
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void aRotatedScreenIsOnTheActivityStackOnlyAsItsNewSelf() {
        consented();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity before = controller.get();
        // recreate destroys the first instance and builds a new one; only the new one may stay on
        // the stack.
        controller.recreate();
        assertFalse(MyApplication.activityStack.contains(before));
        assertTrue(MyApplication.activityStack.contains(controller.get()));
    }

    @Test
    public void logsOutKeepingTheConsentAndTheMineTabShowsLoggedOut() {
        consented();
        login("13800138000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Runs one second of main-looper work so the main screen finishes starting before the tab
        // switch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.mMeRb.performClick();
        waitUntil(() -> screenTexts(main).contains("学员小王"));
        tap(((MineFragment) main.fragments.get(3)).mSettingIv);
        // Pausing main matches it going behind the settings screen; the resume below brings it
        // back to the front.
        controller.pause();
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting.mExitTv);
        tap(setting.confirmDialog.getConfirmView());
        assertTrue(setting.isFinishing());
        next(setting, LoginActivity.class);
        assertTrue(MyApplication.getAuthorization().isEmpty());
        assertTrue(PrefsStore.getString(app(), "user", "nickname").isEmpty());
        // The is_guide pref keeps its set value across logout.
        assertEquals(app().getString(com.obmetia.course.R.string.one), PrefsStore.getString(app(), "user", "is_guide"));

        controller.resume();
        // The Mine tab shows the logged-out prompt only once main is resumed.
        waitUntil(() -> screenTexts(main).contains("点击登录"));
        assertTrue(!screenTexts(main).contains("学员小王"));
    }
}

package com.obmetia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.activity.SinglePageActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.helpers.PrefsStore;

/**
 * The start: MyApplication, then MainActivity; prints the texts on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    /**
     * Prints the texts of the screen and the dialog and writes target/start.png and
     * target/start-dialog.png to be looked at. The only checks are the app class and that the
     * dialog shows.
     */
    @Test
    public void startsOnTheMainScreenWithTheConsentDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(app() instanceof MyApplication);
        // The dialog may show after the first frame, so the main looper runs until it appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        System.out.println("== main screen\n" + screenTexts(activity));
        View dialogView = consent.getWindow().getDecorView();
        System.out.println("== dialog\n" + texts(dialogView));
        System.out.println("screenshot: " + screenshot(activity.getWindow().getDecorView(), "start").getAbsolutePath());
        screenshot(dialogView, "start-dialog");
    }

    @Test
    public void agreeingStoresTheConsentStartsTheSdksAndLoadsTheScreen() {
        // Both are cleared first, so the checks below show that the confirm click itself started
        // the SDKs.
        MyApplication.isSdkInited = false;
        UMConfigure.channel = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing loads before consent.
        assertNull(activity.fragments);
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.text_sure).performClick();
        assertFalse(consent.isShowing());
        // The same value consented() stores.
        assertEquals("1", PrefsStore.getString(app(), "user", "is_guide"));
        assertTrue(MyApplication.isSdkInited);
        assertEquals("umeng", UMConfigure.channel);
        waitUntil(() -> activity.fragments != null && activity.fragments.get(0).isVisible());
    }

    @Test
    public void decliningClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Declining leaves is_guide unset, read as "".
        assertEquals("", PrefsStore.getString(app(), "user", "is_guide"));
    }

    @Test
    public void theAgreementLinksShowThePagesOfTheServer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.text_userProtocol).performClick();
        // Each link starts SinglePageActivity; pageText runs it against the test server and reads
        // the loaded page.
        assertTrue(pageText(shadowOf(activity).getNextStartedActivity()).contains("用户服务协议"));
        consent.findViewById(R.id.text_privacyPolicy).performClick();
        assertTrue(pageText(shadowOf(activity).getNextStartedActivity()).contains("我们仅收集提供服务所必需的信息"));
        // Following a link leaves the dialog open.
        assertTrue(consent.isShowing());
    }

    private String pageText(Intent intent) {
        SinglePageActivity page = Robolectric.buildActivity(SinglePageActivity.class, intent).setup().get();
        // The page text comes back from the server on a background thread.
        waitUntil(() -> shadowOf(page.mMeetingDetailLl).getLastLoadDataWithBaseURL() != null);
        return page.mToolbarTitle.getText() + "\n" + shadowOf(page.mMeetingDetailLl).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aSecondStartGoesStraightToTheMainScreen() {
        // Consent is already stored, so no dialog shows.
        consented();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> activity.fragments.get(0).isVisible());
    }
}

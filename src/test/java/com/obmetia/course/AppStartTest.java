package com.obmetia.course;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.obmetia.course.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: MyApplication, then MainActivity; prints the texts on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void startsOnTheMainScreenWithTheConsentDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(app() instanceof MyApplication);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        System.out.println("== main screen\n" + screenTexts(activity));
        View dialogView = consent.getWindow().getDecorView();
        System.out.println("== dialog\n" + texts(dialogView));
        System.out.println("screenshot: " + screenshot(activity.getWindow().getDecorView(), "start").getAbsolutePath());
        screenshot(dialogView, "start-dialog");
    }
}

package com.obmetia.course;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.api.CourseApi;
import app.download.DownloadDbHelper;
import app.download2.DownloadManager;
import app.helpers.PrefsStore;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import server.CourseServer;

/**
 * Base of the tests: a fresh course server stand-in for each test, the app's static session state cleared, and
 * helpers to wait for replies and read the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(sdk = 35)
public abstract class AppTest {

    public CourseServer server;

    @Before
    public void startServer() {
        // Restarts the Rx schedulers that the previous test's @After shut down.
        Schedulers.start();
        server = CourseServer.start();
        // Static fields outlive a test in the same JVM, so the session and download state are
        // reset by hand.
        MyApplication.authorization = null;
        MyApplication.token = "";
        MyApplication.userId = "";
        // Drops the cached helper and database so this test opens its own.
        DownloadDbHelper.instance = null;
        DownloadDbHelper.database = null;
        DownloadManager.currentTaskId = null;
    }

    /**
     * Ends the test's background work (requests, countdowns) and lets what it already posted run here, so that
     * nothing of this test reaches the next one's main looper.
     */
    @After
    public void stopServer() {
        // Shut down first so no new background reply starts while the looper drains.
        Schedulers.shutdown();
        server.stop();
        // Drains for 300 ms, idling every 20 ms.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            try {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            } catch (Exception e) {
                // what a finished test's screens still do is not this test's result
            }
        }
        // The screens' windows go, so that a late reply's redraw has no window to lay out in the next test's start.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            try {
                windows.removeView(windows.getRootView(name), true);
            } catch (Exception e) {
                // a window that can't close has nothing left to lay out
            }
        }
    }

    /** The user agreed to the privacy dialog earlier (what its confirm button stores). */
    public static void consented() {
        // Stored through the resource so it matches what the dialog's confirm button writes.
        PrefsStore.putString(app(), "user", "is_guide", app().getString(R.string.one));
    }

    /** Logs in through the app's own API and stores the token where the app keeps it (as a login does). */
    public static String login(String mobile, String password) {
        // blockingFirst waits here for the reply.
        String token = MyApplication.serviceManager.getService(CourseApi.class).login(mobile, password)
                .blockingFirst().getContent().getUserinfo().getToken();
        // The static fields reset in @Before are not touched.
        PrefsStore.putString(app(), "user", "Authorization", token);
        return token;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (replies come back on background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Waits up to 20 s, then fails with AssertionError.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle so work posted by the step that made the condition true also runs.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for a second, so that replies still on their way (a screen's repeated load) are in. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // Waits on the clock, not a condition, running the looper for 1 s.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The texts of the visible TextViews under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view into target/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        // The view must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        // target/ is relative to the working folder and is created when missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static String screenTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}

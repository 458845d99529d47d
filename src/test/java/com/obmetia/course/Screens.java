package com.obmetia.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import app.helpers.ClickUtils;

/** What the account tests do on screen: a tap as a user makes it, and the text of the app's last toast. */
public final class Screens {

    private Screens() {
    }

    /**
     * A tap well after the previous one: the screens drop taps within ClickUtils' interval, and ButterKnife's
     * listeners until the main looper re-enables them (a test's looper is reset between tests).
     */
    public static void tap(View view) {
        // Zeroing the shared last-click time makes ClickUtils treat this tap as the first, so two
        // taps in a row within its interval are both handled.
        ClickUtils.lastClickTime = 0;
        try {
            // ButterKnife's listeners share one static flag that a click clears and the main
            // looper sets back; forcing it on keeps a tap from being dropped. A reflection failure
            // fails the test instead of skipping the tap.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs what the click posted, so its effects are in place when tap returns.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen that the given one started last, from the Intent it built. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** MainActivity with the Mine tab chosen, once the start has settled. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of the main clock lets the start's delayed work run before the tab is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.mMeRb.performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the row at this position of a list (laid out at the screen's width first). */
    public static void tapRow(RecyclerView list, int position) {
        // Rows get view holders only once the list is measured and laid out; 320 wide and up to
        // 4000 tall covers every row that fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The text of the last toast: the app's own toast_common view, or a plain text toast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            // Null when nothing was shown, so a check like "x".equals(toast()) stays false.
            return null;
        }
        // The app's own toasts carry their text in toast_tv; the plain-text lookup is used only
        // without that view.
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_tv) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}

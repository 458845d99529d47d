package com.obmetia.course.activity;

import android.view.View;

import com.obmetia.course.AppTest;

import app.helpers.ClickUtils;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Taps and toasts as the jobs' tests read them. */
final class Taps {

    private Taps() {
    }

    /** A tap at a person's pace (the screens drop a second tap within ClickUtils' interval), then the main looper runs. */
    static void click(View view) {
        try {
            Thread.sleep(ClickUtils.DOUBLE_CLICK_INTERVAL_MS + 10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : AppTest.texts(ShadowToast.getLatestToast().getView()).trim();
    }
}

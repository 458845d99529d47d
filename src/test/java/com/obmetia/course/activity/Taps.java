package com.obmetia.course.activity;

import android.view.View;

import com.obmetia.course.AppTest;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Taps and toasts as the jobs' tests read them. */
final class Taps {

    private Taps() {
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : AppTest.texts(ShadowToast.getLatestToast().getView()).trim();
    }
}

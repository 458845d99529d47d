// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils, not served by any registry): turns the
// screen between portrait and landscape for the player. There is no orientation sensor here, so the screen turns only
// on request.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    /** Whether the screen may follow the device's rotation. */
    public void setEnable(boolean enable) {
        // Stored but read by nothing here; the library turns its orientation sensor listener on or
        // off with it.
        this.enable = enable;
    }

    /** Turns the screen to landscape, or back to portrait if it is in landscape. */
    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Turns the screen back to portrait; returns the ms to wait before the player is restored (the turn is requested at once: 0). */
    public int backToProtVideo() {
        if (landscape) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 0;
    }

    /** Stops following the device's rotation for good. */
    public void releaseListener() {
        enable = false;
    }
}

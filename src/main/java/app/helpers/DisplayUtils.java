package app.helpers;

import android.content.Context;

/**
 * Screen measurements.
 */
public class DisplayUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        // The width in the current orientation; it changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

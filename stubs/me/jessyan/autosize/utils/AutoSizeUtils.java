// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan:autosize, not served by any registry): unit conversion.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    /** Millimetres to pixels with the display metrics of the context, rounded to the nearest pixel. */
    public static int mm2px(Context context, float value) {
        return toPx(context, TypedValue.COMPLEX_UNIT_MM, value);
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float value) {
        return toPx(context, TypedValue.COMPLEX_UNIT_DIP, value);
    }

    private static int toPx(Context context, int unit, float value) {
        return (int) (TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}

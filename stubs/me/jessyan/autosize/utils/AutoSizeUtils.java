// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan:autosize, not served by any registry): unit conversion.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

import me.jessyan.autosize.AutoSizeConfig;

public class AutoSizeUtils {
    /**
     * The app's sub-unit "mm" (MyApplication.configAutoSize sets Subunits.MM) to pixels: as AutoSize does, the design
     * width from the manifest meta-data design_width_in_dp spans the screen width. Rounded to the nearest pixel.
     */
    public static int mm2px(Context context, float value) {
        float width = AutoSizeConfig.getInstance().getDesignWidthInDp();
        if (width <= 0) {
            return toPx(context, TypedValue.COMPLEX_UNIT_MM, value);
        }
        return (int) (value * context.getResources().getDisplayMetrics().widthPixels / width + 0.5f);
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float value) {
        return toPx(context, TypedValue.COMPLEX_UNIT_DIP, value);
    }

    private static int toPx(Context context, int unit, float value) {
        return (int) (TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}

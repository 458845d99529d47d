// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served by any registry).
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    /**
     * Adapts the density of the resources to a design size. The app turns dp adaptation off and adapts only its
     * mm sub-unit (MyApplication.configAutoSize), which AutoSizeUtils.mm2px converts, so the density is kept as it is.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}

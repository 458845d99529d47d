// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served by any registry).
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    /**
     * Adapts the density of the resources to a design size. The app declares no design size (no
     * design_width/height meta-data in its manifest), so the system density is kept as it is.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}

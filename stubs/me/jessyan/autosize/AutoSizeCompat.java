// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served by any registry).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    /**
     * Adapts the resources to the design size. The app turns dp adaptation off and adapts only its mm sub-unit
     * (MyApplication.configAutoSize), so density is kept and only xdpi, which the mm unit is converted with, is set:
     * the manifest's design_width_in_dp then spans the screen width, the rule AutoSizeUtils.mm2px applies too.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        float designWidth = AutoSizeConfig.getInstance().getDesignWidthInDp();
        if (designWidth > 0) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            metrics.xdpi = metrics.widthPixels * 25.4f / designWidth;
        }
    }
}

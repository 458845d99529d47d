/*
 * Caches the display's pixel size, density and dp size in static fields and converts dp values to
 * pixels. Horizontal values can also be scaled by the screen's dp width against a 320 dp baseline.
 * init must run first; before that, density and widthDp are 0 and every conversion returns 0.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtil {
    /**
     * 屏幕宽度
     **/
    public static int screenWidth = 0;
    /**
     * 屏幕高度
     **/
    public static int screenHeight = 0;

    /**
     * 屏幕密度
     **/
    public static float density = 0;

    /**
     * dp下的宽度
     **/
    public static int widthDp = 0;

    /**
     * dp下的高度
     **/
    public static int heightDp = 0;


    /**
     * 初始化屏幕参数
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        if (null == context)
            return;

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().
                getMetrics(dm);

        // 宽高
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //密度
        density = dm.density;

        // dp的宽高
        widthDp = (int) (screenWidth / density);
        // The cast truncates; for example, 1080 px at density 3.0 gives 360 dp.
        heightDp = (int) (screenHeight / density);

    }

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 28.
        return (int) (dpValue * ScreenUtil.density + 0.5f);
    }

    public static int adaptPx(float px) {
        final float W = 320f;
        if (ScreenUtil.widthDp != (int) W) {
            // For example, a 360 dp wide screen turns 16 into 18 before the conversion.
            px = px * ScreenUtil.widthDp / W;
        }
        return dp2px(px);
    }

    public static void setAdaptivePadding(View view, float l, float t, float r, float b) {
        // Only left and right are width-adapted; top and bottom are converted as plain dp.
        view.setPadding(adaptPx(l), dp2px(t), adaptPx(r), dp2px(b));
    }
}

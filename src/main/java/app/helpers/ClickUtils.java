/*
 * Detects double clicks from the time between successive calls, using one timestamp shared across
 * the app.
 */
package app.helpers;

/**
 * 点击工具类
 */
public class ClickUtils {
    public static final int DOUBLE_CLICK_INTERVAL_MS = 250;
    public static long lastClickTime;

    /**
     * 判断是否是双击事件
     * @return 是否是双击事件
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick = (currentTime - lastClickTime) <= DOUBLE_CLICK_INTERVAL_MS;
        // Every call, double or not, becomes the new reference, so three taps 200 ms apart give
        // false, true, true.
        lastClickTime = currentTime;
        return isDoubleClick;
    }
}

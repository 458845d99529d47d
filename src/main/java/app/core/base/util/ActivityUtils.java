package app.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BaseActivity;

/**
 * Helpers the screens call with their activity.
 */
public class ActivityUtils {

    /**
     * Lets the layout draw under a status bar tinted black with the given alpha (0 = fully
     * transparent); the layouts' StatusBarView keeps their content below it. A given view is moved
     * down by the status bar height.
     */
    public static void setup(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        // Translucent status is cleared because setStatusBarColor only takes effect with it off
        // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Only the alpha varies: 255 gives opaque black, 128 half-transparent black.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Adds to the current margin, so calling setup twice with the same view shifts it down
            // twice.
            lp.topMargin += StatusBarView.getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * Called from onStart: the started screen becomes the top of MyApplication.activityStack, the
     * screen that app-wide messages go to.
     */
    public static void onActivityStart(Activity activity) {
        // remove() fails for a screen not on the stack, so such a screen is never added here. The
        // cast expects every tracked screen to be a BaseActivity.
        if (MyApplication.activityStack != null && MyApplication.activityStack.remove(activity)) {
            MyApplication.activityStack.add((BaseActivity) activity);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token the keyboard is
            // hidden for.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showLoadingDialog(Activity activity) {
        // An activity that is not a BaseActivity is ignored, here and in dismissDialog and
        // showToast.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    public static void dismissDialog(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    /**
     * Shows the app's toast saying there is nothing to show.
     */
    public static void showToast(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(activity.getString(R.string.nothing_common), 0, 0);
        }
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void openSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The app has no search screen, so there is nothing to open.
     */
    public static void openSearch(Activity activity) {
    }
}

/*
 * Builds and shows a centered loading dialog with an optional message and cancel callback. The
 * dialog is two thirds of the screen width and is not dismissed by taps outside it.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obmetia.course.R;

/**
 * 通用加载对话框
 */
public class LoadingDialogs {

    /**
     * 创建加载对话框
     * @param context 上下文对象
     * @param message 对话框显示的消息文本
     * @param doCancel 取消对话框时执行的操作
     * @return 创建的加载对话框
     */
    public static Dialog createLoadingDialog(Activity context, String message, DialogInterface.OnCancelListener doCancel) {
        // 创建对话框并设置样式为无背景
        final Dialog dialog = new Dialog(context, R.style.NoBackGroundDialog);
        // The dialog is shown before its window is sized and filled, so the caller receives it
        // already visible.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);    //点击外部不取消对话框
        // Back still cancels the dialog by default, which then calls doCancel; when doCancel is
        // null, no cancel listener is set.
        if (doCancel != null) {
            dialog.setOnCancelListener(doCancel);
        }


        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //对话框的宽度是屏幕宽度的2/3
        int width = 2*DisplayUtils.getScreenWidth(context)/3;
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        // 使用R.layout.loading_dialog作为对话框的布局
        View contentView = context.getLayoutInflater().inflate(R.layout.loading_dialog, null);
        TextView tipTextView = contentView.findViewById(R.id.tipTextView);
        //设置消息文本
        if(!TextUtils.isEmpty(message)){
            tipTextView.setText(message);
        }
        window.setContentView(contentView);

        return dialog;
    }

}

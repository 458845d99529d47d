/*
 * A modal wait dialog using the wait_dialog layout that cannot be closed by touching outside it.
 * show, cancel and dismiss act only while the owning Activity is not finishing, which keeps window
 * calls off an Activity that is going away. Each step that can throw is logged through
 * MyApplication.logException instead of crashing. setMessage and setTip change their text views
 * only after those fields have been assigned.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetia.course.MyApplication;
import com.obmetia.course.R;

public class LoadingDialog extends Dialog {

    public TextView tvTip;
    public ImageView ivLoading;
    public TextView tvMessage = null;
    public AnimationDrawable animation;
    public Context context;
    public String message = null;

    /**
     * context must be an Activity, because show, cancel and dismiss cast it. Any other kind of
     * context makes the cast throw, so the call is logged and does nothing.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        try {
            this.context = context;
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {

            MyApplication.logException(e);
        }
    }

    public void setMessage(String message) {
        try {
            this.message = message;
            if (tvMessage == null) {
                return;
            }
            // A null or empty message hides the line so no blank gap remains.
            if (message == null || message.isEmpty()) {
                tvMessage.setVisibility(View.GONE);
            } else {

                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    @Override
    public void cancel() {
        try {
            if (context == null) {
                return;
            }
            if (!((Activity) context).isFinishing()) {
                super.cancel();
            }
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (context == null) {
                return;
            }
            if (!((Activity) context).isFinishing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.wait_dialog);
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running frame animation when the window goes away, so it does not keep running
        // while detached.
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }

    @Override
    public void show() {
        try {
            // Returning early when the dialog is already showing makes repeated calls harmless.
            if (isShowing()) {
                return;
            }
            if (context == null) {
                return;
            }
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    public void setTip(String tip, int visibility) {
        try {
            if (tvTip == null) {
                return;
            }
            if (tip == null || tip.isEmpty()) {
                tvTip.setVisibility(View.GONE);
            } else {
                tvTip.setVisibility(View.VISIBLE);
                if (!"".equals(tip)) {
                    tvTip.setText(tip);
                }
            }
            // The caller's visibility is applied last and overrides the choice made above. For
            // example, tip 'Saving' with View.GONE sets the text but hides it.
            tvTip.setVisibility(visibility);
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }
}

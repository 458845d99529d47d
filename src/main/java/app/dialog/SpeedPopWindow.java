/*
 * Small anchored popup offering five fixed float speeds. Each of the five buttons maps to one
 * value, which is passed to OnSpeedSelectListener, and the popup stays open after a choice.
 * Showing goes through showOnAnchor, which on Lollipop and later also schedules a position
 * calculation on the content view.
 */
package app.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obmetia.course.R;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

public class SpeedPopWindow extends RelativePopupWindow implements View.OnClickListener {
    public OnSpeedSelectListener listener;

    /**
     * The layout is inflated without a parent, so WRAP_CONTENT in both directions sizes the popup
     * to it. Setting it focusable and outside-touchable lets a tap outside close it.
     */
    public SpeedPopWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_card, null);
        this.setContentView(view);

        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Animation style 0 turns off the default window animation on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setAnimationStyle(0);
        }


        view.findViewById(R.id.grade1).setOnClickListener(this);
        view.findViewById(R.id.grade2).setOnClickListener(this);
        view.findViewById(R.id.grade3).setOnClickListener(this);
        view.findViewById(R.id.grade4).setOnClickListener(this);
        view.findViewById(R.id.grade5).setOnClickListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(@NonNull View anchor) {
        final View contentView = getContentView();
        // Posting defers the work until the content view has been laid out, when screen locations
        // are available.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] popupLocation = new int[2];
                int[] anchorLocation = new int[2];
                contentView.getLocationOnScreen(popupLocation);
                anchor.getLocationOnScreen(anchorLocation);

                // cx and cy are the anchor's centre in the popup's coordinates. For example, an
                // anchor at x 300 that is 80 wide, under a popup at x 250, gives cx = 300 - 250 +
                // 40 = 90.
                int cx = anchorLocation[0] - popupLocation[0] + anchor.getWidth() / 2;
                int cy = anchorLocation[1] - popupLocation[1] + anchor.getHeight() / 2;

                contentView.measure(0, 0);
                int finalRadius = (int) Math.hypot(
                        Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy));
            }
        });
    }
    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean toRoot) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, toRoot);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    @Override
    public void onClick(View view) {
        // The buttons run from fastest to slowest: grade1 sends 2 and grade5 sends 0.75. Any other
        // view id is ignored.
        switch (view.getId()) {
            case R.id.grade1:
                selectSpeed(2f);
                break;
            case R.id.grade2:
                selectSpeed(1.5f);
                break;
            case R.id.grade3:
                selectSpeed(1.25f);
                break;
            case R.id.grade4:
                selectSpeed(1f);
                break;
            case R.id.grade5:
                selectSpeed(0.75f);
                break;
            default:
                break;
        }
    }

    /**
     * With no listener registered the choice is dropped; the popup is not dismissed here in either
     * case.
     */
    private void selectSpeed(float speed) {
        if (listener != null) {
            listener.onSpeedSelected(speed);
        }
    }

    public interface OnSpeedSelectListener {
        void onSpeedSelected(float speed);
    }

    public OnSpeedSelectListener getOnSpeedClick() {
        return listener;
    }

    public void setOnSpeedClick(OnSpeedSelectListener listener) {
        this.listener = listener;
    }
}

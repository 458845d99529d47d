/*
 * Sets or clears a left or right compound icon on a TextView. It also detects taps that land on
 * the right-hand icon by comparing the touch x against the icon's bounds.
 */
package app.helpers;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * TextView设置图标
 */
public class TextViewDrawables {
    /**
     * 左边图标
     * @param textView TextView
     * @param resId    图标资源ID 如果为0，则干掉图标
     */
    public static void setDrawableLeft(TextView textView, int resId) {
        // A resId of 0 clears all four compound drawables, not just the left one.
        if (resId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set here to its
        // minimum size. Setting a left icon also removes any other compound icon, and the
        // right-hand setter does the same.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setDrawableRight(TextView textView, int resId) {
        if (resId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public static void setDrawableRightClick(final TextView textView, final View.OnClickListener clickListener) {
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Index 2 of getCompoundDrawables is the right drawable, in the order left,
                    // top, right, bottom.
                    Drawable drawable = textView.getCompoundDrawables()[2];
                    if (drawable == null) {
                        return false;
                    }
                    // The touch counts when x is past width minus icon width minus right padding.
                    // For example, with width 300, icon 40 and padding 10, x must be above 250.
                    // The listener fires on press, not on release.
                    if (event.getX() > textView.getWidth() - drawable.getBounds().width() - textView.getPaddingRight()) {
                        //判断按到右边图标的位置
                        clickListener.onClick(v);
                    }
                }
                // Returning false leaves the touch to the view's normal handling, so ordinary
                // clicks still work.
                return false;
            }
        });
    }
}

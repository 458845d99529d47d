/*
 * Runs a vertical ticker on a ViewSwitcher. setContentLayout installs a factory that inflates the
 * layout into the switcher's two children, lets the listener fill the shown one and posts
 * switchTask. Each run of switchTask raises index, has the listener fill the hidden view, slides
 * it in while the old one leaves upward, and posts itself again. Attaching restarts that loop and
 * detaching stops it.
 */
package com.obmetia.baseliabrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * Vertical ticker: two views made from one content layout take turns, the next one sliding up
 * from below every few seconds. The listener fills each view before it is shown.
 */
public class UpDownViewSwitcher extends ViewSwitcher {

    private static final long SWITCH_INTERVAL = 3000L;
    private static final long ANIM_DURATION = 400L;

    private NextViewListener nextViewListener;
    /**
     * Count of views shown since the last setContentLayout: 0 is the first view, so after two
     * switches the listener has been called with 0, 1 and 2.
     */
    private int index;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            index++;
            if (nextViewListener != null) {
                // getNextView is the hidden child, so it is filled before showNext brings it in.
                nextViewListener.onNextView(getNextView(), index);
            }
            showNext();
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: slide(1f, 0f) starts one full height below
     * and ends in place, and slide(0f, -1f) ends one height above.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setSwitcheNextViewListener(NextViewListener listener) {
        this.nextViewListener = listener;
    }

    /**
     * Builds the two views from the layout, fills the first one and starts switching.
     */
    public void setContentLayout(final int layoutId) {
        // Stops any running loop, so a second call does not leave two tasks each switching every
        // SWITCH_INTERVAL.
        removeCallbacks(switchTask);
        // The old pair must go first: setFactory adds two new children, and a ViewSwitcher refuses
        // a third.
        removeAllViews();
        index = 0;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return inflater.inflate(layoutId, UpDownViewSwitcher.this, false);
            }
        });
        if (nextViewListener != null) {
            nextViewListener.onNextView(getCurrentView(), index);
        }
        postDelayed(switchTask, SWITCH_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only once a content layout exists; removing first keeps a single task pending.
        if (getChildCount() > 0) {
            removeCallbacks(switchTask);
            postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task so it does not keep switching a detached view.
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }

    public interface NextViewListener {
        void onNextView(View view, int index);
    }
}

/*
 * Makes a horizontally scrolling list row whose scroll offset uncovers a trailing menu. On
 * finger-up the row snaps fully open (scrolled by the menu's width) or shut. onMeasure pins the
 * content to the row's width so the menu sits just past the visible edge. The listener links rows,
 * so a touch on one can close the others, and an opened row is reported.
 */
package com.obmetia.course.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover its menu (the delete button). Its one child is a row whose
 * first view is the content, stretched to this view's width, and whose last view is the menu.
 * Letting go past half the menu width opens it, otherwise the row slides back.
 */
public class SlidingLayoutView extends HorizontalScrollView {

    private SlidingButtonListener slidingButtonListener;

    public SlidingLayoutView(Context context) {
        this(context, null);
    }

    public SlidingLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.slidingButtonListener = listener;
    }

    private View getMenuView() {
        // Gives null unless the one child is a ViewGroup with at least two children, so a row
        // without a menu never opens past 0.
        ViewGroup row = getChildCount() > 0 && getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : null;
        return row == null || row.getChildCount() < 2 ? null : row.getChildAt(row.getChildCount() - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            View content = ((ViewGroup) getChildAt(0)).getChildAt(0);
            // Set before super measures, so the child row comes out wider than this view by the
            // menu's width, and that extra width is what can be scrolled.
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && slidingButtonListener != null) {
            // Fires on every down touch, before this row handles the gesture, so the listener can
            // shut any other open row.
            slidingButtonListener.closeOtherMenus(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lets the scroll view finish its own up or cancel handling first, then replaces any
            // fling with a snap; e.g. a 160 px menu opens when released at scrollX 80 or more and
            // closes at 79.
            super.onTouchEvent(ev);
            View menu = getMenuView();
            if (menu != null && getScrollX() >= menu.getWidth() / 2) {
                open();
            } else {
                close();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        View menu = getMenuView();
        smoothScrollTo(menu == null ? 0 : menu.getWidth(), 0);
        if (slidingButtonListener != null) {
            slidingButtonListener.onMenuIsOpen(this);
        }
    }

    public void close() {
        smoothScrollTo(0, 0);
    }

    public interface SlidingButtonListener {
        void onMenuIsOpen(View view);

        void closeOtherMenus(SlidingLayoutView slidingButtonView);
    }
}

package com.obmetia.baseliabrary.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout manager the app's lists are laid out with.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Arguments go straight to GridLayoutManager. In a vertical grid, spanCount is the number of
     * columns.
     */
    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

// Stand-in for GeneralRoundView's GeneralRoundFrameLayout (com.minminaya.widget, not served by any registry): a plain
// FrameLayout; the rounded clipping of the original is drawing only and is not rebuilt.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeneralRoundFrameLayout extends FrameLayout {

    public GeneralRoundFrameLayout(Context context) {
        super(context);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

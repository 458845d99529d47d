/*
 * Classic pull-to-refresh header whose onFinishInflate, after the parent has built its views,
 * resizes both the title and the last-update text to 20 mm converted to pixels by AutoSize,
 * applied in raw pixel units.
 */
package com.obmetia.baseliabrary.ui.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.scwang.smart.refresh.header.ClassicsHeader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyClassicsHeader extends ClassicsHeader {
    public MyClassicsHeader(Context context) {
        super(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(getContext(), 20));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(getContext(), 20));
    }
}

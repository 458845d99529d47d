package com.obmetia.baseliabrary.ui.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * ClassicsFooter from the SmartRefresh library, with its title text resized once the view is
 * inflated so it follows AutoSize's millimetre scaling.
 */
public class MyClassicsFooter extends ClassicsFooter {
    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate() so it overrides the size the parent applied. The
        // value is 20 mm converted to px by AutoSize, then passed with the PX unit.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(getContext(), 20));
    }
}

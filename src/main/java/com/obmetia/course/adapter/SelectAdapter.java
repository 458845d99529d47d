/*
 * Binds selectable rows: each shows a checkbox set from the item's checked flag and the name of
 * the error-type bean it wraps. On the owner's ON_DESTROY, the public logoView has its bitmap
 * cleared if a caller set one.
 */
package com.obmetia.course.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CommonSelectBean;
import com.obmetia.course.bean.ErrorTypeBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 选择 Adapter
 */
public class SelectAdapter extends BaseQuickAdapter<CommonSelectBean, BaseViewHolder> implements LifecycleObserver {
    public ImageView logoView;

    public SelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // logoView is only assigned from outside, so it may still be null here.
        if (logoView != null) {
            logoView.setImageBitmap(null);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSelectBean selectBean, int position) {
        CheckBox selectCB = helper.getView(R.id.select_cb);
        TextView contentTV = helper.getView(R.id.content_tv);

        // Set on every bind, so a recycled checkbox shows this item's state.
        selectCB.setChecked(selectBean.isChecked());

        // Every item must wrap an ErrorTypeBean.ListBean; any other bean throws ClassCastException
        // here.
        ErrorTypeBean.ListBean listBean = (ErrorTypeBean.ListBean) selectBean.getBean();
        contentTV.setText(AppUtils.nullToEmpty(listBean.getName()));
    }

}

/*
 * Shows teacher names as grid labels, one span each, whose text colour and background drawable
 * depend only on the item's checked flag: white on the base-colour drawable when checked, gray on
 * the gray drawable otherwise.
 */
package com.obmetia.course.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CommonSelectBean;
import com.obmetia.course.bean.TeacherListBean;

import lib.base.adapter.holder.BaseViewHolder;

public class CourseWareTeacherAdapter extends BaseQuickAdapter<CommonSelectBean<TeacherListBean>, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    /**
     * Drawing relies on each item's isChecked rather than on this field, so changing the selected
     * teacher means updating the flags and notifying the adapter.
     */
    public int checkedPosition;

    public CourseWareTeacherAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSelectBean<TeacherListBean> item, int position) {
        TeacherListBean bean = item.getBean();
        TextView name_tv = helper.getView(R.id.name_tv);

        // Colour and background are both set in each branch, so recycled holders never keep the
        // other state.
        if (item.isChecked()) {
            name_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            name_tv.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_28));
        } else {
            name_tv.setTextColor(mContext.getResources().getColor(R.color.color_707275));
            name_tv.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_28));
        }

        name_tv.setText(bean.getName());


    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}

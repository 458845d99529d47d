/*
 * Binds course progress entries into rows that show each entry's title and sort name, with null
 * strings replaced by empty text through AppUtils.nullToEmpty.
 */
package com.obmetia.course.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CourseProgressBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

public class CourseProgressRvAdapter extends BaseQuickAdapter<CourseProgressBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public CourseProgressRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseProgressBean.ListBean item, int position) {
        // Both text views are set on every bind, so recycled holders never keep a previous entry's
        // text.
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.type_tv, AppUtils.nullToEmpty(item.getSort_name()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each item occupies a single span whenever this adapter serves as the span lookup.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}

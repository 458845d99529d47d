/*
 * Binds the user's course rows: title, sort name and creation time. Title and sort name go through
 * nullToEmpty, while the creation time is set as returned. Each call sets all three views, so a
 * recycled row shows no leftover text.
 */
package com.obmetia.course.adapter;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.MyCourseListBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 我的课程界面rv的适配器
 */
public class MyCourseRvAdapter extends BaseQuickAdapter<MyCourseListBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public MyCourseRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCourseListBean.ListBean item, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.type_tv, AppUtils.nullToEmpty(item.getSort_name()));
        // Unlike the two lines above, this value is not passed through nullToEmpty.
        helper.setText(R.id.time_tv, item.getCreated_at());
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //在这里可以做清空、释放数据占用的内存
    }
}

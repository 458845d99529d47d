/*
 * Binds material rows with a title, a size line and a format line, where each line is its string
 * resource with the value appended. start_tv is registered for child clicks, so taps on it reach
 * the item-child listener set by the owner.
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
import com.obmetia.course.bean.MyLibraryBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 我的资料界面rv的适配器
 */
public class MyLibraryRvAdapter extends BaseQuickAdapter<MyLibraryBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public MyLibraryRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MyLibraryBean.ListBean item, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));
        // The value follows the resource text directly, so a size of 3 shows as
        // library_count_left's text then 3.
        helper.setText(R.id.number_tv, mContext.getString(R.string.library_count_left)+item.getSize());
        helper.setText(R.id.time_tv, mContext.getString(R.string.library_type_left)+item.getFormat());
        // Registration happens on every bind, so recycled rows keep forwarding start_tv taps.
        helper.addOnClickListener(R.id.start_tv);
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

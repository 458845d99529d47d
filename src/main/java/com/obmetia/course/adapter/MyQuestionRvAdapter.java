/*
 * Binds question-bank rows with a title, sort name, question count and expiry line, and registers
 * start_tv for child clicks so the owner's item-child listener receives taps on it. Title and sort
 * name go through nullToEmpty; the count and expiry are joined to their string resources.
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
import com.obmetia.course.bean.MyQuestionBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 我的题库界面rv的适配器
 */
public class MyQuestionRvAdapter extends BaseQuickAdapter<MyQuestionBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public MyQuestionRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MyQuestionBean.ListBean item, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.type_tv, AppUtils.nullToEmpty(item.getSort_name()));
        // The count follows question_count_left directly; a count of 20 shows as that text then
        // 20.
        helper.setText(R.id.number_tv, mContext.getString(R.string.question_count_left) + item.getQuestion_count());
        // The expiry value sits between question_time_left and time_year, joined left to right
        // with no separators.
        helper.setText(R.id.time_tv, mContext.getString(R.string.question_time_left) + item.getExpire_time() + mContext.getString(R.string.time_year));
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

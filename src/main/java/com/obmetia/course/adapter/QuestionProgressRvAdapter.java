/*
 * Binds progress rows: the title, the answered-over-total count, the error count after a prefix
 * label, and the log time, each set from the bean through the holder.
 */
package com.obmetia.course.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.QuestionProgressBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 题库 进度 list Adapter
 */
public class QuestionProgressRvAdapter extends BaseQuickAdapter<QuestionProgressBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public QuestionProgressRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionProgressBean.ListBean listBean, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(listBean.getTitle()));
        // The expression starts with the do count followed by a string, so Java concatenates
        // rather than adds; 5 done of 20 reads as 5, then the slash text, then 20.
        helper.setText(R.id.questionNum_tv, listBean.getDo_count() + mContext.getString(R.string.slash) + listBean.getQuestion_count());
        // The error count follows the questionProgress_error label as text.
        helper.setText(R.id.errorNum_tv, mContext.getString(R.string.questionProgress_error) + listBean.getError_count());
        helper.setText(R.id.time_tv, listBean.getLog_time());

    }

    /**
     * One grid span per progress row.
     */
    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}

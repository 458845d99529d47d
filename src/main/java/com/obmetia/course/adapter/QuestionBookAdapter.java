/*
 * Binds one book row per item with its title, and hides the divider under the last row so the list
 * ends without a trailing line; the constructor registers the adapter as its own span lookup.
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
import com.obmetia.course.bean.QuestionListBean;

import lib.base.adapter.holder.BaseViewHolder;

/**
 * 题库 题本 Adapter
 */
public class QuestionBookAdapter extends BaseQuickAdapter<QuestionListBean.ListBean.BookListBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public QuestionBookAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionListBean.ListBean.BookListBean bookListBean, int position) {
        TextView titleTV = helper.getView(R.id.title_tv);

        titleTV.setText(bookListBean.getTitle());

        // With three books, only position 2 equals size - 1, so only that row hides line_V; the
        // else branch restores the line on recycled views.
        if (position == getData().size() - 1) {
            helper.setVisible(R.id.line_V, false);
        } else {
            helper.setVisible(R.id.line_V, true);
        }

    }

    /**
     * One grid span per book.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}

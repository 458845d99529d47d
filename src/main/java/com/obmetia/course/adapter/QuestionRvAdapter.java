/*
 * Binds question-package rows, each holding a nested list of its books that starts hidden and is
 * toggled by tapping the row's top area. Every bind builds a fresh one-column grid manager and
 * QuestionBookAdapter for the row's book list, and forwards child clicks to this adapter's
 * listener. Tapping a book opens QuestionDetailActivity with the book id and the package id.
 */
package com.obmetia.course.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.activity.QuestionDetailActivity;
import com.obmetia.course.bean.QuestionListBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 题库 list Adapter
 */
public class QuestionRvAdapter extends BaseQuickAdapter<QuestionListBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public QuestionRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, final QuestionListBean.ListBean listBean, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(listBean.getTitle()));
        helper.setText(R.id.questionNum_tv, AppUtils.nullToEmpty(listBean.getQuestion_count() + mContext.getString(R.string.question_questionNum_right)));
        // Java evaluates left to right, so when both counts are numeric they are summed before the
        // buy_right1 suffix is appended; 10 bought plus 5 gives 15, then the suffix.
        helper.setText(R.id.buyNum_tv, listBean.getBuy_num() + listBean.getFalsify_buy_num() + mContext.getString(R.string.buy_right1));

        final RecyclerView bookRv = helper.getView(R.id.book_rv);
        final RelativeLayout topRL = helper.getView(R.id.top_rl);
        // Reset on every bind, so a recycled row never starts out expanded.
        bookRv.setVisibility(View.GONE);

        // Replacing the manager and the adapter on each bind drops the previous row's book list
        // from a recycled view.
        bookRv.setLayoutManager(new MyGridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false));
        QuestionBookAdapter questionBookAdapter = new QuestionBookAdapter(R.layout.question_book_item);
        bookRv.setHasFixedSize(true);
        // Nested scrolling is off, so the inner list moves with the outer list instead of
        // scrolling on its own.
        bookRv.setNestedScrollingEnabled(false);
        bookRv.setItemViewCacheSize(15);
        questionBookAdapter.bindToRecyclerView(bookRv);
        // Child clicks inside book rows go to whatever item-child listener the outer adapter holds
        // at bind time.
        questionBookAdapter.setOnItemChildClickListener(getOnItemChildClickListener());

        questionBookAdapter.setNewData(listBean.getBook_list());
        questionBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the book by the clicked index from the adapter that fired, and pairs it
                // with this row's package id captured from the enclosing bind.
                if (baseQuickAdapter instanceof QuestionBookAdapter) {
                    QuestionListBean.ListBean.BookListBean bookListBean = ((QuestionBookAdapter) baseQuickAdapter).getData().get(i);
                    mContext.startActivity(new Intent(mContext, QuestionDetailActivity.class)
                            .putExtra("book_id", bookListBean.getId())
                            .putExtra("package_id", listBean.getId()));
                }
            }
        });

        topRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between GONE and VISIBLE; the state lives only in the view, so a rebind
                // collapses the list again.
                if (bookRv.getVisibility() == View.GONE) {
                    bookRv.setVisibility(View.VISIBLE);
                } else {
                    bookRv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}

/*
 * Shows a selectable list of books, writing only each book's title. The constructor registers the
 * adapter as its own span lookup, so every item fills one grid span.
 */
package com.obmetia.course.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.MyQuestionBean;

import lib.base.adapter.holder.BaseViewHolder;

public class BookSelectAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public BookSelectAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }


    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        // The wrapper's bean is cast to a book entry, so every item in this adapter must wrap that
        // type or binding throws ClassCastException.
        helper.setText(R.id.title_tv, ((MyQuestionBean.ListBean.BookListBean) item.getBean()).getTitle());
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}

/*
 * Binds each mistake group to a row that shows its book name above a nested one-column list of its
 * papers. For every bound row, convert builds a new ErrorChildRvAdapter, gives it the group's
 * package id, attaches it to the row's inner RecyclerView and only then hands it the paper list.
 * Child-item child clicks go to whatever item-child listener this adapter holds at bind time; the
 * child's item-click listener does nothing.
 */
package com.obmetia.course.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.bean.MyErrorBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 错题界面rv的适配器
 */
public class ErrorRvAdapter extends BaseQuickAdapter<MyErrorBean.MistakeQuestionBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public ErrorRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MyErrorBean.MistakeQuestionBean item, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getBook_name()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new one-column vertical grid manager is set on every bind, replacing the one a
        // recycled row already had.
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false));
        ErrorChildRvAdapter childAdapter = new ErrorChildRvAdapter(R.layout.errorchild_list_item);
        childAdapter.setPackageId(item.getPackage_id());
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not take part in the outer list's scroll
        // gestures.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        childAdapter.bindToRecyclerView(recyclerView);
        // The listener is read when the row binds, so a listener set on this adapter later only
        // reaches rows bound after that.
        childAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The data goes in last, after the adapter is bound to the view and its listeners are set.
        childAdapter.setNewData(item.getPaper_list());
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

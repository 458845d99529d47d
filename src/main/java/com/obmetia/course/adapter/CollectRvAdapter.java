/*
 * Lists saved questions, showing each one's question text with null as empty text. Taps on a row's
 * look button are reported through the base adapter's child-click listener, and the span lookup
 * gives one span per row.
 */
package com.obmetia.course.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CollectBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 收藏
 */

public class CollectRvAdapter extends BaseQuickAdapter<CollectBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public CollectRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectBean.ListBean item, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getAsk()));
        // Only the look button is registered as a child view, and its taps carry the row position.
        helper.addOnClickListener(R.id.look_tv);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }


}

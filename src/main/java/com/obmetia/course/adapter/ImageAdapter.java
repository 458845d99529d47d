/*
 * Shows image URLs in a grid by loading each one with Glide into logo_iv, passing a null URL as an
 * empty string. The constructor registers the adapter as its own span lookup.
 */
package com.obmetia.course.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.bumptech.glide.Glide;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 图片适配器
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public ImageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, String item, int position) {
        // Glide is bound to the adapter's context, and each bind starts a new load into the
        // recycled ImageView.
        Glide.with(mContext).load(AppUtils.nullToEmpty(item)).into((ImageView) helper.getView(R.id.logo_iv));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each image takes one span of the grid.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //在这里可以做清空、释放数据占用的内存
    }
}

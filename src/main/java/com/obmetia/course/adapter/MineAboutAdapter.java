/*
 * Binds icon-and-title rows, loading the icon from a drawable resource id, or from the item's URL
 * when that id is -1. The constructor registers the adapter as its own span lookup, so each row
 * takes one span.
 */
package com.obmetia.course.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.MineAboutBean;
import com.bumptech.glide.Glide;

import lib.base.adapter.holder.BaseViewHolder;

/**
 * 公共rv适配器
 */
public class MineAboutAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public MineAboutAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MineAboutBean item, int position) {
        // -1 marks an item with no local drawable; any other value goes to Glide as a resource id.
        Glide.with(mContext).load(item.getResouceId() == -1 ? item.getUrl() : item.getResouceId()).into((ImageView) helper.getView(R.id.logo_iv));
        ((TextView)helper.getView(R.id.title_tv)).setText(item.getTitle());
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

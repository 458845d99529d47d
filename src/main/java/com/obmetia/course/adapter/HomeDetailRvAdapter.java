/*
 * Binds course package cards with a cover image, a title, a price shown after the rmb string, and
 * a purchase line. The purchase line is built from the two buy counts followed by the buy_right1
 * string. Every value is set again on each bind, so recycled cards carry nothing over.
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
import com.obmetia.course.bean.CoursePackageBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 首页详情界面rv的适配器
 */
public class HomeDetailRvAdapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public HomeDetailRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CoursePackageBean item, int position) {
        // The image is loaded with the adapter's context into bg_iv.
        helper.loadImage(R.id.bg_iv, mContext, item.getImage());
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));
        // nullToEmpty gets the joined text, which always begins with the rmb string.
        helper.setText(R.id.price_tv, AppUtils.nullToEmpty(mContext.getString(R.string.rmb) + item.getPrice()));
        helper.setText(R.id.number_tv, item.getBuy_num() + item.getFalsify_buy_num() + mContext.getString(R.string.buy_right1));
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

/*
 * Binds category tabs whose label comes either from a SonBean's name or from a plain String. Each
 * row is then styled by its selected flag: selected rows show the indicator view and bold black
 * text at 30 mm, while the others hide it and use normal grey text at 26 mm. The constructor
 * registers the adapter as its own span lookup, giving each tab one span.
 */
package com.obmetia.course.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 首页分类界面rv的适配器
 */
public class HomeClassifyAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public HomeClassifyAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        TextView classifyTV = helper.getView(R.id.classify_tv);
        Object bean = item.getBean();
        // For any other bean type the label keeps whatever text this recycled view showed before.
        if (bean instanceof HomeClassifyBean.ListBean.SonBean) {
            HomeClassifyBean.ListBean.SonBean sonBean = (HomeClassifyBean.ListBean.SonBean) bean;
            classifyTV.setText(AppUtils.nullToEmpty(sonBean.getName()));
        } else if (bean instanceof String) {
            classifyTV.setText(AppUtils.nullToEmpty((String) bean));
        }
        // Both branches set all four properties, so a recycled view never keeps parts of the other
        // state's look.
        if (item.isSelect()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            classifyTV.setTextColor(mContext.getResources().getColor(R.color.base_black));
            classifyTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The size is set on the Paint in pixels, converted from 30 mm by AutoSizeUtils,
            // instead of through TextView.setTextSize.
            classifyTV.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 30));
        } else {
            // INVISIBLE keeps the indicator's space, so the layout does not shift when selection
            // changes.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            classifyTV.setTextColor(mContext.getResources().getColor(R.color.base_gray));
            classifyTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            classifyTV.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 26));
        }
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

/*
 * Binds category tabs whose item wraps either a sub-category bean or a plain string label, and
 * styles each tab by the item's select flag. The selected tab shows its indicator view with bold
 * black text, while the others hide the indicator and use normal grey text. The constructor
 * registers the adapter as its own span lookup.
 */
package com.obmetia.course.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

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
 * 分类 Tab Adapter
 */
public class TabAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public TabAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean categoriesSelectBean, int position) {
        TextView classifyTV = helper.getView(R.id.classify_tv);

        // A bean of any other type leaves the label as it was.
        Object bean = categoriesSelectBean.getBean();
        if (bean instanceof HomeClassifyBean.ListBean.SonBean) {
            classifyTV.setText(AppUtils.nullToEmpty(((HomeClassifyBean.ListBean.SonBean) bean).getName()));
        } else if (bean instanceof String) {
            classifyTV.setText(AppUtils.nullToEmpty((String) bean));
        }

        if (categoriesSelectBean.isSelect()) {
            // The selected and unselected branches each set all four properties, so a recycled tab
            // carries nothing over.
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            classifyTV.setTextColor(mContext.getResources().getColor(R.color.base_black));
            classifyTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Size is set on the paint in pixels converted from 28 mm units through AutoSizeUtils,
            // the same in both states, so selection changes only weight and colour.
            classifyTV.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so tabs do not shift when
            // the selection moves.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            classifyTV.setTextColor(mContext.getResources().getColor(R.color.base_gray));
            classifyTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            classifyTV.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
        }

    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}

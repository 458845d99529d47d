/*
 * Binds each learn_coin package option to a cell showing the coin amount and its price. The price
 * is prefixed with the currency string and formatted by DecimalUtils. A selected or unselected
 * look comes from the wrapper's select flag. The constructor registers the adapter as its own span
 * lookup, with one span per option.
 */
package com.obmetia.course.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.LearnCoinPriceBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;
import app.pay.DecimalUtils;

public class ChargeSelectAdapter extends BaseQuickAdapter<CategoriesSelectBean<LearnCoinPriceBean.ListBean>, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public ChargeSelectAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }


    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean<LearnCoinPriceBean.ListBean> item, int position) {
        TextView classify_tv = helper.getView(R.id.classify_tv);
        RelativeLayout total_rl = helper.getView(R.id.total_rl);
        TextView price_tv = helper.getView(R.id.price_tv);

        // The wrapper is typed by its generic parameter, so the bean needs no cast here.
        LearnCoinPriceBean.ListBean bean = item.getBean();
        classify_tv.setText(AppUtils.nullToEmpty(bean.getLearn_coin()));
        price_tv.setText(mContext.getString(R.string.rmb) + DecimalUtils.formatDecimal(bean.getPrice()));
        // Both branches set the check icon, the text color and the border, so a recycled cell
        // never keeps another option's selection look. INVISIBLE keeps the icon's space, so the
        // layout doesn't shift when selection changes.
        if (item.isSelect()) {
            helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
            classify_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            total_rl.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_null_w2_16));
        } else {
            helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
            classify_tv.setTextColor(mContext.getResources().getColor(R.color.base_black));
            total_rl.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_w2_16));
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}

/*
 * Binds order rows. Creation time, price with a currency prefix and name are set for every row,
 * while the status code picks the status label, the logo state, the colours and whether the bottom
 * bar shows. Status 1 keeps the bar and normal colours, status 2 hides the bar, and status 3 hides
 * it and greys the title, status and price. setLogoIcon turns the order type and that enabled flag
 * into one of four drawables. The cancel and pay views are registered so that their taps reach the
 * adapter's item-child click listener.
 */
package com.obmetia.course.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.OrderListBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 订单页 Rv Adapter
 */
public class OrderRvAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public int maxLines = 1;

    public OrderRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderListBean.ListBean listBean, int position) {
        TextView titleTV = helper.getView(R.id.title_tv);
        TextView contentTV = helper.getView(R.id.content_tv);
        TextView statusTV = helper.getView(R.id.status_tv);
        TextView priceTV = helper.getView(R.id.price_tv);
        LinearLayout bottomLL = helper.getView(R.id.bottom_ll);

        contentTV.setText(AppUtils.nullToEmpty(listBean.getCreated_at()));  //添加时间
        priceTV.setText(mContext.getString(R.string.rmb) + AppUtils.nullToEmpty(listBean.getPrice()));  //订单价格

        // Status sets the label, the icon, the bar and three colours together; each of the three
        // branches sets all of them, so a recycled row drops the prior row's look.
        int status = listBean.getStatus();
        int type = listBean.getType();
        if (status == 1) {
            statusTV.setText(mContext.getString(R.string.pay_status1));
            setLogoIcon(helper, type, true);
            // Only status 1 shows the bottom bar.
            bottomLL.setVisibility(View.VISIBLE);

            titleTV.setTextColor(mContext.getResources().getColor(R.color.base_black));
            statusTV.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            priceTV.setTextColor(mContext.getResources().getColor(R.color.base_black));
        } else if (status == 2) {
            statusTV.setText(mContext.getString(R.string.pay_status2));
            setLogoIcon(helper, type, true);
            bottomLL.setVisibility(View.GONE);

            titleTV.setTextColor(mContext.getResources().getColor(R.color.base_black));
            statusTV.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            priceTV.setTextColor(mContext.getResources().getColor(R.color.base_black));
        } else if (status == 3) {
            statusTV.setText(mContext.getString(R.string.pay_status3));
            setLogoIcon(helper, type, false);
            bottomLL.setVisibility(View.GONE);

            // Status 3 is the only greyed state, and its icon is the disabled variant too.
            titleTV.setTextColor(mContext.getResources().getColor(R.color.color_A4A9AD));
            statusTV.setTextColor(mContext.getResources().getColor(R.color.color_A4A9AD));
            priceTV.setTextColor(mContext.getResources().getColor(R.color.color_A4A9AD));
        }

        titleTV.setText(AppUtils.nullToEmpty(listBean.getName()));   //订单名称
        // Registered on every bind; taps on these child views go to the item-child click listener
        // set on this adapter, together with the row position.
        helper.addOnClickListener(R.id.cancel_tv);
        helper.addOnClickListener(R.id.pay_tv);


    }

    /**
     * Type 3 uses the tk icon and every other type the kc one; when disabled, type 3 shows
     * icon_order_tk_grey_1 and other types show icon_order_tk_grey.
     */
    private void setLogoIcon(BaseViewHolder helper, int type, boolean enabled) {
        if (type == 3) {
            if (enabled) {
                helper.setImageDrawable(R.id.logo_iv, mContext.getResources().getDrawable(R.drawable.icon_order_tk));
            } else {
                helper.setImageDrawable(R.id.logo_iv, mContext.getResources().getDrawable(R.drawable.icon_order_tk_grey_1));
            }
        } else {
            if (enabled) {
                helper.setImageDrawable(R.id.logo_iv, mContext.getResources().getDrawable(R.drawable.icon_order_kc));
            } else {
                helper.setImageDrawable(R.id.logo_iv, mContext.getResources().getDrawable(R.drawable.icon_order_tk_grey));
            }
        }


    }

    /**
     * One grid span per order row.
     */
    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}

/*
 * Shows one order. init asks OrderPresenter for the order whose id was passed in, and
 * showOrderInfo writes the reply's fields into the text views. The other OrderView callbacks are
 * left empty, because this screen shows only one order.
 */
package com.obmetia.course.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.R;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.OrderPresenter;

import app.pay.AppUtils;
import app.view.OrderView;

/**
 * 订单详情: shows the order given by the "id" extra (user_center/orderInfo).
 */
public class OrderDetailActivity extends BaseActivity<OrderPresenter<OrderView>, OrderView> implements OrderView {

    @Override
    public OrderPresenter<OrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void init() throws Exception {
        super.init();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.order_detail_title));
        findViewById(R.id.back_img).setOnClickListener(v -> closeActivity());
        // A missing "id" extra gives -1, and that value is still passed to loadOrderInfo.
        presenter.loadOrderInfo(getIntent().getIntExtra("id", -1));
    }

    @Override
    public void showOrderInfo(OrderInfoBean order) {
        // Status 1 shows pay_status1 and 2 shows pay_status2. Any other value, for example 0 or 3,
        // shows pay_status3. Each text field goes through nullToEmpty, and the price gets the rmb
        // string in front of it.
        int status = order.getStatus();
        ((TextView) findViewById(R.id.title_tv)).setText(AppUtils.nullToEmpty(order.getName()));
        ((TextView) findViewById(R.id.status_tv)).setText(getString(status == 1 ? R.string.pay_status1
                : status == 2 ? R.string.pay_status2 : R.string.pay_status3));
        ((TextView) findViewById(R.id.price_tv)).setText(getString(R.string.rmb) + AppUtils.nullToEmpty(order.getPrice()));
        ((TextView) findViewById(R.id.order_tv)).setText(AppUtils.nullToEmpty(order.getOrder_sn()));
        ((TextView) findViewById(R.id.time_tv)).setText(AppUtils.nullToEmpty(order.getCreated_at()));
        ((TextView) findViewById(R.id.payTime_tv)).setText(AppUtils.nullToEmpty(order.getPay_time()));
    }

    /**
     * Empty: nothing on this screen cancels an order.
     */
    @Override
    public void onOrderCancelled(EmptyBean emptyBean, int orderStatus) {
    }

    /**
     * Empty: this screen shows no order list.
     */
    @Override
    public void showOrderList(OrderListBean orderListBean) {
    }

    /**
     * Empty: a failed load leaves the views as they were.
     */
    @Override
    public void onOrderLoadFailed(String key, String keyType) {
    }
}

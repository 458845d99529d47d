/*
 * Runs the coin top-up flow. initViews builds a three-column grid of prices with single selection,
 * plus the pay-type rows and the commit button. init sets WeChat as the default and loads the
 * prices. On commit the selected price goes to createOrder. The returned order id goes to
 * payOrder, and the reply's result goes to startPay. The payType field carries the chosen method
 * through each of these steps.
 */
package com.obmetia.course.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.ChargeSelectAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.LearnCoinPriceBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.ConfirmOrderPresenter;

import app.pay.StringUtils;
import app.view.LearnCoinView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学币充值: pick a learning-coin price, then an order of type 4 (foreign_id = the price id) is created and paid
 * with WeChat (pay_type 2) or Alipay (pay_type 1). A finished payment closes the screen with result 3.
 */
public class PayChargeActivity extends BaseActivity<ConfirmOrderPresenter<LearnCoinView>, LearnCoinView> implements LearnCoinView {
    public ChargeSelectAdapter adapter;
    public CheckBox wechatPayCb;
    public CheckBox aliPayCb;
    /**
     * 2 means WeChat and 1 means Alipay. The field is read both when payOrder is called and when
     * startPay is called, and each reads it at that moment.
     */
    public int payType;

    @Override
    public ConfirmOrderPresenter<LearnCoinView> createPresenter() {
        return new ConfirmOrderPresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycharge);
    }

    @Override
    public void initViews() {
        super.initViews();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        adapter = new ChargeSelectAdapter(R.layout.charge_select_item);
        adapter.bindToRecyclerView(recyclerView);
        // Single selection: the tapped row is marked, every other row is cleared, and then the
        // whole grid is redrawn.
        adapter.setOnItemClickListener((a, view, position) -> {
            List<CategoriesSelectBean<LearnCoinPriceBean.ListBean>> items = adapter.getData();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        wechatPayCb = findViewById(R.id.wechatPay_cb);
        aliPayCb = findViewById(R.id.aliPay_cb);
        findViewById(R.id.wechatPay_ll).setOnClickListener(v -> selectPayType(2));
        findViewById(R.id.aliPay_ll).setOnClickListener(v -> selectPayType(1));
        findViewById(R.id.commit_tv).setOnClickListener(v -> createOrder());
        findViewById(R.id.back_img).setOnClickListener(v -> closeActivity());
    }

    @Override
    public void init() throws Exception {
        super.init();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.charge_title));
        // WeChat is checked before the user taps anything.
        selectPayType(2);
        presenter.loadLearnCoinPrice();
    }

    /**
     * Both boxes are set on every call, so a type of 1 or 2 leaves exactly one of them checked.
     */
    private void selectPayType(int type) {
        payType = type;
        wechatPayCb.setChecked(type == 2);
        aliPayCb.setChecked(type == 1);
    }

    /**
     * Sends the price id of the first selected row. If no row is selected, it only shows the
     * charge_select_hint toast and makes no request.
     */
    private void createOrder() {
        for (CategoriesSelectBean<LearnCoinPriceBean.ListBean> item : adapter.getData()) {
            if (item.isSelect()) {
                presenter.createOrder(item.getBean().getId(), 4);
                return;
            }
        }
        showToast(getString(R.string.charge_select_hint), 0, 0);
    }

    @Override
    public void showLearnCoinPrice(LearnCoinPriceBean bean) {
        // The first price starts selected, because items is empty only while that first price is
        // being added. Prices A, B, C get the flags true, false, false. A null list gives an empty
        // grid.
        List<CategoriesSelectBean<LearnCoinPriceBean.ListBean>> items = new ArrayList<>();
        if (bean.getList() != null) {
            for (LearnCoinPriceBean.ListBean price : bean.getList()) {
                items.add(new CategoriesSelectBean<>(price, items.isEmpty()));
            }
        }
        adapter.setNewData(items);
    }

    @Override
    public void onCreateOrder(CreateOrderBean bean) {
        // A blank order id stops the flow here, with no message.
        if (StringUtils.isNotBlank(bean.getOrder_id())) {
            presenter.payOrder(bean.getOrder_id(), payType);
        }
    }

    @Override
    public void onPayOrder(PayOrderBean bean) {
        // The pay request used payType, and startPay gets the same payType along with the reply's
        // result.
        startPay(bean.getResult(), payType);
    }

    @Override
    public void onPaySuccess() {
        setResult(3);
        closeActivity();
    }

    @Override
    public void onPayFailure() {
        showToast(getString(R.string.pay_unfinished), 0, 0);
    }

    /**
     * Empty: this screen does not act on a coin update.
     */
    @Override
    public void onLearnCoinUpdated(EmptyBean bean) {
    }
}

/*
 * Drives the order screen through one shared OrderRequest model and reports to an OrderView. Each
 * method returns early when no view is attached or the model field is null, and hands its
 * subscription to addDisposable. Cancelling reports failures through the general onFailure. Both
 * the list load and the detail load report failures through onOrderLoadFailed, so the view can
 * tell a failed cancel apart from a failed load.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.OrderView;
import app.api2.OrderRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

/**
 * 订单界面
 * <p>
 * {@link BasePresenter}
 */
public class OrderPresenter<T extends ApiCallback> extends BasePresenter {

    /**
     * Public and reassignable, which is why every method checks it for null first.
     */
    public OrderRequest orderModel = new OrderRequest();

    /**
     * Cancels the order; the order id is handed back on success so the view knows which order
     * changed.
     */
    public void cancelOrder(int orderId) {
        if (view.get() == null) {
            return;
        }
        if (orderModel == null) {
            return;
        }
        // The order id is sent as its decimal string; for example, 42 is sent as "42".
        addDisposable(orderModel.cancelOrder(new BaseObserver<EmptyBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<EmptyBean> baseBean) {
                ((OrderView) view.get()).onFailure(code, msg);
            }

            // The order id given to onOrderCancelled comes from the method parameter, not from the
            // response, so the view learns which order changed.
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((OrderView) view.get()).onOrderCancelled(emptyBean, orderId);
            }
        }, String.valueOf(orderId)));
    }


    /**
     * ORDER LIST
     */
    public void loadOrderList(int page, int type) {
        if (view.get() == null) {
            return;
        }
        if (orderModel == null) {
            return;
        }
        // Arguments go as type then page, the reverse of the method's parameters, so
        // loadOrderList(1, 0) sends "0" and then "1".
        addDisposable(orderModel.getOrderList(new BaseObserver<OrderListBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<OrderListBean> baseBean) {
                ((OrderView) view.get()).onOrderLoadFailed(code, msg);
            }

            @Override
            public void onSuccess(OrderListBean orderListBean) {
                ((OrderView) view.get()).showOrderList(orderListBean);
            }
        }, String.valueOf(type), String.valueOf(page)));
    }


    /**
     * ORDER INFO
     */
    public void loadOrderInfo(int orderId) {
        if (view.get() == null) {
            return;
        }
        if (orderModel == null) {
            return;
        }
        addDisposable(orderModel.getOrderInfo(new BaseObserver<OrderInfoBean>() {
            // Shares onOrderLoadFailed with loadOrderList, so the view gets the same callback
            // whichever of the two loads fails.
            @Override
            public void onFailure(String code, String msg, BaseBean<OrderInfoBean> baseBean) {
                ((OrderView) view.get()).onOrderLoadFailed(code, msg);
            }

            @Override
            public void onSuccess(OrderInfoBean infoBean) {
                ((OrderView) view.get()).showOrderInfo(infoBean);
            }
        }, String.valueOf(orderId)));
    }
}

package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;

import app.network.ApiCallback;

public interface OrderView extends ApiCallback {
    void showOrderInfo(OrderInfoBean orderInfoBean);

    /**
     * Passes the int orderId alongside the reply bean, so the screen knows which order was
     * cancelled.
     */
    void onOrderCancelled(EmptyBean emptyBean, int orderId);

    void showOrderList(OrderListBean orderListBean);

    void onOrderLoadFailed(String code, String msg);
}

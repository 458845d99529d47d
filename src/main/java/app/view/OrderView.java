package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;

import app.network.ApiCallback;

public interface OrderView extends ApiCallback {
    void showOrderInfo(OrderInfoBean orderInfoBean);

    /**
     * Passes an int orderStatus alongside the reply bean, so the screen knows which status
     * applied.
     */
    void onOrderStatusChanged(EmptyBean emptyBean, int orderStatus);

    void showOrderList(OrderListBean orderListBean);

    void onOrderAction(String key, String keyType);
}

package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;
import f.a.l0.b_2;

public class OrderRequest extends BaseRequest {

    public b_2 getOrderList(BaseObserver<OrderListBean> observer, String pageNo, String status) {
        // The status filter is forwarded as given; the trailing "10" is fixed.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getOrderList(pageNo, status, "10"), observer);
    }

    public b_2 getOrderInfo(BaseObserver<OrderInfoBean> observer, String orderId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getOrderInfo(orderId), observer);
    }

    /**
     * Returns only an empty bean, so callers learn success or failure from the observer alone.
     */
    public b_2 cancelOrder(BaseObserver<EmptyBean> observer, String orderId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).cancelOrder(orderId), observer);
    }

}

/*
 * Covers order listing, order details and cancellation. Each method passes its strings straight to
 * one CourseApi endpoint and returns the Disposable from the inherited subscribe, keeping no state
 * between calls.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;
import io.reactivex.disposables.Disposable;

public class OrderRequest extends BaseRequest {

    public Disposable getOrderList(BaseObserver<OrderListBean> observer, String type, String page) {
        // The type filter is forwarded as given; the page size is the default one.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).orderList(type, page, MyApplication.defaultPageSize), observer);
    }

    /**
     * Details and cancellation both key on the same orderId string; cancellation answers with an
     * EmptyBean instead of order data.
     */
    public Disposable getOrderInfo(BaseObserver<OrderInfoBean> observer, String orderId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getuserorderInfo(orderId), observer);
    }

    public Disposable cancelOrder(BaseObserver<EmptyBean> observer, String orderId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).cancleOrder(orderId), observer);
    }

}

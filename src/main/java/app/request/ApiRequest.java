/*
 * Thin request layer. Each method gets a CourseApi proxy from the application-wide service
 * manager, calls one endpoint with the given arguments, and passes the stream and the caller's
 * observer to the inherited subscribe. The observer's type parameter fixes the content type of
 * each endpoint. Server codes are interpreted by BaseObserver, not here, and the class keeps no
 * state.
 */
package app.request;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.BaseDataBean;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.OtherLoginBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.bean.SinglePageBean;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import io.reactivex.disposables.Disposable;

/**
 * Each call builds a service from the shared service manager and hands the request to subscribe;
 * the returned Disposable lets the caller cancel it.
 */
public class ApiRequest extends BaseRequest {

    public Disposable getBaseData(BaseObserver<BaseDataBean> observer) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getInitialData(), observer);
    }

    public Disposable sendVerifyCode(BaseObserver<EmptyBean> observer, String mobile, String event) {
        // mobile and event are forwarded unchanged to getCode; only the envelope code shows the
        // outcome, since the content type is EmptyBean.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCode(mobile, event), observer);
    }

    public Disposable getUserInfo(BaseObserver<UserInfoBean> observer) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getuserInfo(), observer);
    }

    public Disposable createOrder(BaseObserver<CreateOrderBean> observer, String goods_id, String type) {
        // The resulting CreateOrderBean is where a later payOrder call gets its orderId.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).createOrder(goods_id, type), observer);
    }

    public Disposable otherLogin(BaseObserver<OtherLoginBean> observer, String platform, String openid, String unionid) {
        // platform, openid and unionid are forwarded as given to the third-party login endpoint.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).otherLogin(platform, openid, unionid), observer);
    }

    public Disposable payOrder(BaseObserver<PayOrderBean> observer, String orderId, String payType, String type) {
        // orderId is taken from an earlier createOrder result; payType and type are forwarded
        // as given.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getOrderPay(orderId, payType, type), observer);
    }

    public Disposable getHomeClassify(BaseObserver<HomeClassifyBean> observer) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getClassify(), observer);
    }

    public Disposable getSinglePage(BaseObserver<SinglePageBean> observer, String name) {
        // name picks which single page the server returns.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getSinglePage(name), observer);
    }

}

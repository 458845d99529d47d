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
        // The observer gets the unwrapped body through BaseObserver, so its type must match what
        // CourseApi declares for the call.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getInitialData(), observer);
    }

    public Disposable sendVerifyCode(BaseObserver<EmptyBean> observer, String mobile, String captcha) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCode(mobile, captcha), observer);
    }

    public Disposable getUserInfo(BaseObserver<UserInfoBean> observer) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getuserInfo(), observer);
    }

    public Disposable createOrder(BaseObserver<CreateOrderBean> observer, String goods_id, String type) {
        // goods_id and type are passed on unchanged; nothing here checks them.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).createOrder(goods_id, type), observer);
    }

    public Disposable otherLogin(BaseObserver<OtherLoginBean> observer, String mobile, String captcha, String open_id) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).otherLogin(mobile, captcha, open_id), observer);
    }

    public Disposable payOrder(BaseObserver<PayOrderBean> observer, String orderNumber, String type, String service) {
        // orderNumber is taken from an earlier createOrder result; service and type are forwarded
        // as given.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getOrderPay(orderNumber, type, service), observer);
    }

    public Disposable getHomeClassify(BaseObserver<HomeClassifyBean> observer) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getClassify(), observer);
    }

    public Disposable getSinglePage(BaseObserver<SinglePageBean> observer, String type) {
        // type picks which single page the server returns.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getSinglePage(type), observer);
    }

}

/*
 * Wraps the account endpoints of CourseApi. Each method looks up the service from
 * MyApplication.serviceManager, passes the endpoint's result and the caller's observer to the
 * inherited subscribe, and returns the Disposable it gives back. The caller keeps that Disposable
 * to stop listening for the response. No state is kept between calls.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.AuthBean;
import com.obmetia.course.bean.SetPsBean;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class AuthRequest extends BaseRequest {

    /**
     * Calls the login endpoint with the mobile number and password.
     */
    public Disposable login(BaseObserver<SetPsBean> observer, String mobile, String password) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).login(mobile, password), observer);
    }

    /**
     * Calls the fast-login endpoint, sending the mobile number with a code.
     */
    public Disposable fastLogin(BaseObserver<SetPsBean> observer, String mobile, String code) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).fastLogin(mobile, code), observer);
    }

    /**
     * Takes no arguments; the response reaches the observer as an AuthBean.
     */
    public Disposable auth(BaseObserver<AuthBean> observer) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getAliPayAuthInfo(), observer);
    }

    /**
     * Unlike the other methods, this one accepts a plain DisposableObserver. It sends the token
     * together with a fixed absolute endpoint address and two fixed string values.
     */
    public Disposable fetchAccessToken(DisposableObserver observer, String accessToken) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class)
                .getWXUnionid("https://api.weixin.qq.com/sns/oauth2/access_token", accessToken,"1","json"), observer);
    }

}

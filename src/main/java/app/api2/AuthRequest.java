package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.AuthBean;
import com.obmetia.course.bean.SetPsBean;
import f.a.l0.b_2;
import f.a.r0.e_2;

public class AuthRequest extends BaseRequest {

    /**
     * Despite its name this calls the login endpoint with the mobile number and password.
     */
    public b_2 setPassword(BaseObserver<SetPsBean> observer, String mobile, String password) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).login(mobile, password), observer);
    }

    /**
     * Despite its name this calls the fast-login endpoint, sending the mobile number with a code.
     */
    public b_2 resetPassword(BaseObserver<SetPsBean> observer, String mobile, String code) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).fastLogin(mobile, code), observer);
    }

    public b_2 auth(BaseObserver<AuthBean> observer) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getAlipayAuthInfo(), observer);
    }

    /**
     * The full WeChat token URL is passed in, so this request does not go to the usual base host.
     */
    public b_2 fetchAccessToken(e_2 observer, String appId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class)
                .fetchWeChatUserInfo("https://api.weixin.qq.com/sns/oauth2/access_token", appId,"1","json"), observer);
    }

}

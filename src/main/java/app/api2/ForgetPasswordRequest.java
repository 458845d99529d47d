package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.ForgetBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import f.a.l0.b_2;
import lib.request.BaseRequest;

public class ForgetPasswordRequest extends BaseRequest {

    /**
     * 忘记密码
     *
     * @param observer 结果观察者
     * @param mobile   手机号
     * @param score    验证码
     * @return 订阅句柄
     */
    public b_2 forgetPassword(BaseObserver<ForgetBean> observer, String mobile, String score) {
        // No token is sent, since the user is not signed in. The ForgetBean result carries what
        // the next step needs.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).requestPasswordReset(mobile, score), observer);
    }


    /**
     * 验证手机号
     *
     * @param observer 结果观察者
     * @param token    标识
     * @param mobile   手机号
     * @return 订阅句柄
     */
    public b_2 sendVerifyCode(BaseObserver<EmptyBean> observer, String token, String mobile) {
        // Asks for a registration code for the mobile, sent together with the current token.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).requestRegisterCode(token, mobile), observer);
    }

    /**
     * 重置密码
     *
     * @param observer 结果观察者
     * @param token    标识
     * @param mobile   手机号
     * @param score    验证码
     * @return 订阅句柄
     */
    public b_2 resetPassword(BaseObserver<ForgetBean> observer, String token, String mobile, String score) {
        // Goes to bindAuth with the token, mobile and code, and returns a ForgetBean.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).bindAuth(token, mobile, score), observer);
    }

    /**
     * @param observer 结果观察者
     * @param access_token 标识
     * @param openid 标识
     * @param type 类型
     * @return 订阅句柄
     */
    public b_2 sendVerifyCodeByType(BaseObserver<EmptyBean> observer, String access_token, String openid,String type) {
        // Passes the third-party access_token and openid along with type to bindMobile.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).bindMobile(access_token, openid,type), observer);
    }

}

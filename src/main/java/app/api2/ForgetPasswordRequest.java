package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.ForgetBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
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
    public Disposable forgetPassword(BaseObserver<ForgetBean> observer, String mobile, String score) {
        // No token is sent, since the user is not signed in. The ForgetBean result carries what
        // the next step needs.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).forget(mobile, score), observer);
    }


    /**
     * 发送验证码
     *
     * @param observer 结果观察者
     * @param token    手机号
     * @param mobile   事件
     * @return 订阅句柄
     */
    public Disposable sendVerifyCode(BaseObserver<EmptyBean> observer, String token, String mobile) {
        // Asks for a registration code for the mobile, sent together with the current token.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCode(token, mobile), observer);
    }

    /**
     * 授权账号绑定手机号
     *
     * @param observer 结果观察者
     * @param token    手机号
     * @param mobile   类型
     * @param score    授权账号id
     * @return 订阅句柄
     */
    public Disposable bindAuth(BaseObserver<ForgetBean> observer, String token, String mobile, String score) {
        // Goes to bindAuth with the token, mobile and code, and returns a ForgetBean.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).bindAuth(token, mobile, score), observer);
    }

    /**
     * @param observer 结果观察者
     * @param access_token 平台id
     * @param openid 手机号
     * @param type 验证码
     * @return 订阅句柄
     */
    public Disposable bindMobile(BaseObserver<EmptyBean> observer, String access_token, String openid,String type) {
        // Passes the third-party access_token and openid along with type to bindMobile.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).bindMobile(access_token, openid,type), observer);
    }

    /**
     * 注册第一步
     *
     * @param observer 结果观察者
     * @param mobile   手机号
     * @param code     验证码
     * @return 订阅句柄
     */
    public Disposable register(BaseObserver<EmptyBean> observer, String mobile, String code) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).register(mobile, code), observer);
    }

}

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
     * @param code     验证码
     * @return 订阅句柄
     */
    public Disposable forgetPassword(BaseObserver<ForgetBean> observer, String mobile, String code) {
        // No token is sent, since the user is not signed in. The ForgetBean result carries what
        // the next step needs.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).forget(mobile, code), observer);
    }


    /**
     * 发送验证码
     *
     * @param observer 结果观察者
     * @param mobile   手机号
     * @param event    事件
     * @return 订阅句柄
     */
    public Disposable sendVerifyCode(BaseObserver<EmptyBean> observer, String mobile, String event) {
        // Asks for a code for the mobile, sent together with the event it is for.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCode(mobile, event), observer);
    }

    /**
     * 授权账号绑定手机号
     *
     * @param observer 结果观察者
     * @param mobile   手机号
     * @param type     类型
     * @param id       授权账号id
     * @return 订阅句柄
     */
    public Disposable bindAuth(BaseObserver<ForgetBean> observer, String mobile, String type, String id) {
        // Goes to bindAuth with the mobile, type and id, and returns a ForgetBean.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).bindAuth(mobile, type, id), observer);
    }

    /**
     * @param observer 结果观察者
     * @param platformId 平台id
     * @param mobile 手机号
     * @param code 验证码
     * @return 订阅句柄
     */
    public Disposable bindMobile(BaseObserver<EmptyBean> observer, String platformId, String mobile,String code) {
        // Passes the third-party platform id along with the mobile and code to bindMobile.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).bindMobile(platformId, mobile,code), observer);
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

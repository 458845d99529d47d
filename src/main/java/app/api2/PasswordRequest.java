package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.SetPsBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class PasswordRequest extends BaseRequest {

    /**
     * 重置密码
     * @param observer 结果观察者
     * @param mobile 手机号
     * @param code 验证码
     * @param password 新密码
     * @param repassword 确认新密码
     * @return 订阅句柄
     */
    public Disposable resetPassword(BaseObserver<EmptyBean> observer, String mobile, String code, String password, String repassword) {
        // The code and both new entries are sent as given. Any comparison of the two new
        // entries is left to the server.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).resetPassword(mobile, code, password, repassword), observer);
    }

    /**
     * 设置密码
     *
     * @param observer 结果观察者
     * @param mobile   手机号
     * @param code     验证码
     * @param password 新密码
     * @param repassword 确认新密码
     * @return 订阅句柄
     */
    public Disposable setPassword(BaseObserver<SetPsBean> observer, String mobile, String code,
                                  String password, String repassword) {
        // Sent through registerStepTwo, so setting a password here is part of finishing
        // registration.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).setPsw(mobile, code, password, repassword), observer);

    }

    /**
     * 绑定密码
     *
     * @param observer 结果观察者
     * @param platformId 平台id
     * @param mobile   手机号
     * @param code     验证码
     * @param password 新密码
     * @param repassword 确认新密码
     * @return 订阅句柄
     */
    public Disposable bindPassword(BaseObserver<EmptyBean> observer, String platformId,
                                  String mobile, String code,
                                  String password, String repassword) {
        // Sends the platform id, mobile, code and the new password twice in a single
        // bindPassword call.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).bindPassWord(platformId, mobile, code, password, repassword), observer);
    }


}

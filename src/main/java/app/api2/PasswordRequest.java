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
     * @param token 手机号
     * @param oldPs 验证码
     * @param prePs 新密码
     * @param prePs2 确认新密码
     * @return 订阅句柄
     */
    public Disposable resetPassword(BaseObserver<EmptyBean> observer, String token, String oldPs, String prePs, String prePs2) {
        // The code and both new entries are sent as given. Any comparison of the two new
        // entries is left to the server.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).resetPassword(token, oldPs, prePs, prePs2), observer);
    }

    /**
     * 设置密码
     *
     * @param observer 结果观察者
     * @param token    手机号
     * @param password 验证码
     * @param score    新密码
     * @param authKey  确认新密码
     * @return 订阅句柄
     */
    public Disposable setPassword(BaseObserver<SetPsBean> observer, String token, String password,
                                  String score, String authKey) {
        // Sent through registerStepTwo, so setting a password here is part of finishing
        // registration.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).setPsw(token, password, score, authKey), observer);

    }

    /**
     * 绑定密码
     *
     * @param observer 结果观察者
     * @param token    平台id
     * @param oldPs    手机号
     * @param password 验证码
     * @param score    新密码
     * @param authKey  确认新密码
     * @return 订阅句柄
     */
    public Disposable bindPassword(BaseObserver<EmptyBean> observer, String token,
                                  String oldPs, String password,
                                  String score, String authKey) {
        // Sends the platform id, mobile, code and the new password twice in a single
        // bindPassword call.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).bindPassWord(token, oldPs, password, score, authKey), observer);
    }


}

package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class CodeRequest extends BaseRequest {

    /**
     * 验证手机号
     * @param observer 结果观察者
     * @param token 标识
     * @param mobile 手机号
     * @param score 验证码
     * @return 订阅句柄
     */
    public Disposable verifyCode(BaseObserver<EmptyBean> observer,String token, String mobile,String score) {
        // Goes to the changePassword endpoint with the token, mobile and code. Nothing is checked
        // locally.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getsetResetPwd(token, mobile, score), observer);
    }


}

package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

/**
 * Password change request; the reply content is an EmptyBean, so the observer only learns whether
 * it succeeded.
 */
public class ChangePasswordRequest extends BaseRequest {

    /**
     * 修改密码
     * @param observer 结果观察者
     * @param oldPassword 旧密码
     * @param password 新密码
     * @param repassword 确认新密码
     * @return 订阅句柄
     */
    public Disposable changePassword(BaseObserver<EmptyBean> observer,String oldPassword, String password,String repassword) {
        // Goes to modifyPassword with the old password and the new one twice. Nothing is checked
        // locally.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).modifyPassword(oldPassword, password, repassword), observer);
    }


}

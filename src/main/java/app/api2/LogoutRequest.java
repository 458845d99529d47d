package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class LogoutRequest extends BaseRequest {

    /**
     * @param observer 结果观察者
     */
    public Disposable logout(BaseObserver<EmptyBean> observer) {
        // Calls logout with no arguments. Any session data comes from the shared
        // serviceManager.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).logout(), observer);
    }

}

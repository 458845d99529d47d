package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.ErrorTypeBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import f.a.l0.b_2;
import lib.request.BaseRequest;

public class AccountRequest extends BaseRequest {


    public b_2 modifyAccount(BaseObserver<EmptyBean> observer, String userId, String content, String contactInfo) {
        // Sends userId, content and contactInfo to the submitQuestionError endpoint.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).submitQuestionError(userId, content, contactInfo), observer);
    }

    public b_2 getErrorTypes(BaseObserver<ErrorTypeBean> observer) {
        // Takes no arguments and only returns the list of error types.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getErrorTypes(), observer);
    }
}

package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyQuestionBean;
import io.reactivex.disposables.Disposable;

public class MyQuestionRequest extends BaseRequest {

    public Disposable getMyQuestions(BaseObserver<MyQuestionBean> observer, String page) {
        // Calls the book-package endpoint with the page and the default page size.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getMyQuestion(page, MyApplication.defaultPageSize), observer);
    }

}

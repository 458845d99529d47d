package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyQuestionBean;
import io.reactivex.disposables.Disposable;

public class MyQuestionRequest extends BaseRequest {

    public Disposable getMyQuestions(BaseObserver<MyQuestionBean> observer, String bookId) {
        // Calls the book-package endpoint with the book id and a fixed "10".
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getMyQuestion(bookId, "10"), observer);
    }

}

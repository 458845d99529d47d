package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyQuestionBean;
import f.a.l0.b_2;

public class MyQuestionRequest extends BaseRequest {

    public b_2 getMyQuestions(BaseObserver<MyQuestionBean> observer, String bookId) {
        // Calls the book-package endpoint with the book id and a fixed "10".
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getMyBookPackages(bookId, "10"), observer);
    }

}

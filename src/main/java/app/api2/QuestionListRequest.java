package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.QuestionListBean;
import f.a.l0.b_2;

public class QuestionListRequest extends BaseRequest {

    public b_2 getQuestionList(BaseObserver<QuestionListBean> observer, String chapterId, String bookId) {
        // chapterId comes first and a fixed "10" is appended.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getBookPackageQuestions(chapterId, bookId, "10"), observer);
    }

}

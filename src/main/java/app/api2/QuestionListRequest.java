/*
 * Loads one page of questions for the given parentTwoId, sending MyApplication.defaultPageSize as
 * the page size. It returns the inherited subscribe's Disposable so the caller can stop listening.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.QuestionListBean;
import io.reactivex.disposables.Disposable;

public class QuestionListRequest extends BaseRequest {

    public Disposable getQuestionList(BaseObserver<QuestionListBean> observer, String parentTwoId, String page) {
        // parentTwoId comes first and the default page size is appended.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getQuestionList(parentTwoId, page, MyApplication.defaultPageSize), observer);
    }

}

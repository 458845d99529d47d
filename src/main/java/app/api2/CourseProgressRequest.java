package app.api2;

import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CourseProgressBean;
import com.obmetia.course.bean.QuestionProgressBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class CourseProgressRequest extends BaseRequest {

    /**
     * 课程进度
     *
     * @param observer 结果观察者
     * @param page     页码
     * @return 订阅句柄
     */
    public Disposable getCourseProgress(BaseObserver<CourseProgressBean> observer, String page) {
        // Type "1" marks course progress, and the size is the default page size.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCourseProgress("1", page, MyApplication.defaultPageSize), observer);
    }

    public Disposable getQuestionProgress(BaseObserver<QuestionProgressBean> observer, String page) {
        // Type "2" marks question progress, with the same default page size.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getQuestionProgress("2", page, MyApplication.defaultPageSize), observer);
    }


}

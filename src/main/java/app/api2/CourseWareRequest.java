package app.api2;

import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CourseWareBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class CourseWareRequest extends BaseRequest {


    /**
     * 课件列表
     *
     * @param observer 结果观察者
     * @param courseId 课程id
     * @param teacherId 老师id
     * @return 订阅句柄
     */
    public Disposable getCourseWares(BaseObserver<CourseWareBean> observer, String courseId, String teacherId) {
        // The course id and the teacher id are sent; the teacher's courseware is chosen by the
        // server.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCourseAware(courseId, teacherId), observer);
    }

}

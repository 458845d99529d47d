package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CourseDetailBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class CourseDetailRequest extends BaseRequest {


    /**
     * 课程详情
     *
     * @param observer 结果观察者
     * @param courseId id
     * @return 订阅句柄
     */
    public Disposable getCourseDetail(BaseObserver<CourseDetailBean> observer, String courseId) {
        // courseId is the only input, and the full detail comes back as a CourseDetailBean.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCourseDetaile(courseId), observer);
    }

    /**
     * 课程笔记
     *
     * @param observer 结果观察者
     * @param type     课程id
     * @param userId   老师id
     * @param courseId 章节id
     * @param content  内容
     * @return 订阅句柄
     */
    public Disposable addNote(BaseObserver<EmptyBean> observer,
                                         String type,
                                         String userId,
                                         String courseId,
                                         String content) {
        // addNote gets type, userId and courseId as course, teacher and chapter ids, and content as it
        // is.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).addNote(type, userId, courseId, content), observer);
    }

    /**
     * 记录课程信息
     *
     * @param observer 结果观察者
     * @param time     课程id
     * @param position 老师id
     * @param userId   章节id
     * @param courseId 播放到的秒数
     * @return 订阅句柄
     */
    public Disposable submitCourseRecord(BaseObserver<EmptyBean> observer, String time, String position, String userId, String courseId) {
        // time, position and userId go as the course, teacher and chapter ids, courseId as the
        // playback point.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).courseLog(time, position, userId, courseId), observer);
    }

}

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
     * @param courseId 课程id
     * @param teacherId 老师id
     * @param chapterId 章节id
     * @param note     内容
     * @return 订阅句柄
     */
    public Disposable addNote(BaseObserver<EmptyBean> observer,
                                         String courseId,
                                         String teacherId,
                                         String chapterId,
                                         String note) {
        // addNote gets the course, teacher and chapter ids, and the note as it
        // is.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).addNote(courseId, teacherId, chapterId, note), observer);
    }

    /**
     * 记录课程信息
     *
     * @param observer 结果观察者
     * @param courseId 课程id
     * @param teacherId 老师id
     * @param chapterId 章节id
     * @param second   播放到的秒数
     * @return 订阅句柄
     */
    public Disposable submitCourseRecord(BaseObserver<EmptyBean> observer, String courseId, String teacherId, String chapterId, String second) {
        // The course, teacher and chapter ids go as they are, with second as the
        // playback point.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).courseLog(courseId, teacherId, chapterId, second), observer);
    }

}

package app.view;

import com.obmetia.course.bean.CourseWareBean;

import app.network.ApiCallback;

/**
 * Courseware screen; each delivery pairs the bean with the teacher id it was asked for.
 */
public interface CourseWareView extends ApiCallback {

    void showCourseWare(CourseWareBean courseWareBean, int teacherId);
}

package app.view;

import com.obmetia.course.bean.CourseWareBean;

import app.network.ApiCallback;

/**
 * Courseware screen; each delivery pairs the bean with an int type.
 */
public interface CourseWareView extends ApiCallback {

    void showCourseWare(CourseWareBean courseWareBean, int type);
}

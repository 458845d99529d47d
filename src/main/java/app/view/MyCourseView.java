/*
 * My courses screen: the loaded list, or a no-argument empty signal.
 */
package app.view;

import com.obmetia.course.bean.MyCourseListBean;

import app.network.ApiCallback;

public interface MyCourseView extends ApiCallback {
    void showMyCourses(MyCourseListBean myCourseListBean);

    void onMyCoursesEmpty();
}

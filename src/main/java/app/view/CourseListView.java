package app.view;

import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseListBean;

import app.network.ApiCallback;

/**
 * Course list screen; onCourseLoadFailed gets the code and message of a failed load.
 */
public interface CourseListView extends ApiCallback {
    void showCombo(ComboBean comboBean);

    void showCourseList(CourseListBean courseListBean);

    void onCourseLoadFailed(String code, String msg);
}

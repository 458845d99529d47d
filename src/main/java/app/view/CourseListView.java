package app.view;

import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseListBean;

import app.network.ApiCallback;

/**
 * Course list screen; onCourseAction gets a key and a value as plain strings.
 */
public interface CourseListView extends ApiCallback {
    void showCombo(ComboBean comboBean);

    void showCourseList(CourseListBean courseListBean);

    void onCourseAction(String key, String value);
}

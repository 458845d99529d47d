package app.view;

import com.obmetia.course.bean.CourseProgressBean;
import com.obmetia.course.bean.QuestionProgressBean;

import app.network.ApiCallback;

/**
 * Progress screen for courses and questions; errors come back as a code and message string pair.
 */
public interface CourseProgressView extends ApiCallback {

    void showCourseProgress(CourseProgressBean courseProgressBean);

    void showQuestionProgress(QuestionProgressBean questionProgressBean);

    void onProgressError(String code, String msg);
}

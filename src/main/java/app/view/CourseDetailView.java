package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.CourseDetailBean;

import app.dialog.CommentInputDialog;
import app.network.ApiCallback;

/**
 * Progress callbacks carry position, wareId and wareVideoId with the reply; the second also passes
 * the dialog.
 */
public interface CourseDetailView extends ApiCallback {
    void showCourseDetail(CourseDetailBean courseDetailBean);

    void onProgressUpdated(EmptyBean emptyBean, int currentPosition, int wareId, int wareVideoId, int learnTime);

    void onProgressUpdatedWithListener(EmptyBean emptyBean, int currentPosition, int wareId, int wareVideoId, CommentInputDialog listener);
}

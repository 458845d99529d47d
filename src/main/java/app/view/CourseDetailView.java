package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.CourseDetailBean;

import app.dialog.CommentInputDialog;
import app.network.ApiCallback;

/**
 * The study log and note replies carry the course, teacher and chapter ids sent; the note also passes
 * the dialog it was typed in.
 */
public interface CourseDetailView extends ApiCallback {
    void showCourseDetail(CourseDetailBean courseDetailBean);

    void onProgressUpdated(EmptyBean emptyBean, int courseId, int teacherId, int chapterId, int second);

    void onNoteAdded(EmptyBean emptyBean, int courseId, int teacherId, int chapterId, CommentInputDialog dialog);
}

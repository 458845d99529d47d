package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;
import io.reactivex.disposables.Disposable;

public class CourseNotesRequest extends BaseRequest {

    public Disposable getCourseNotes(BaseObserver<CourseNotesBean> observer, String lessonId, String userId) {
        // Both note queries append a fixed "10" after their ids.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCourseNotes(lessonId, userId, "10"), observer);
    }

    public Disposable getNotesList(BaseObserver<NotesListBean> observer, String userId, String bookId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getNotes(userId, bookId, "10"), observer);
    }

}

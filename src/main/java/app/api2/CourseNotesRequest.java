package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;
import f.a.l0.b_2;

public class CourseNotesRequest extends BaseRequest {

    public b_2 getCourseNotes(BaseObserver<CourseNotesBean> observer, String lessonId, String userId) {
        // Both note queries append a fixed "10" after their ids.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getMyCourseNotes(lessonId, userId, "10"), observer);
    }

    public b_2 getNotesList(BaseObserver<NotesListBean> observer, String userId, String bookId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getNotesList(userId, bookId, "10"), observer);
    }

}

/*
 * Fetches two paged note lists from CourseApi. Each call forwards type and page unchanged, adds
 * MyApplication.defaultPageSize, and returns the Disposable from the inherited subscribe. The two
 * methods differ only in endpoint and response bean: CourseNotesBean versus NotesListBean.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;
import io.reactivex.disposables.Disposable;

public class CourseNotesRequest extends BaseRequest {

    public Disposable getCourseNotes(BaseObserver<CourseNotesBean> observer, String type, String page) {
        // Both note queries append the default page size after the type and page.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getCourseNotes(type, page, MyApplication.defaultPageSize), observer);
    }

    /**
     * Takes the same argument order as getCourseNotes, but the response is parsed into
     * NotesListBean.
     */
    public Disposable getNotesList(BaseObserver<NotesListBean> observer, String type, String page) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getNotes(type, page, MyApplication.defaultPageSize), observer);
    }

}

package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyLibraryBean;
import f.a.l0.b_2;

public class MyLibraryRequest extends BaseRequest {

    public b_2 getMyLibrary(BaseObserver<MyLibraryBean> observer, String bookId) {
        // Sends a fixed "10" with the book id on every call.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getMyLibrary(bookId, "10"), observer);
    }

}

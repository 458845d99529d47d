package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyLibraryBean;
import io.reactivex.disposables.Disposable;

public class MyLibraryRequest extends BaseRequest {

    public Disposable getMyLibrary(BaseObserver<MyLibraryBean> observer, String page) {
        // Sends the default page size with the page on every call.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getMyLibrary(page, MyApplication.defaultPageSize), observer);
    }

}

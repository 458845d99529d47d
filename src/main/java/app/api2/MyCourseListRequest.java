package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyCourseListBean;
import io.reactivex.disposables.Disposable;

public class MyCourseListRequest extends BaseRequest {

    public Disposable getMyCourseList(BaseObserver<MyCourseListBean> observer, String page) {
        // Sends the default page size along with the page on every call.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getMyCourseList(page, MyApplication.defaultPageSize), observer);
    }

}

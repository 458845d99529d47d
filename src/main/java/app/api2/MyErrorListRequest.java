/*
 * Loads one page of the user's error list from CourseApi's getMyError endpoint, with the page size
 * fixed to MyApplication.defaultPageSize. The result is delivered to the observer as MyErrorBean
 * through the inherited subscribe.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyErrorBean;
import io.reactivex.disposables.Disposable;

public class MyErrorListRequest extends BaseRequest {

    public Disposable getMyErrorList(BaseObserver<MyErrorBean> observer, String pageNo) {
        // pageNo selects the page; the default page size goes alongside it.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getMyError(pageNo, MyApplication.defaultPageSize), observer);
    }

}

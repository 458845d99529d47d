package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CollectBean;
import io.reactivex.disposables.Disposable;

public class CollectListRequest extends BaseRequest {

    public Disposable getCollectList(BaseObserver<CollectBean> observer, String page) {
        // The default page size is sent with every call as the page size argument.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getMyCollect(page, MyApplication.defaultPageSize), observer);
    }

}

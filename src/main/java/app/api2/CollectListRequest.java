package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CollectBean;
import io.reactivex.disposables.Disposable;

public class CollectListRequest extends BaseRequest {

    public Disposable getCollectList(BaseObserver<CollectBean> observer, String page) {
        // The fixed "10" is sent with every call as the page size argument.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getMyCollect(page, "10"), observer);
    }

}

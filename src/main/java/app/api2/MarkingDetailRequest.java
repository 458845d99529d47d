package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MarkingDetailBean;
import io.reactivex.disposables.Disposable;

public class MarkingDetailRequest extends BaseRequest {

    /**
     * Despite its name this calls the submitPaper endpoint with the user and paper ids.
     */
    public Disposable getMarkingDetail(BaseObserver<MarkingDetailBean> observer, String userId, String paperId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).submitQuzArr(userId, paperId), observer);
    }

}

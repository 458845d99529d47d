package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MarkingDetailBean;
import f.a.l0.b_2;

public class MarkingDetailRequest extends BaseRequest {

    /**
     * Despite its name this calls the submitPaper endpoint with the user and paper ids.
     */
    public b_2 getMarkingDetail(BaseObserver<MarkingDetailBean> observer, String userId, String paperId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).submitPaper(userId, paperId), observer);
    }

}

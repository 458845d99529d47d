package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.CollectBean;
import f.a.l0.b_2;

public class CollectListRequest extends BaseRequest {

    public b_2 getCollectList(BaseObserver<CollectBean> observer, String userId) {
        // The fixed "10" is sent with every call as the page size argument.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getCollectedQuestions(userId, "10"), observer);
    }

}

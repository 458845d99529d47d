package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyErrorBean;
import f.a.l0.b_2;

public class MyErrorListRequest extends BaseRequest {

    public b_2 getMyErrorList(BaseObserver<MyErrorBean> observer, String pageNo) {
        // pageNo selects the page; the "10" alongside it is fixed.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getMyMistakes(pageNo, "10"), observer);
    }

}

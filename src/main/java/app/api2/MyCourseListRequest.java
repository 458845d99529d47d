package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MyCourseListBean;
import f.a.l0.b_2;

public class MyCourseListRequest extends BaseRequest {

    public b_2 getMyCourseList(BaseObserver<MyCourseListBean> observer, String userId) {
        // Sends a fixed "10" along with the user id on every call.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getMyCourses(userId, "10"), observer);
    }

}

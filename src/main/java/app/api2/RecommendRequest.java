package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;

import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.RecommendListBean;

import f.a.l0.b_2;
import lib.request.BaseRequest;

public class RecommendRequest extends BaseRequest {

    /**
     * 获取推荐课程
     *
     * @param observer 结果观察者
     * @param tag 课程
     * @return 订阅句柄
     */
    public b_2 getRecommendList(BaseObserver<RecommendListBean> observer, String tag) {
        // The page size is fixed at "10". tag is passed through unchanged to select the
        // recommendations.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getRecommendedCourses(tag, "10"), observer);
    }

    public b_2 getHotRecommendList(BaseObserver<RecommendListBean> observer, String tag) {
        // Same fixed size of "10", but this asks for course packages instead of single courses.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getCoursePackages(tag, "10"), observer);

    }
}

package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;

import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.RecommendListBean;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class RecommendRequest extends BaseRequest {

    /**
     * 获取推荐课程
     *
     * @param observer 结果观察者
     * @param page 页码
     * @return 订阅句柄
     */
    public Disposable getRecommendList(BaseObserver<RecommendListBean> observer, String page) {
        // The page size is the default one. page is passed through unchanged as the page of
        // recommendations.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getRecommendList(page, MyApplication.defaultPageSize), observer);
    }

    public Disposable getHotRecommendList(BaseObserver<RecommendListBean> observer, String page) {
        // Same default page size, but this asks for course packages instead of single courses.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getSpecialList(page, MyApplication.defaultPageSize), observer);

    }
}

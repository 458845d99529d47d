/*
 * Fetches home page data for one id through CourseApi's getHomePageInfo. The caller's observer
 * goes to the inherited subscribe, and the Disposable it returns lets the caller cancel the
 * request.
 */
package app.api2;

import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.HomeListBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class HomeRequest extends BaseRequest {

    /**
     * 首页数据
     *
     * @param observer 结果观察者
     * @param id 标识
     * @return 订阅句柄
     */
    public Disposable getHomeList(BaseObserver<HomeListBean> observer, String id) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getHomePageInfo(id), observer);
    }

}

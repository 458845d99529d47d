package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;

import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.BalanceListBean;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class BalanceRequest extends BaseRequest {

    /**
     * 流水记录
     *
     * @param observer 结果观察者
     * @param page 页码
     */
    public Disposable getBalanceList(BaseObserver<BalanceListBean> observer, String page) {
        // Sent with the default page size. page selects which page of learn-coin flow records is
        // returned.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getLearnCoinFlow(page, MyApplication.defaultPageSize), observer);
    }
}

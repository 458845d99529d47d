package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.LearnCoinPriceBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class LearnCoinRequest extends BaseRequest {


    public Disposable sendErrorAdvice(BaseObserver<EmptyBean> observer, String questionId, String errorTypeId, String errorContent) {
        // Sends a question id, error type id and error content to the sendErrorAdvice endpoint.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).sendErrorAdvice(questionId, errorTypeId, errorContent), observer);
    }

    /**
     * 获取学币兑换比例
     * @param observer 结果观察者
     * @return 订阅句柄
     */
    public Disposable getLearnCoinPrice(BaseObserver<LearnCoinPriceBean> observer) {
        // Returns the learn-coin exchange rate.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getLearnCoinPriceList(), observer);
    }
}

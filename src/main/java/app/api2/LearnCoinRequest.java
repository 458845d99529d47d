package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.LearnCoinPriceBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class LearnCoinRequest extends BaseRequest {


    public Disposable exchangeCoins(BaseObserver<EmptyBean> observer, String userId, String num, String price) {
        // Sends num and price in the content and contact slots of submitQuestionError.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).sendErrorAdvice(userId, num, price), observer);
    }

    /**
     * 获取学币兑换比例
     * @param observer 结果观察者
     * @return 订阅句柄
     */
    public Disposable getLearnCoinPrice(BaseObserver<LearnCoinPriceBean> observer) {
        // Returns the exchange rate, which callers need before calling exchangeCoins.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getLearnCoinPriceList(), observer);
    }
}

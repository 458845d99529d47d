package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.LearnCoinPriceBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import f.a.l0.b_2;
import lib.request.BaseRequest;

public class LearnCoinRequest extends BaseRequest {


    public b_2 exchangeCoins(BaseObserver<EmptyBean> observer, String userId, String num, String price) {
        // Sends num and price in the content and contact slots of submitQuestionError.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).submitQuestionError(userId, num, price), observer);
    }

    /**
     * 获取学币兑换比例
     * @param observer 结果观察者
     * @return 订阅句柄
     */
    public b_2 getLearnCoinPrice(BaseObserver<LearnCoinPriceBean> observer) {
        // Returns the exchange rate, which callers need before calling exchangeCoins.
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getLearnCoinPrice(), observer);
    }
}

/*
 * Learn coin screen: price data arrives as a LearnCoinPriceBean, and an update replies with an
 * EmptyBean.
 */
package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.LearnCoinPriceBean;

import app.network.ApiCallback;

public interface LearnCoinView extends ApiCallback {
    void showLearnCoinPrice(LearnCoinPriceBean learnCoinPriceBean);

    void onLearnCoinUpdated(EmptyBean emptyBean);
}

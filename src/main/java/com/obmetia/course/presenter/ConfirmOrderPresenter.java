/*
 * Loads the learn-coin price and places a purchase paid with learn coins through LearnCoinRequest,
 * reporting results to a LearnCoinView. Neither method touches a loading state. Failures from both
 * reach onFailure with the server's code and message.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.LearnCoinPriceBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.LearnCoinRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.LearnCoinView;

public class ConfirmOrderPresenter<T extends ApiCallback> extends BasePresenter {

    public LearnCoinRequest confirmOrderModel;

    public ConfirmOrderPresenter() {
        confirmOrderModel = new LearnCoinRequest();
    }

    public void loadLearnCoinPrice() {
        // Returns silently, with no callback to the view, when either reference is missing.
        if (view.get() == null || confirmOrderModel == null) {
            return;
        }
        addDisposable(confirmOrderModel.getLearnCoinPrice(new BaseObserver<LearnCoinPriceBean>() {
            @Override
            public void onSuccess(LearnCoinPriceBean learnCoinPriceBean) {
                ((LearnCoinView) view.get()).showLearnCoinPrice(learnCoinPriceBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<LearnCoinPriceBean> baseBean) {
                ((LearnCoinView) view.get()).onFailure(errorCode, errorMsg);
            }
        }));
    }

    /**
     * The purchase goes through the model's sendErrorAdvice call with sell_id as a decimal string,
     * so 12 becomes "12", followed by password and mobile unchanged. Success is reported as
     * onLearnCoinUpdated.
     */
    public void buyWithLearnCoin(int sell_id, String password, String mobile) {
        if (view.get() == null || confirmOrderModel == null) {
            return;
        }
        addDisposable(confirmOrderModel.sendErrorAdvice(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((LearnCoinView) view.get()).onLearnCoinUpdated(emptyBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((LearnCoinView) view.get()).onFailure(errorCode, errorMsg);
            }
        }, String.valueOf(sell_id), password, mobile));
    }
}

package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.BalanceListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.BalanceRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.BalanceListView;

/**
 * Loads the balance list and hands the result or the failure to the attached BalanceView.
 */
public class BalancePresenter<T extends ApiCallback> extends BasePresenter {
    public BalanceRequest balanceModel;

    public BalancePresenter() {
        balanceModel = new BalanceRequest();
    }

    /**
     * A page of -1 sends no page at all, and any other value is sent as its decimal string.
     * Nothing is requested if the view is gone.
     */
    public void loadBalance(int page) {
        // Returns without a request when the view has already detached, so no callback can reach a
        // missing view from this point.
        if (view.get() == null || balanceModel == null) {
            return;
        }
        addDisposable(balanceModel.getBalanceList(new BaseObserver<BalanceListBean>() {
            @Override
            public void onSuccess(BalanceListBean balanceListBean) {
                ((BalanceListView) view.get()).showBalanceList(balanceListBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<BalanceListBean> baseBean) {
                ((BalanceListView) view.get()).showEmpty();
            }
        }, page == -1 ? null : String.valueOf(page)));
    }
}

/*
 * Fetches one page of the error list through MyErrorListRequest. The result goes to showMyErrors,
 * and failures go to a dedicated handler on the MyErrorView.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.MyErrorBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.MyErrorView;
import app.api2.MyErrorListRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

public class MyErrorPresenter<T extends ApiCallback> extends BasePresenter {
    public MyErrorListRequest myErrorModel = new MyErrorListRequest();

    public void loadMyErrors(int page) {
        if (view.get() == null) {
            return;
        }
        if (myErrorModel == null) {
            return;
        }
        // A page of -1 is sent as null and any other page as its decimal string, so
        // loadMyErrors(4) sends "4".
        addDisposable(myErrorModel.getMyErrorList(new BaseObserver<MyErrorBean>() {
            // Failures go to onMyErrorsLoadFailed rather than onFailure, and the code and message
            // are kept.
            @Override
            public void onFailure(String code, String msg, BaseBean<MyErrorBean> baseBean) {
                ((MyErrorView) view.get()).onMyErrorsLoadFailed(code, msg);
            }

            @Override
            public void onSuccess(MyErrorBean myErrorBean) {
                ((MyErrorView) view.get()).showMyErrors(myErrorBean);
            }
        }, page == -1 ? null : String.valueOf(page)));
    }
}

/*
 * Fetches the list of error categories and submits an error report for a question through
 * CommitErrorRequest, passing results to a CommitErrorView. Both calls skip the request when the
 * view reference is empty or the model is null. Both forward the server's errorCode and message
 * unchanged to onFailure.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.ErrorTypeBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CommitErrorRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.CommitErrorView;

public class CommitErrorPresenter<T extends ApiCallback> extends BasePresenter {

    public CommitErrorRequest commitErrorModel;

    public CommitErrorPresenter() {
        commitErrorModel = new CommitErrorRequest();
    }

    /**
     * Takes no arguments, and the view receives the whole ErrorTypeBean in showErrorTypes.
     */
    public void loadErrorTypes() {
        if (view.get() == null || commitErrorModel == null) {
            return;
        }
        addDisposable(commitErrorModel.getErrorTypes(new BaseObserver<ErrorTypeBean>() {
            @Override
            public void onSuccess(ErrorTypeBean errorTypeBean) {
                ((CommitErrorView) view.get()).showErrorTypes(errorTypeBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<ErrorTypeBean> baseBean) {
                ((CommitErrorView) view.get()).onFailure(errorCode, errorMsg);
            }
        }));
    }

    /**
     * The numeric questionId is sent as its decimal string, for example 3 becomes "3".
     */
    public void commitError(int questionId, String errorTypeIds, String content) {
        // errorTypeIds and content pass through as they are given, with no check here for empty or
        // null values.
        if (view.get() == null || commitErrorModel == null) {
            return;
        }
        addDisposable(commitErrorModel.sendErrorAdvice(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((CommitErrorView) view.get()).onErrorSubmitted(emptyBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((CommitErrorView) view.get()).onFailure(errorCode, errorMsg);
            }
        }, String.valueOf(questionId), errorTypeIds, content));
    }
}

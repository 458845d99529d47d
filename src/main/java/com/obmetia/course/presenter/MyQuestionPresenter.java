/*
 * Fetches one page of questions through MyQuestionRequest and shows it on a MyQuestionView. Any
 * failure becomes the view's empty state.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.MyQuestionBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.MyQuestionView;
import app.api2.MyQuestionRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

public class MyQuestionPresenter<T extends ApiCallback> extends BasePresenter {
    public MyQuestionRequest myQuestionModel = new MyQuestionRequest();

    public void loadMyQuestions(int page) {
        if (view.get() == null) {
            return;
        }
        if (myQuestionModel == null) {
            return;
        }
        // A page of -1 is sent as null and any other page as its decimal string, so
        // loadMyQuestions(5) sends "5".
        addDisposable(myQuestionModel.getMyQuestions(new BaseObserver<MyQuestionBean>() {
            // Every failure, whatever its code, ends in onMyQuestionsEmpty; the code and message
            // are not passed on.
            @Override
            public void onFailure(String code, String msg, BaseBean<MyQuestionBean> baseBean) {
                ((MyQuestionView) view.get()).onMyQuestionsEmpty();
            }

            @Override
            public void onSuccess(MyQuestionBean myQuestionBean) {
                ((MyQuestionView) view.get()).showMyQuestions(myQuestionBean);
            }
        }, page == -1 ? null : String.valueOf(page)));
    }
}

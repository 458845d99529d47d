/*
 * Loads one page of questions matching a keyword through QuestionListRequest and delivers the
 * result, or the failure code and message, to QuestionListView.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.QuestionListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.QuestionListRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.QuestionListView;

/**
 * 题目列表
 */
public class QuestionListPresenter<T extends ApiCallback> extends BasePresenter {
    //接口请求数据model
    public QuestionListRequest questionListModel;

    public QuestionListPresenter() {
        questionListModel = new QuestionListRequest();
    }

    /**
     * 题目列表数据
     */
    public void loadQuestionList(String keyword, int page) {
        // The request is skipped when no view is attached, and the keyword is passed through
        // unchanged.
        if (view.get() != null && questionListModel != null) {
            // The page is sent as its decimal string, so page 3 becomes "3"; this presenter does
            // not turn -1 into null.
            addDisposable(questionListModel.getQuestionList(new BaseObserver<QuestionListBean>() {
                @Override
                public void onSuccess(QuestionListBean data) {
                    ((QuestionListView) view.get()).showQuestionList(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<QuestionListBean> bean) {
                    ((QuestionListView) view.get()).onQuestionsLoadFailed(code, msg);
                }
            }, keyword, String.valueOf(page)));
        }
    }


}

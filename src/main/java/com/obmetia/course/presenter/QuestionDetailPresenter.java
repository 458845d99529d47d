package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.BookPackageInfoBean;
import com.obmetia.course.bean.BookPaperListBean;
import com.obmetia.course.bean.QuestionChapterBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.BookRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.pay.StringUtils;
import app.view.BookQuestionView;

/**
 * 题目列表
 */
public class QuestionDetailPresenter<T extends ApiCallback> extends BasePresenter {
    //接口请求数据model
    public BookRequest questionDetailModel;

    public QuestionDetailPresenter() {
        questionDetailModel = new BookRequest();
    }

    /**
     * 获取目录数据
     */
    public void loadChapters(int add_study_cfg_id, int parentId) {
        if (view.get() != null && questionDetailModel != null) {
            addDisposable(questionDetailModel.getQuestionChapters(new BaseObserver<QuestionChapterBean>() {
                @Override
                public void onSuccess(QuestionChapterBean data) {
                    ((BookQuestionView) view.get()).showQuestionChapters(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<QuestionChapterBean> bean) {
                    ((BookQuestionView) view.get()).onFailure(code, msg);

                }
            }, String.valueOf(add_study_cfg_id), parentId == -1 ? null : String.valueOf(parentId)));
        }
    }

    /**
     * 教材包详情
     */
    public void loadBookPackageInfo(int bookId, int packageId) {
        if (view.get() != null && questionDetailModel != null) {
            addDisposable(questionDetailModel.getBookPackageInfo(new BaseObserver<BookPackageInfoBean>() {
                @Override
                public void onSuccess(BookPackageInfoBean data) {
                    ((BookQuestionView) view.get()).showBookPackageInfo(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<BookPackageInfoBean> bean) {
                    ((BookQuestionView) view.get()).onFailure(code, msg);
                }
            }, bookId == -1 ? null : String.valueOf(bookId), packageId == -1 ? null : String.valueOf(packageId)));
        }
    }

    /**
     * 试卷、习题列表
     */
    public void loadPaperList(int categoryId, int id) {
        if (view.get() != null && questionDetailModel != null) {
            addDisposable(questionDetailModel.getBookPaperList(new BaseObserver<BookPaperListBean>() {
                @Override
                public void onSuccess(BookPaperListBean data) {
                    ((BookQuestionView) view.get()).showBookPaperList(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<BookPaperListBean> bean) {
                    ((BookQuestionView) view.get()).onFailure(code, msg);
                }
            }, String.valueOf(categoryId), id == -1 ? null : String.valueOf(id)));
        }
    }

    public void submitAnswer(String answer, int packageId) {
        if (view.get() != null && questionDetailModel != null) {
            addDisposable(questionDetailModel.submitPractice(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    ((BookQuestionView) view.get()).onBookPackageAction(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    if (StringUtils.isNotBlank(msg)) {
                        ((BookQuestionView) view.get()).onProgress(msg, 0, 0);
                    }
                    ((BookQuestionView) view.get()).onFailure(code, msg);
                }
            }, answer, String.valueOf(packageId)));
        }
    }


}

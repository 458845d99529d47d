/*
 * Fetches a book's question chapters, package details and paper list, and activates a package
 * code, all through one BookRequest model. Each public method first checks that a view is attached
 * and the model exists. It then passes a BaseObserver plus string parameters to the model and
 * registers the returned subscription with addDisposable. Results are cast to BookQuestionView and
 * pushed to its show methods, and failures go to its onFailure with the server code and message.
 */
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

    /**
     * The model is created once here and shared by every request this presenter makes.
     */
    public QuestionDetailPresenter() {
        questionDetailModel = new BookRequest();
    }

    /**
     * 获取目录数据
     */
    public void loadChapters(int type, int bookId) {
        // With no attached view the request is skipped silently, so that call gets no callback.
        if (view.get() != null && questionDetailModel != null) {
            // The type is always sent as its decimal string, and a bookId of -1 becomes a null
            // argument; for example bookId -1 sends null while bookId 12 sends "12".
            addDisposable(questionDetailModel.getQuestionChapters(new BaseObserver<QuestionChapterBean>() {
                @Override
                public void onSuccess(QuestionChapterBean data) {
                    ((BookQuestionView) view.get()).showQuestionChapters(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<QuestionChapterBean> bean) {
                    ((BookQuestionView) view.get()).onFailure(code, msg);

                }
            }, String.valueOf(type), bookId == -1 ? null : String.valueOf(bookId)));
        }
    }

    /**
     * 教材包详情
     */
    public void loadBookPackageInfo(int packageId, int bookId) {
        if (view.get() != null && questionDetailModel != null) {
            // Both ids use the -1 to null mapping, so packageId -1 with bookId 7 passes null and
            // "7".
            addDisposable(questionDetailModel.getBookPackageInfo(new BaseObserver<BookPackageInfoBean>() {
                @Override
                public void onSuccess(BookPackageInfoBean data) {
                    ((BookQuestionView) view.get()).showBookPackageInfo(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<BookPackageInfoBean> bean) {
                    ((BookQuestionView) view.get()).onFailure(code, msg);
                }
            }, packageId == -1 ? null : String.valueOf(packageId), bookId == -1 ? null : String.valueOf(bookId)));
        }
    }

    /**
     * 试卷、习题列表
     */
    public void loadPaperList(int type, int bookId) {
        if (view.get() != null && questionDetailModel != null) {
            // The parameters are shaped as in loadChapters: type as text and bookId -1 as null.
            addDisposable(questionDetailModel.getBookPaperList(new BaseObserver<BookPaperListBean>() {
                @Override
                public void onSuccess(BookPaperListBean data) {
                    ((BookQuestionView) view.get()).showBookPaperList(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<BookPaperListBean> bean) {
                    ((BookQuestionView) view.get()).onFailure(code, msg);
                }
            }, String.valueOf(type), bookId == -1 ? null : String.valueOf(bookId)));
        }
    }

    /**
     * Sends the activation code with packageId as text; here packageId is sent even when it is -1,
     * as "-1".
     */
    public void activateCode(String code, int packageId) {
        if (view.get() != null && questionDetailModel != null) {
            addDisposable(questionDetailModel.activateCode(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    ((BookQuestionView) view.get()).onCodeActivated(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    // A non-blank server message is shown as a toast first, and onFailure still
                    // runs afterwards whether or not a toast appeared.
                    if (StringUtils.isNotBlank(msg)) {
                        ((BookQuestionView) view.get()).showToast(msg, 0, 0);
                    }
                    ((BookQuestionView) view.get()).onFailure(code, msg);
                }
            }, code, String.valueOf(packageId)));
        }
    }


}

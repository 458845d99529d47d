/*
 * Submits user feedback, made of text, file ids and a list of images, through the upload request
 * model and reports the outcome to the attached base course view. On success it clears loading and
 * signals the view through onEmpty. On failure it also clears loading and passes the code and
 * message to the view's onFailure.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.UploadRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.pay.StringUtils;
import app.view.BaseCourseView;

import java.util.List;

public class FeedbackPresenter<T extends ApiCallback> extends BasePresenter {
    public UploadRequest feedbackModel = new UploadRequest();

    /**
     * Loading is switched off only in the callbacks, so if the guard skips the request, neither
     * callback runs and loading stays as it was.
     */
    public void submitFeedback(String content, String fileIds, List<String> images) {
        if (view.get() != null && feedbackModel != null) {
            addDisposable(feedbackModel.uploadFeedback(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    getBaseCourseView().showLoading(false);
                    getBaseCourseView().onEmpty(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    // A tip is shown only for a non-blank message; loading is cleared and the error
                    // is reported in every case.
                    if (StringUtils.isNotBlank(msg)) {
                        getBaseCourseView().showToast(msg, 0, 0);
                    }
                    getBaseCourseView().showLoading(false);
                    getBaseCourseView().onFailure(code, msg);
                }
            }, content, fileIds, images));
        }
    }

    private BaseCourseView getBaseCourseView() {
        return (BaseCourseView) view.get();
    }
}

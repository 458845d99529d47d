package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.UploadRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.pay.StringUtils;
import app.core.module.view.FeedbackView;

import java.util.List;

/**
 * Presenter for feedback submission; the text, file ids and image list are forwarded unchanged.
 */
public class FeedbackPresenter<T extends ApiCallback> extends BasePresenter {
    public UploadRequest feedbackModel = new UploadRequest();

    public void submitFeedback(String content, String fileIds, List<String> images) {
        if (view.get() != null && feedbackModel != null) {
            addDisposable(feedbackModel.uploadFeedback(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean baseBean) {
                    // Loading is cleared before the success is shown, so the view stops its
                    // spinner first.
                    getFeedbackSuccessView().setLoading(false);
                    getFeedbackSubmitView().showSubmitSuccess(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<EmptyBean> bean) {
                    // A tip is shown only for a non-blank status; loading is cleared and the error
                    // is reported in every case.
                    if (StringUtils.isNotBlank(status)) {
                        getFeedbackTipView().showTip(status, 0, 0);
                    }
                    getFeedbackLoadingView().setLoading(false);
                    getFeedbackErrorView().showError(message, status);
                }
            }, content, fileIds, images));
        }
    }

    private FeedbackView getFeedbackErrorView() {
        return (FeedbackView) view.get();
    }

    private FeedbackView getFeedbackLoadingView() {
        return (FeedbackView) view.get();
    }

    private FeedbackView getFeedbackTipView() {
        return (FeedbackView) view.get();
    }

    private FeedbackView getFeedbackSubmitView() {
        return (FeedbackView) view.get();
    }

    private FeedbackView getFeedbackSuccessView() {
        return (FeedbackView) view.get();
    }
}

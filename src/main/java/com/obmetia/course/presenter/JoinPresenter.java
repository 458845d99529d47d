package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.ProfileUploadRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.pay.StringUtils;
import app.view.BaseCourseView;

/**
 * Presenter for the join form; name, mobile, school name and content are forwarded unchanged.
 */
public class JoinPresenter<T extends ApiCallback> extends BasePresenter {
    public ProfileUploadRequest joinModel = new ProfileUploadRequest();

    public void submitJoin(String name, String mobile, String schoolName, String content) {
        if (view.get() != null && joinModel != null) {
            addDisposable(joinModel.uploadProfile(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean baseBean) {
                    // Loading is cleared before success is shown, matching the order used in the
                    // failure path.
                    getJoinSuccessView().onComplete2(false);
                    getJoinSubmitView().onEmpty(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<EmptyBean> bean) {
                    // A status tip appears only when status is non-blank, while loading is always
                    // cleared and the error is always reported.
                    if (StringUtils.isNotBlank(status)) {
                        getJoinTipView().onProgress(status, 0, 0);
                    }
                    getJoinLoadingView().onComplete2(false);
                    getJoinErrorView().onFailure(message, status);
                }
            }, name, mobile, schoolName, content));
        }
    }

    private BaseCourseView getJoinErrorView() {
        return (BaseCourseView) view.get();
    }

    private BaseCourseView getJoinLoadingView() {
        return (BaseCourseView) view.get();
    }

    private BaseCourseView getJoinTipView() {
        return (BaseCourseView) view.get();
    }

    private BaseCourseView getJoinSubmitView() {
        return (BaseCourseView) view.get();
    }

    private BaseCourseView getJoinSuccessView() {
        return (BaseCourseView) view.get();
    }
}

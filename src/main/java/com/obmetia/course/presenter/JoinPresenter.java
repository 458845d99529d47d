/*
 * Sends a join application with name, mobile number, school name and free text through the join
 * request model, and reports the outcome to the attached base course view. Its callbacks follow
 * the same steps as the feedback presenter, with success clearing loading and then calling
 * onEmpty.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.JoinRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.pay.StringUtils;
import app.view.BaseCourseView;

public class JoinPresenter<T extends ApiCallback> extends BasePresenter {
    public JoinRequest joinModel = new JoinRequest();

    /**
     * All four strings go to the model unchecked and in this order; no field is trimmed or
     * validated here.
     */
    public void submitJoin(String name, String mobile, String schoolName, String content) {
        if (view.get() != null && joinModel != null) {
            addDisposable(joinModel.submitJoin(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    getBaseCourseView().showLoading(false);
                    getBaseCourseView().onEmpty(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    // A tip appears only when the message is non-blank, while loading is always
                    // cleared and the error is always reported.
                    if (StringUtils.isNotBlank(msg)) {
                        getBaseCourseView().showToast(msg, 0, 0);
                    }
                    getBaseCourseView().showLoading(false);
                    getBaseCourseView().onFailure(code, msg);
                }
            }, name, mobile, schoolName, content));
        }
    }

    /**
     * The cast to BaseCourseView runs each time a reply is handled, so the view attached at that
     * moment receives it.
     */
    private BaseCourseView getBaseCourseView() {
        return (BaseCourseView) view.get();
    }
}

/*
 * Sends a password change through ChangePasswordRequest and reports the outcome to a
 * PasswordFlowView.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.ChangePasswordRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.PasswordFlowView;

public class ChangePsPresenter<T extends ApiCallback> extends BasePresenter {

    public ChangePasswordRequest changePsModel;
    public ChangePsPresenter() {
        changePsModel = new ChangePasswordRequest();
    }

    /**
     * Both new-password copies go to the request as they were given; nothing here compares them or
     * checks for empty strings. This method never turns the loading state on itself, but both
     * outcomes turn it off.
     */
    public void changePassword(String oldPsw, String newPsw1, String newPsw2) {
        if (view.get() == null || changePsModel == null) {
            return;
        }
        addDisposable(changePsModel.changePassword(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((PasswordFlowView) view.get()).showLoading(false);
                ((PasswordFlowView) view.get()).onPasswordChanged(emptyBean);
            }

            // On failure the view first clears loading, then shows the server message as a toast,
            // then gets onPasswordChangeFailed, in that order.
            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((PasswordFlowView) view.get()).showLoading(false);
                ((PasswordFlowView) view.get()).showToast(errorMsg, 0, 0);
                ((PasswordFlowView) view.get()).onPasswordChangeFailed();
            }
        },oldPsw, newPsw1,newPsw2));
    }

}

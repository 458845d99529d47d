package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CodeRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.main.course.view.ChangePsView;

/**
 * Sends a password change and reports the outcome to ChangePsView.
 */
public class ChangePsPresenter<T extends ApiCallback> extends BasePresenter {

    public CodeRequest changePsModel;
    public ChangePsPresenter() {
        changePsModel = new CodeRequest();
    }

    /**
     * The old password and both new entries are passed to the request as they are. Both callbacks
     * clear the loading indicator, even though this method never turns it on.
     */
    public void changePassword(String oldPsw, String newPsw1, String newPsw2) {
        if (view.get() == null || changePsModel == null) {
            return;
        }
        addDisposable(changePsModel.verifyCode(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((ChangePsView) view.get()).showLoading(false);
                ((ChangePsView) view.get()).onPasswordChanged(emptyBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((ChangePsView) view.get()).showLoading(false);
                ((ChangePsView) view.get()).showMessage(errorMsg, 0, 0);
                ((ChangePsView) view.get()).onPasswordChangeFailed();
            }
        },oldPsw, newPsw1,newPsw2));
    }

}

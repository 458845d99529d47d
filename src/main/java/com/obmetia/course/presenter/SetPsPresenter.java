/*
 * Submits set, bind and reset password requests through one PasswordRequest model and reports the
 * outcome to SetPasswordView. Each method checks for an attached view, forwards its strings
 * unchanged to the model and registers the subscription with addDisposable. setPassword delivers a
 * SetPsBean to showSetPassword. The bind and reset paths both end in onPasswordSetSuccess, so the
 * view cannot tell them apart by callback, and every failure goes to onFailure.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.SetPsBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.PasswordRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.SetPasswordView;

/**
 * 设置密码
 */
public class SetPsPresenter<T extends ApiCallback> extends BasePresenter {
    //接口请求数据model
    public PasswordRequest setPsModel;

    public SetPsPresenter() {
        setPsModel = new PasswordRequest();
    }

    /**
     * 设置密码请求
     */
    public void setPassword(String mobile, String code, String password, String repassword) {
        // password and repassword are passed as given; this presenter does not check that they
        // match or are non-blank.
        if (view.get() != null && setPsModel != null) {
            addDisposable(setPsModel.setPassword(new BaseObserver<SetPsBean>() {
                @Override
                public void onSuccess(SetPsBean data) {
                    ((SetPasswordView) view.get()).showSetPassword(data);
                }

                // Inside this callback the parameter code is the server error code, which shadows
                // the verification code argument of the outer method.
                @Override
                public void onFailure(String code, String msg, BaseBean<SetPsBean> bean) {
                    ((SetPasswordView) view.get()).onFailure(code, msg);

                }
            }, mobile, code, password, repassword));
        }
    }

    /**
     * 重设密码提交
     */
    public void savePasswordWithCode(String platformId, String mobile, String code, String password, String repassword) {
        if (view.get() != null && setPsModel != null) {
            // Sends platformId ahead of the mobile number, the code and both passwords to
            // bindPassword.
            addDisposable(setPsModel.bindPassword(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    ((SetPasswordView) view.get()).onPasswordSetSuccess(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    ((SetPasswordView) view.get()).onFailure(code, msg);

                }
            }, platformId, mobile, code, password, repassword));
        }
    }
    /**
     * This works like savePasswordWithCode but calls resetPassword and sends no platformId.
     */
    public void savePassword(String mobile, String code, String password, String repassword) {
        if (view.get() != null && setPsModel != null) {
            addDisposable(setPsModel.resetPassword(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    ((SetPasswordView) view.get()).onPasswordSetSuccess(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    ((SetPasswordView) view.get()).onFailure(code, msg);

                }
            }, mobile, code, password, repassword));
        }
    }


}

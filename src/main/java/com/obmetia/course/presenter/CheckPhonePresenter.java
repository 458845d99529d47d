package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.ForgetBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.ForgetPasswordRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.main.course.view.CheckPhoneView;

/**
 * Drives the phone check, SMS code and password reset steps, reporting each to CheckPhoneView.
 */
public class CheckPhonePresenter<T extends ApiCallback> extends BasePresenter {
    public ForgetPasswordRequest checkPhoneModel;

    public CheckPhonePresenter() {
        checkPhoneModel = new ForgetPasswordRequest();
    }

    /**
     * Shows loading before the request, and both callbacks hide it again. Failures pass the
     * registration string as the title in place of the server error code.
     */
    public void sendSmsCode(String phone, String phoneCode) {
        if (view.get() == null||checkPhoneModel == null) {
            return;
        }
        ((CheckPhoneView)view.get()).showLoading(true);
        addDisposable(checkPhoneModel.sendVerifyCode(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((CheckPhoneView)view.get()).showLoading(false);
                ((CheckPhoneView)view.get()).onSmsCodeSent(emptyBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((CheckPhoneView)view.get()).showLoading(false);
                ((CheckPhoneView)view.get()).showFailure(MyApplication.getAppContext().getString(R.string.regist), errorMsg);
            }
        }, phone, phoneCode));
    }

    /**
     * 校验注册手机
     */
    public void checkRegisterPhone(String phone, String areaCode) {
        if (view.get() == null || checkPhoneModel == null) {
            return;
        }
        ((CheckPhoneView)view.get()).showLoading(true);
        addDisposable(checkPhoneModel.forgetPassword(new BaseObserver<ForgetBean>() {
            @Override
            public void onSuccess(ForgetBean forgetBean) {
                ((CheckPhoneView)view.get()).showLoading(false);
                ((CheckPhoneView)view.get()).showForgetResult(forgetBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<ForgetBean> baseBean) {
                ((CheckPhoneView)view.get()).showLoading(false);
                ((CheckPhoneView)view.get()).showFailure(MyApplication.getAppContext().getString(R.string.regist), errorMsg);
            }
        }, phone, areaCode));
    }

    /**
     * Unlike the other steps, this one shows no loading state and forwards the server's own error
     * code on failure.
     */
    public void verifyCode(String key, String key1, String code) {
        if (view.get() == null || checkPhoneModel == null) {
            return;
        }
        addDisposable(checkPhoneModel.resetPassword(new BaseObserver<ForgetBean>() {
            @Override
            public void onSuccess(ForgetBean forgetBean) {
                ((CheckPhoneView)view.get()).showForgetResult(forgetBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<ForgetBean> baseBean) {
                ((CheckPhoneView)view.get()).showFailure(errorCode, errorMsg);
            }
        }, key, key1, code));
    }

    /**
     * Loading is shown first and always cleared in both callbacks.
     */
    public void submitNewPassword(String phone,String smsCode, String newPassword) {
        if (view.get() == null || checkPhoneModel == null) {
            return;
        }
        ((CheckPhoneView)view.get()).showLoading(true);
        addDisposable(checkPhoneModel.sendVerifyCodeByType(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((CheckPhoneView)view.get()).showLoading(false);
                ((CheckPhoneView)view.get()).onNewPasswordSubmitted(emptyBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((CheckPhoneView)view.get()).showLoading(false);
                ((CheckPhoneView)view.get()).showFailure(MyApplication.getAppContext().getString(R.string.regist), errorMsg);
            }
        }, phone, smsCode, newPassword));
    }
}

/*
 * Runs the phone-number steps of registration, password recovery and account binding through one
 * ForgetPasswordRequest, and reports each result to a ForgetPasswordView. Every method sends no
 * request when the view reference is empty or the model is null; otherwise it passes its observer
 * to addDisposable. Every method except verifyCode shows a loading state before the call and
 * clears it on both outcomes. Most failures hand onFailure the regist string in place of the
 * server's error code, so the view tells these flows apart by that string.
 */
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
import app.view.ForgetPasswordView;

public class CheckPhonePresenter<T extends ApiCallback> extends BasePresenter {
    public ForgetPasswordRequest checkPhoneModel;

    public CheckPhonePresenter() {
        checkPhoneModel = new ForgetPasswordRequest();
    }

    /**
     * phone and event go to the request unchanged, and success reaches the view as onCodeSent.
     */
    public void sendVerifyCode(String phone, String event) {
        if (view.get() == null||checkPhoneModel == null) {
            return;
        }
        ((ForgetPasswordView)view.get()).showLoading(true);
        addDisposable(checkPhoneModel.sendVerifyCode(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                ((ForgetPasswordView)view.get()).onCodeSent(emptyBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                ((ForgetPasswordView)view.get()).onFailure(MyApplication.getAppContext().getString(R.string.regist), errorMsg);
            }
        }, phone, event));
    }

    /**
     * 校验注册手机
     */
    public void checkRegisterPhone(String phone, String code) {
        if (view.get() == null || checkPhoneModel == null) {
            return;
        }
        ((ForgetPasswordView)view.get()).showLoading(true);
        // This uses the model's forgetPassword call, and success delivers the ForgetBean to
        // showForgetPassword, the same callback verifyCode uses.
        addDisposable(checkPhoneModel.forgetPassword(new BaseObserver<ForgetBean>() {
            @Override
            public void onSuccess(ForgetBean forgetBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                ((ForgetPasswordView)view.get()).showForgetPassword(forgetBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<ForgetBean> baseBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                ((ForgetPasswordView)view.get()).onFailure(MyApplication.getAppContext().getString(R.string.regist), errorMsg);
            }
        }, phone, code));
    }

    /**
     * Unlike the other methods, this one shows no loading state, and its failures pass the
     * server's own errorCode through to onFailure.
     */
    public void verifyCode(String mobile, String type, String id) {
        if (view.get() == null || checkPhoneModel == null) {
            return;
        }
        addDisposable(checkPhoneModel.bindAuth(new BaseObserver<ForgetBean>() {
            @Override
            public void onSuccess(ForgetBean forgetBean) {
                ((ForgetPasswordView)view.get()).showForgetPassword(forgetBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<ForgetBean> baseBean) {
                ((ForgetPasswordView)view.get()).onFailure(errorCode, errorMsg);
            }
        }, mobile, type, id));
    }

    /**
     * platformId, phone and code are forwarded in that order, and success goes to onMobileBound.
     */
    public void bindMobile(String platformId, String phone, String code) {
        if (view.get() == null || checkPhoneModel == null) {
            return;
        }
        ((ForgetPasswordView)view.get()).showLoading(true);
        addDisposable(checkPhoneModel.bindMobile(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                ((ForgetPasswordView)view.get()).onMobileBound(emptyBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                ((ForgetPasswordView)view.get()).onFailure(MyApplication.getAppContext().getString(R.string.regist), errorMsg);
            }
        }, platformId, phone, code));
    }

    /**
     * 注册第一步：校验手机号与验证码，成功后进入设置密码
     */
    public void register(String phone, String code) {
        if (view.get() == null || checkPhoneModel == null) {
            return;
        }
        ((ForgetPasswordView)view.get()).showLoading(true);
        addDisposable(checkPhoneModel.register(new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                ((ForgetPasswordView)view.get()).onRegisterSuccess(emptyBean);
            }

            // Example: if errorCode equals the regist_next string, onFailure receives that string.
            // Any other code, including null, since equals returns false for it, is replaced by
            // the regist string.
            @Override
            public void onFailure(String errorCode, String errorMsg,
                                  BaseBean<EmptyBean> baseBean) {
                ((ForgetPasswordView)view.get()).showLoading(false);
                // "302" (regist_next): the phone has an account without a password, go on to set one
                String next = MyApplication.getAppContext().getString(R.string.regist_next);
                ((ForgetPasswordView)view.get()).onFailure(next.equals(errorCode) ? next
                        : MyApplication.getAppContext().getString(R.string.regist), errorMsg);
            }
        }, phone, code));
    }
}

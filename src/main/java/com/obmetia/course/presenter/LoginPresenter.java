/*
 * Runs the login screen's requests on one shared AuthRequest model and hands each returned
 * subscription to addDisposable. Before starting a request, each method except loginWithQQ checks
 * that a view is attached. Password login and SMS-code login both end in showSetPassword, and both
 * clear the loading indicator whichever way the request ends. The auth-info request reports to
 * showAuth. QQ login reads a raw response body, parses it with Gson and forwards the ids to
 * otherLogin rather than to the view.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.AuthBean;
import com.obmetia.course.bean.QQInfoBean;
import com.obmetia.course.bean.SetPsBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.AuthView;
import app.api2.AuthRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import com.google.gson.Gson;
import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * 登录界面
 * <p>
 * {@link BasePresenter}
 */
public class LoginPresenter<T extends ApiCallback> extends BasePresenter {

    /**
     * The field is public and can be reassigned, so the first three methods check it for null
     * before use.
     */
    public AuthRequest loginModel = new AuthRequest();

    /**
     * Logs in with the mobile number and password (the model's login goes to the login
     * endpoint); success shows the login result through showSetPassword.
     */
    public void loginWithPassword(String mobile, String password) {
        // With no attached view, the method starts no request and reports nothing.
        if (view.get() == null) {
            return;
        }
        if (loginModel == null) {
            return;
        }
        addDisposable(loginModel.login(new BaseObserver<SetPsBean>() {
            // On failure the loading indicator is cleared first. The view then gets the login
            // string resource as the title in place of the server code, so it is told which action
            // failed.
            @Override
            public void onFailure(String code, String msg, BaseBean<SetPsBean> baseBean) {
                ((AuthView) view.get()).showLoading(false);
                ((AuthView) view.get()).onFailure(MyApplication.getAppContext().getString(R.string.login), msg);
            }

            @Override
            public void onSuccess(SetPsBean setPsBean) {
                ((AuthView) view.get()).showLoading(false);
                ((AuthView) view.get()).showSetPassword(setPsBean);
            }
        }, mobile, password));
    }

    /**
     * Logs in with the mobile number and SMS code (the model's fastLogin goes to the fast-login
     * endpoint) and reports through the same showSetPassword as loginWithPassword.
     */
    public void loginWithCode(String mobile, String code) {
        if (view.get() == null) {
            return;
        }
        if (loginModel == null) {
            return;
        }
        addDisposable(loginModel.fastLogin(new BaseObserver<SetPsBean>() {
            // Failure and success handling match loginWithPassword; only the model call and its
            // second argument differ.
            @Override
            public void onFailure(String code, String msg, BaseBean<SetPsBean> baseBean) {
                ((AuthView) view.get()).showLoading(false);
                ((AuthView) view.get()).onFailure(MyApplication.getAppContext().getString(R.string.login), msg);
            }

            @Override
            public void onSuccess(SetPsBean setPsBean) {
                ((AuthView) view.get()).showLoading(false);
                ((AuthView) view.get()).showSetPassword(setPsBean);
            }
        }, mobile, code));
    }

    /**
     * 请求认证信息
     */
    public void loadAuthInfo() {
        if (view.get() == null) {
            return;
        }
        if (loginModel == null) {
            return;
        }
        addDisposable(loginModel.auth(new BaseObserver<AuthBean>() {
            // Unlike the two login methods, a failure here forwards the server's own code and
            // leaves the loading indicator untouched.
            @Override
            public void onFailure(String code, String msg, BaseBean<AuthBean> baseBean) {
                ((AuthView) view.get()).onFailure(code, msg);
            }

            @Override
            public void onSuccess(AuthBean authBean) {
                ((AuthView) view.get()).showAuth(authBean);
            }
        }));
    }


    /**
     * 请求QQ信息 登录用
     */
    public void loginWithQQ(String code) {
        // The code argument goes to fetchAccessToken. The outcome is sent on to otherLogin, not to
        // a view, and this method starts the request without checking for an attached view.
        addDisposable(loginModel.fetchAccessToken(new DisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                String message = "onError: " + e;
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String result = null;
                try {
                    // string() reads the whole body. An IOException here skips parsing and is only
                    // printed.
                    result = responseBody.string();
                    // A null or empty body is dropped without a report; for example, a body of ""
                    // never reaches Gson.
                    if (result != null && !"".equals(result)) {
                        try {
                            QQInfoBean qqInfo = new Gson().fromJson(result, QQInfoBean.class);
                            // Gson returns null for a body that is the JSON literal null, and then
                            // no login is attempted.
                            if (qqInfo == null) {
                                return;
                            }
                            // Passes the login type string resource, the openid and the unionid,
                            // in that order. Any exception from parsing or from this call is
                            // printed, not reported.
                            otherLogin(MyApplication.getAppContext().getString(R.string.oauth_type2), qqInfo.getOpenid(), qqInfo.getUnionid());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }, code));
    }
}

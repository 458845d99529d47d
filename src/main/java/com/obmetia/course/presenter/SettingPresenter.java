/*
 * Logs the user out through LogoutRequest and reports to SettingView, clearing the loading state
 * on both outcomes before signalling success or failure.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.LogoutRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.SettingView;

/**
 * 个人设置
 */
public class SettingPresenter<T extends ApiCallback> extends BasePresenter {
    //接口请求数据model
    public LogoutRequest settingModel;

    public SettingPresenter() {
        // The model is built once here and reused for every logout call.
        settingModel = new LogoutRequest();

    }

    /**
     * 退出登录
     */
    public void logout() {
        // logout sends no parameters; when no view is attached the call is skipped and the view
        // gets no callback.
        if (view.get() != null && settingModel != null) {
            addDisposable(settingModel.logout(new BaseObserver<EmptyBean>() {
                // showLoading(false) runs before onLogoutSuccess, so the loading state is already
                // cleared when the view reacts to the result.
                @Override
                public void onSuccess(EmptyBean data) {
                    ((SettingView) view.get()).showLoading(false);
                    ((SettingView) view.get()).onLogoutSuccess(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    ((SettingView) view.get()).showLoading(false);
                    ((SettingView) view.get()).onLogoutFailure(code, msg);
                }
            }));
        }
    }
}

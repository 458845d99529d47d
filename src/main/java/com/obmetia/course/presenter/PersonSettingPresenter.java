package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.PersonSettingView;
import app.api2.UserInfoRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.pay.StringUtils;

/**
 * Updates the profile: the nickname, the QQ number and, when a path is given, the avatar.
 */
public class PersonSettingPresenter<T extends ApiCallback> extends BasePresenter {
    public UserInfoRequest settingModel = new UserInfoRequest();

    public void updatePersonSetting(String nickname, String qq, String avatarPath) {
        if (view.get() == null) {
            return;
        }
        if (settingModel == null) {
            return;
        }
        // Arguments go as nickname, QQ number, avatar path.
        addDisposable(settingModel.updateUserInfo(new BaseObserver<EmptyBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<EmptyBean> baseBean) {
                // A non-blank failure message is shown as a tip (showToast with 0, 0 centres it)
                // before the error is reported.
                if (StringUtils.isNotBlank(msg)) {
                    ((PersonSettingView) view.get()).showToast(msg, 0, 0);
                }
                ((PersonSettingView) view.get()).showLoading(false);
                ((PersonSettingView) view.get()).onFailure(code, msg);
            }

            @Override
            public void onSuccess(EmptyBean resultBean) {
                ((PersonSettingView) view.get()).showLoading(false);
                ((PersonSettingView) view.get()).onUserInfoSaved(resultBean);
            }
        }, nickname, qq, avatarPath));
    }
}

package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

/**
 * Settings screen: the reply to logging out, or the code and message of its failure.
 */
public interface SettingView extends ApiCallback {
    void onLogoutFailure(String code, String msg);

    void onLogoutSuccess(EmptyBean emptyBean);
}

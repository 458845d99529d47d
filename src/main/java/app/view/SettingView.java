package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

/**
 * Settings screen; onResetPassword takes two strings, onResetSuccess the reply bean.
 */
public interface SettingView extends ApiCallback {
    void onResetPassword(String str, String str1);

    void onResetSuccess(EmptyBean emptyBean);
}

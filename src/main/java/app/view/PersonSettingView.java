package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

/**
 * Personal settings screen; saving the profile is reported through a single EmptyBean callback.
 */
public interface PersonSettingView extends ApiCallback {
    /**
     * Receives the result of a successful profile save; the EmptyBean carries no data.
     */
    void onUserInfoSaved(EmptyBean emptyBean);
}

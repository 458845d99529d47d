package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

/**
 * Password change: onPasswordChangeFailed takes no data, onPasswordChanged carries an EmptyBean.
 */
public interface PasswordFlowView extends ApiCallback {
    void onPasswordChangeFailed();

    void onPasswordChanged(EmptyBean emptyBean);
}

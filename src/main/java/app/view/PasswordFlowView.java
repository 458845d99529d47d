package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

/**
 * Password flow: onPasswordStart takes no data, onPasswordVerified carries an EmptyBean.
 */
public interface PasswordFlowView extends ApiCallback {
    void onPasswordStart();

    void onPasswordVerified(EmptyBean emptyBean);
}

package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.ForgetBean;

import app.network.ApiCallback;

/**
 * Forgot-password screen: page data, the code-sent reply and final success arrive separately.
 */
public interface ForgetPasswordView extends ApiCallback {
    void showForgetPassword(ForgetBean forgetBean);

    void onCodeSent(EmptyBean emptyBean);

    void onForgetSuccess(EmptyBean emptyBean);

    void onRegisterSuccess(EmptyBean emptyBean);
}

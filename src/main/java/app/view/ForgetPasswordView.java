package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.ForgetBean;

import app.network.ApiCallback;

/**
 * Phone check screen: page data, a sent code, a bound mobile and registration arrive separately.
 */
public interface ForgetPasswordView extends ApiCallback {
    void showForgetPassword(ForgetBean forgetBean);

    void onCodeSent(EmptyBean emptyBean);

    void onMobileBound(EmptyBean emptyBean);

    void onRegisterSuccess(EmptyBean emptyBean);
}

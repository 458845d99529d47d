/*
 * Set password screen: page data as a SetPsBean, with success and failure each reported through an
 * EmptyBean.
 */
package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.SetPsBean;

import app.network.ApiCallback;

public interface SetPasswordView extends ApiCallback {
    void showSetPassword(SetPsBean setPsBean);

    void onPasswordSetSuccess(EmptyBean emptyBean);

    void onPasswordSetFailed(EmptyBean emptyBean);
}

/*
 * Screen callbacks for auth: an AuthBean, set-password data, and redeclared ApiCallback onEmpty
 * and onFinish.
 */
package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.AuthBean;
import com.obmetia.course.bean.SetPsBean;

import app.network.ApiCallback;

public interface AuthView extends ApiCallback {
    void showAuth(AuthBean authBean);

    @Override
    void onEmpty(EmptyBean emptyBean);
    void showSetPassword(SetPsBean setPsBean);

    @Override
    void onFinish();
}

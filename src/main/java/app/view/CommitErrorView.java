/*
 * Error report screen: error types load through one callback, and submission replies with an
 * EmptyBean.
 */
package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.ErrorTypeBean;

import app.network.ApiCallback;

public interface CommitErrorView extends ApiCallback {
    void showErrorTypes(ErrorTypeBean errorTypeBean);

    void onErrorSubmitted(EmptyBean emptyBean);
}

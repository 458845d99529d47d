package app.view;

import com.obmetia.course.bean.MyErrorBean;

import app.network.ApiCallback;

/**
 * My errors screen; a failed load comes back as a code and a message string.
 */
public interface MyErrorView extends ApiCallback {
    void showMyErrors(MyErrorBean myErrorBean);

    void onMyErrorsLoadFailed(String code, String msg);
}

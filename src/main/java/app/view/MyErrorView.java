package app.view;

import com.obmetia.course.bean.MyErrorBean;

import app.network.ApiCallback;

/**
 * My errors screen; actions come back as a key and a value string.
 */
public interface MyErrorView extends ApiCallback {
    void showMyErrors(MyErrorBean myErrorBean);

    void onMyErrorAction(String key, String value);
}

package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

/**
 * Collect toggle; changes are reported through a single EmptyBean callback.
 */
public interface CollectView extends ApiCallback {
    void onCollectChanged(EmptyBean emptyBean);
}

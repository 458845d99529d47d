/*
 * Collect screen callback taking the loaded CollectBean, plus ApiCallback members.
 */
package app.view;

import com.obmetia.course.bean.CollectBean;

import app.network.ApiCallback;

public interface CollectListView extends ApiCallback {
    void showCollect(CollectBean collectBean);
}

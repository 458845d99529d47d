/*
 * Recommend list screen: the list bean, and a separate no-argument hideProgress call.
 */
package app.view;

import com.obmetia.course.bean.RecommendListBean;

import app.network.ApiCallback;

public interface RecommendListView extends ApiCallback {
    void showRecommendList(RecommendListBean recommendListBean);

    void hideProgress();
}

/*
 * Loads home page data, the category classification and the home list for one category, and shows
 * both in the attached home view. Failures of either request go to onHomeLoadFailed with the code
 * and message.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.HomeRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.HomeView;

public class HomePresenter<T extends ApiCallback> extends BasePresenter {
    public HomeRequest homeModel = new HomeRequest();

    public void loadClassify() {
        // The guard tests homeModel even though this request goes through the base presenter's
        // model, so a null homeModel stops this call too.
        if (view.get() != null && homeModel != null) {
            // the classification is requested through the shared model of the base presenter
            addDisposable(model.getHomeClassify(new BaseObserver<HomeClassifyBean>() {
                @Override
                public void onSuccess(HomeClassifyBean data) {
                    getHomeView().showHomeClassify(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<HomeClassifyBean> bean) {
                    getHomeView().onHomeLoadFailed(code, msg);
                }
            }));
        }
    }

    /**
     * The category id arrives as text and is sent unchanged, with no mapping of -1 to null as in
     * the list presenter.
     */
    public void loadHomeList(final String categoryId) {
        if (view.get() != null && homeModel != null) {
            addDisposable(homeModel.getHomeList(new BaseObserver<HomeListBean>() {
                @Override
                public void onSuccess(HomeListBean data) {
                    getHomeView().showHomeList(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<HomeListBean> bean) {
                    getHomeView().onHomeLoadFailed(code, msg);
                }
            }, categoryId));
        }
    }

    /**
     * The view is cast to HomeView each time a reply is delivered.
     */
    private HomeView getHomeView() {
        return (HomeView) view.get();
    }
}

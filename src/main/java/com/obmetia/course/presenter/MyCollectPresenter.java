/*
 * Fetches one page of the collect list through CollectListRequest and passes either the result or
 * the failure code and message to a CollectListView.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.CollectBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.CollectListView;
import app.api2.CollectListRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

public class MyCollectPresenter<T extends ApiCallback> extends BasePresenter {
    public CollectListRequest myCollectModel = new CollectListRequest();

    /**
     * Returns without a request when no view is attached or the public model field has been set to
     * null.
     */
    public void loadCollects(int page) {
        if (view.get() == null) {
            return;
        }
        if (myCollectModel == null) {
            return;
        }
        // A page of -1 is sent as null and any other page as its decimal string: loadCollects(3)
        // sends "3", loadCollects(-1) sends null.
        addDisposable(myCollectModel.getCollectList(new BaseObserver<CollectBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<CollectBean> baseBean) {
                ((CollectListView) view.get()).onFailure(code, msg);
            }

            @Override
            public void onSuccess(CollectBean collectBean) {
                ((CollectListView) view.get()).showCollect(collectBean);
            }
        }, page == -1 ? null : String.valueOf(page)));
    }
}

/*
 * Requests the recommended question-bank list and the hot list through one RecommendRequest and
 * shows either result with the same showRecommendList call on RecommendListView. Failures only
 * hide the progress indicator, so the view receives neither the code nor the message.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.RecommendListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.RecommendRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.RecommendListView;

/**
 * 推荐题库
 */
public class RecommendPresenter<T extends ApiCallback> extends BasePresenter {
    //接口请求数据model
    public RecommendRequest recommendModel;

    public RecommendPresenter() {
        recommendModel = new RecommendRequest();
    }

    /**
     * 推荐题库列表
     */
    public void loadRecommend(int page) {
        // A page of -1 is sent as null and any other page as text, so page 2 sends "2".
        if (view.get() != null && recommendModel != null) {
            addDisposable(recommendModel.getRecommendList(new BaseObserver<RecommendListBean>() {
                @Override
                public void onSuccess(RecommendListBean data) {
                    ((RecommendListView) view.get()).showRecommendList(data);
                }

                // Only hideProgress is called here, and the error code and message are dropped.
                @Override
                public void onFailure(String code, String msg, BaseBean<RecommendListBean> bean) {
                    ((RecommendListView) view.get()).hideProgress();

                }
            }, page == -1 ? null : String.valueOf(page)));
        }
    }

    /**
     * 更多热门
     */
    public void loadMoreRecommend(int page) {
        if (view.get() != null && recommendModel != null) {
            // This differs from loadRecommend only in calling getHotRecommendList; the page
            // mapping and both callbacks are the same.
            addDisposable(recommendModel.getHotRecommendList(new BaseObserver<RecommendListBean>() {
                @Override
                public void onSuccess(RecommendListBean data) {
                    ((RecommendListView) view.get()).showRecommendList(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<RecommendListBean> bean) {
                    ((RecommendListView) view.get()).hideProgress();

                }
            }, page == -1 ? null : String.valueOf(page)));
        }
    }
}

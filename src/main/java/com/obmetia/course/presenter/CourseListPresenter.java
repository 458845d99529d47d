package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CourseRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.CourseListView;

/**
 * Presenter for course lists and combos; calls are skipped when no view is attached or the model
 * is null.
 */
public class CourseListPresenter<T extends ApiCallback> extends BasePresenter {
    public CourseRequest courseListModel = new CourseRequest();

    /**
     * A categoryValue of -1 sends a null category, which is distinct from sending "0".
     */
    public void loadCombo(final int categoryValue) {
        if (view.get() != null && courseListModel != null) {
            addDisposable(courseListModel.getComboList(new BaseObserver<ComboBean>() {
                @Override
                public void onSuccess(ComboBean baseBean) {
                    getComboSuccessView().showCombo(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<ComboBean> bean) {
                    // Combo and list failures go to separate view methods so each section can
                    // report its own error.
                    getComboErrorView().onCourseAction(message, status);
                }
            }, categoryValue == -1 ? null : String.valueOf(categoryValue)));
        }
    }

    /**
     * Page number and size are passed as decimal text with no range check here.
     */
    public void loadCourseList(int pageNum, int pageSize) {
        if (view.get() != null && courseListModel != null) {
            addDisposable(courseListModel.getCourseList(new BaseObserver<CourseListBean>() {
                @Override
                public void onSuccess(CourseListBean baseBean) {
                    getListSuccessView().showCourseList(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<CourseListBean> bean) {
                    getListErrorView().onCourseAction(message, status);
                }
            }, String.valueOf(pageNum), String.valueOf(pageSize)));
        }
    }

    private CourseListView getListSuccessView() {
        return (CourseListView) view.get();
    }

    private CourseListView getListErrorView() {
        return (CourseListView) view.get();
    }

    private CourseListView getComboSuccessView() {
        return (CourseListView) view.get();
    }

    private CourseListView getComboErrorView() {
        return (CourseListView) view.get();
    }
}

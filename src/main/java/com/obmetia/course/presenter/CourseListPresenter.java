/*
 * Loads course list data, both a combo's detail and a paged list of courses in a category, and
 * passes each reply to the attached course list view. Each method skips its request when no view
 * is attached or the model field is null. Both methods report failures through the same
 * onCourseLoadFailed, so the view cannot tell from the callback which load failed.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CourseRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.CourseListView;

public class CourseListPresenter<T extends ApiCallback> extends BasePresenter {
    public CourseRequest courseListModel = new CourseRequest();

    /**
     * A comboId of -1 sends a null id, which is distinct from sending "0".
     */
    public void loadCombo(final int comboId) {
        if (view.get() != null && courseListModel != null) {
            addDisposable(courseListModel.getComboDetail(new BaseObserver<ComboBean>() {
                @Override
                public void onSuccess(ComboBean data) {
                    getCourseListView().showCombo(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<ComboBean> bean) {
                    getCourseListView().onCourseLoadFailed(code, msg);
                }
            }, comboId == -1 ? null : String.valueOf(comboId)));
        }
    }

    /**
     * Category id and page number are passed as decimal text with no range check here.
     */
    public void loadCourseList(int categoryId, int page) {
        if (view.get() != null && courseListModel != null) {
            addDisposable(courseListModel.getCourseList(new BaseObserver<CourseListBean>() {
                @Override
                public void onSuccess(CourseListBean data) {
                    getCourseListView().showCourseList(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<CourseListBean> bean) {
                    getCourseListView().onCourseLoadFailed(code, msg);
                }
            }, String.valueOf(categoryId), String.valueOf(page)));
        }
    }

    /**
     * The cast runs on every call, so a view that does not implement CourseListView fails only
     * when a reply is delivered.
     */
    private CourseListView getCourseListView() {
        return (CourseListView) view.get();
    }
}

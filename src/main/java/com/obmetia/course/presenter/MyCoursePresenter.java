/*
 * Fetches one page of the course list through MyCourseListRequest and shows it on a MyCourseView.
 * Any failure turns into the view's empty state.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.MyCourseListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.MyCourseView;
import app.api2.MyCourseListRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

public class MyCoursePresenter<T extends ApiCallback> extends BasePresenter {
    public MyCourseListRequest myCourseModel = new MyCourseListRequest();

    public void loadMyCourses(int page) {
        if (view.get() == null) {
            return;
        }
        if (myCourseModel == null) {
            return;
        }
        // A page of -1 is sent as null and any other page as its decimal string, so
        // loadMyCourses(2) sends "2".
        addDisposable(myCourseModel.getMyCourseList(new BaseObserver<MyCourseListBean>() {
            // Every failure, whatever its code, ends in onMyCoursesEmpty; the code and message are
            // not passed on.
            @Override
            public void onFailure(String code, String msg, BaseBean<MyCourseListBean> baseBean) {
                ((MyCourseView) view.get()).onMyCoursesEmpty();
            }

            @Override
            public void onSuccess(MyCourseListBean myCourseListBean) {
                ((MyCourseView) view.get()).showMyCourses(myCourseListBean);
            }
        }, page == -1 ? null : String.valueOf(page)));
    }
}

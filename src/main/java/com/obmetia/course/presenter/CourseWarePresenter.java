/*
 * Loads the courseware of one chapter and shows it in the attached courseware view, clearing the
 * loading indicator on both outcomes. The chapter id is kept from the call and passed back with
 * the data, so the view can match the reply to the chapter it asked for.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.CourseWareBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CourseWareRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.CourseWareView;

public class CourseWarePresenter<T extends ApiCallback> extends BasePresenter {

    public CourseWareRequest courseWareModel = new CourseWareRequest();

    public void loadCourseWare(final int courseId, final int chapterId) {
        if (view.get() != null && courseWareModel != null) {
            addDisposable(courseWareModel.getCourseWares(new BaseObserver<CourseWareBean>() {
                @Override
                public void onSuccess(CourseWareBean data) {
                    // Both branches turn loading off before anything else, so the indicator is
                    // cleared whether the request succeeds or fails.
                    getCourseWareView().showLoading(false);
                    getCourseWareView().showCourseWare(data, chapterId);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<CourseWareBean> bean) {
                    getCourseWareView().showLoading(false);
                    // The message is shown as a tip with zero for both numeric arguments, and this
                    // happens even when it is blank.
                    getCourseWareView().showToast(msg, 0, 0);
                    // The error is reported after the tip, so the view's failure handling runs
                    // with loading already off.
                    getCourseWareView().onFailure(code, msg);
                }
            }, String.valueOf(courseId), String.valueOf(chapterId)));
        }
    }

    private CourseWareView getCourseWareView() {
        return (CourseWareView) view.get();
    }
}

package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.CourseWareBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CourseWareRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.CourseWareView;

/**
 * Presenter for courseware of one chapter; results are cast to CourseWareView.
 */
public class CourseWarePresenter<T extends ApiCallback> extends BasePresenter {

    public CourseWareRequest courseWareModel = new CourseWareRequest();

    public void loadCourseWare(final int courseId, final int chapterId) {
        if (view.get() != null && courseWareModel != null) {
            addDisposable(courseWareModel.getCourseWares(new BaseObserver<CourseWareBean>() {
                @Override
                public void onSuccess(CourseWareBean baseBean) {
                    // Loading is turned off before the content is shown, and on failure before the
                    // tip and error.
                    getWareSuccessView().onComplete2(false);
                    // chapterId is echoed back so the view can place the content under the chapter
                    // that was requested.
                    getWareContentView().showCourseWare(baseBean, chapterId);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<CourseWareBean> bean) {
                    getWareLoadingView().onComplete2(false);
                    // The status string is shown as a tip with zero for both numeric arguments,
                    // and this happens even when status is blank.
                    getWarePageView().onProgress(status, 0, 0);
                    getWareErrorView().onFailure(message, status);
                }
            }, String.valueOf(courseId), String.valueOf(chapterId)));
        }
    }

    private CourseWareView getWareErrorView() {
        return (CourseWareView) view.get();
    }

    private CourseWareView getWarePageView() {
        return (CourseWareView) view.get();
    }

    private CourseWareView getWareLoadingView() {
        return (CourseWareView) view.get();
    }
    private CourseWareView getWareContentView() {
        return (CourseWareView) view.get();
    }


    private CourseWareView getWareSuccessView() {
        return (CourseWareView) view.get();
    }
}

/*
 * Fetches two kinds of progress for a course, overall course progress and question progress, and
 * hands each to the attached progress view. The two requests are independent and either may be
 * made alone. Both send the course id as decimal text. Both report failures through
 * onProgressError, so a failure does not show which of the two requests it came from.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.CourseProgressBean;
import com.obmetia.course.bean.QuestionProgressBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CourseProgressRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.CourseProgressView;

public class CourseProgressPresenter<T extends ApiCallback> extends BasePresenter {
    public CourseProgressRequest progressModel = new CourseProgressRequest();

    public void loadCourseProgress(int courseId) {
        // Nothing is sent when no view is attached or progressModel is null, and the caller gets
        // no signal in that case.
        if (view.get() != null && progressModel != null) {
            addDisposable(progressModel.getCourseProgress(new BaseObserver<CourseProgressBean>() {
                @Override
                public void onSuccess(CourseProgressBean data) {
                    getCourseProgressView().showCourseProgress(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<CourseProgressBean> bean) {
                    getCourseProgressView().onProgressError(code, msg);
                }
            }, String.valueOf(courseId)));
        }
    }

    public void loadQuestionProgress(int courseId) {
        if (view.get() != null && progressModel != null) {
            addDisposable(progressModel.getQuestionProgress(new BaseObserver<QuestionProgressBean>() {
                @Override
                public void onSuccess(QuestionProgressBean data) {
                    getCourseProgressView().showQuestionProgress(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<QuestionProgressBean> bean) {
                    getCourseProgressView().onProgressError(code, msg);
                }
            }, String.valueOf(courseId)));
        }
    }

    /**
     * The view is read again at each callback, so whatever view is attached when the reply arrives
     * receives the result.
     */
    private CourseProgressView getCourseProgressView() {
        return (CourseProgressView) view.get();
    }
}

/*
 * Sends the requests behind a course detail screen: loading one course, reporting progress through
 * a section, and adding a note. Each reply goes to the attached course detail view. Each public
 * method runs only if a view is attached and the request model exists. It then builds a
 * BaseObserver whose handlers call the view, turns the int ids into decimal text and passes the
 * result to addDisposable. Failures from all three requests go to the same onFailure, so the view
 * can tell them apart only by code and message.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.CourseDetailBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.CourseDetailRequest;
import app.dialog.CommentInputDialog;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.CourseDetailView;

public class CourseDetailPresenter<T extends ApiCallback> extends BasePresenter {
    /**
     * The field is public and non-final, so it can be swapped from outside. Every method skips its
     * request while it is null.
     */
    public CourseDetailRequest courseDetailModel = new CourseDetailRequest();

    public void loadCourseDetail(final int courseId) {
        if (view.get() != null && courseDetailModel != null) {
            addDisposable(courseDetailModel.getCourseDetail(new BaseObserver<CourseDetailBean>() {
                @Override
                public void onSuccess(CourseDetailBean data) {
                    getCourseDetailView().showCourseDetail(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<CourseDetailBean> bean) {
                    getCourseDetailView().onFailure(code, msg);
                }
            }, courseId == -1 ? null : String.valueOf(courseId)));
        }
    }

    public void reportProgress(final int courseId, int chapterId, final int sectionId, final int sectionTime) {
        if (view.get() != null && courseDetailModel != null) {
            addDisposable(courseDetailModel.submitCourseRecord(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    // The ids and time come back from this call's own arguments, not from the
                    // reply, which tells the view which section the report was for.
                    getCourseDetailView().onProgressUpdated(data, courseId, chapterId, sectionId, sectionTime);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    getCourseDetailView().onFailure(code, msg);
                }
            }, String.valueOf(courseId), String.valueOf(chapterId), String.valueOf(sectionId), String.valueOf(sectionTime)));
        }
    }

    /**
     * note is the text typed in the comment dialog, sent as the course note.
     */
    public void addNote(final int courseId, final int chapterId, final int sectionId, String note, final CommentInputDialog commentInputDialog) {
        if (view.get() != null && courseDetailModel != null) {
            addDisposable(courseDetailModel.addNote(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    // The same dialog that supplied the note is handed back on success; on failure
                    // it is not passed on.
                    getCourseDetailView().onNoteAdded(data, courseId, chapterId, sectionId, commentInputDialog);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    getCourseDetailView().onFailure(code, msg);
                }
            }, String.valueOf(courseId), String.valueOf(chapterId), String.valueOf(sectionId), note));
        }
    }

    /**
     * The cast assumes the attached view implements CourseDetailView; any other view type throws
     * ClassCastException when a reply arrives.
     */
    private CourseDetailView getCourseDetailView() {
        return (CourseDetailView) view.get();
    }
}

/*
 * Loads two kinds of note list through one CourseNotesRequest and reports both to the same
 * CourseNotesView. Course notes report failures through onFailure and the notes list through
 * onNotesLoadFailed, which lets the view tell apart which load failed. Neither method has a -1
 * page sentinel: every page is sent as its decimal string.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.CourseNotesView;
import app.api2.CourseNotesRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

public class NotesPresenter<T extends ApiCallback> extends BasePresenter {
    public CourseNotesRequest notesModel = new CourseNotesRequest();

    /**
     * 课程笔记
     */
    public void loadCourseNotes(int page, int type) {
        if (view.get() == null) {
            return;
        }
        if (notesModel == null) {
            return;
        }
        // Arguments go as type then page, the reverse of the method's parameters, so
        // loadCourseNotes(2, 5) sends "5" and then "2".
        addDisposable(notesModel.getCourseNotes(new BaseObserver<CourseNotesBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<CourseNotesBean> baseBean) {
                ((CourseNotesView) view.get()).onFailure(code, msg);
            }

            @Override
            public void onSuccess(CourseNotesBean courseNotesBean) {
                ((CourseNotesView) view.get()).showCourseNotes(courseNotesBean);
            }
        }, String.valueOf(type), String.valueOf(page)));
    }

    /**
     * 笔记列表
     */
    public void loadNotesList(int page, int type) {
        if (view.get() == null) {
            return;
        }
        if (notesModel == null) {
            return;
        }
        // The same type-then-page order applies here, so loadNotesList(1, 3) sends "3" and then
        // "1".
        addDisposable(notesModel.getNotesList(new BaseObserver<NotesListBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<NotesListBean> baseBean) {
                ((CourseNotesView) view.get()).onNotesLoadFailed(code, msg);
            }

            @Override
            public void onSuccess(NotesListBean notesListBean) {
                ((CourseNotesView) view.get()).showNotesList(notesListBean);
            }
        },String.valueOf(type), String.valueOf(page) ));
    }

}

/*
 * Drives an exercise paper through the paper request model: loading a paper's detail, resetting a
 * paper, collecting a question, submitting an answer and saving a note on a question. Each method
 * checks for an attached view and a non-null model, then sends its ids as decimal text. Each
 * success goes to its own view callback, while every failure goes to the view's single onFailure.
 * Answers, durations and notes are taken as strings and passed through unchanged.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.PaperDetailBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.PaperRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.ExerciseView;

public class ExercisePresenter<T extends ApiCallback> extends BasePresenter {
    /**
     * All five requests use this field, so setting it to null turns every method here into a
     * no-op.
     */
    public PaperRequest exerciseModel = new PaperRequest();

    /**
     * All four values are sent as decimal text; -1 gets no special handling here, unlike in the list
     * and detail presenters.
     */
    public void loadPaperDetail(int packageId, int paperId, int bookId, int type) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.getPaperDetail(new BaseObserver<PaperDetailBean>() {
                @Override
                public void onSuccess(PaperDetailBean data) {
                    getExerciseView().showPaperDetail(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<PaperDetailBean> bean) {
                    getExerciseView().onFailure(code, msg);
                }
            }, String.valueOf(packageId), String.valueOf(paperId), String.valueOf(bookId), String.valueOf(type)));
        }
    }

    /**
     * Clears the paper's answers for another attempt through the model's redoQuestion.
     */
    public void redoPaper(int bookId, int paperId) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.redoQuestion(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    // Only the empty reply is passed on; the book and paper ids are not echoed
                    // back to the view.
                    getExerciseView().onPaperReset(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    getExerciseView().onFailure(code, msg);
                }
            }, String.valueOf(bookId), String.valueOf(paperId)));
        }
    }

    /**
     * Collects the question, or takes it out of the collection when it is in it already (the
     * model's submitPaper goes to the collect endpoint).
     */
    public void collectQuestion(int packageId, int paperId, int questionId) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.collectQuestion(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    getExerciseView().onQuestionCollected(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    getExerciseView().onFailure(code, msg);
                }
            }, String.valueOf(packageId), String.valueOf(paperId), String.valueOf(questionId)));
        }
    }

    /**
     * Sends the answer through the model's answerQuestion, while saveNote below sends through the
     * model's addBookNote.
     */
    public void submitAnswer(int packageId, int paperId, int questionId, int bookId, String answer, String duration) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.answerQuestion(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    getExerciseView().onQuestionAnswered(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    getExerciseView().onFailure(code, msg);
                }
            }, String.valueOf(packageId), String.valueOf(paperId), String.valueOf(questionId), String.valueOf(bookId), answer, duration));
        }
    }

    /**
     * note is passed on unchanged as the text of the question's note.
     */
    public void saveNote(int packageId, int questionId, String note) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.addBookNote(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    getExerciseView().onNoteAdded(data);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    getExerciseView().onFailure(code, msg);
                }
            }, String.valueOf(packageId), String.valueOf(questionId), note));
        }
    }

    /**
     * The cast runs on every callback; a view that is not an ExerciseView fails with
     * ClassCastException at that point.
     */
    private ExerciseView getExerciseView() {
        return (ExerciseView) view.get();
    }
}

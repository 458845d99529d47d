package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.PaperDetailBean;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.PaperRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;
import app.view.ExerciseView;

/**
 * Presenter for exercise papers; every call is skipped when the view is detached or the model is
 * null.
 */
public class ExercisePresenter<T extends ApiCallback> extends BasePresenter {
    public PaperRequest exerciseModel = new PaperRequest();

    /**
     * All four ids are sent as decimal text; -1 gets no special handling here, unlike in the list
     * and detail presenters.
     */
    public void loadPaperDetail(int courseId, int wareId, int paperId, int userId) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.getPaperDetail(new BaseObserver<PaperDetailBean>() {
                @Override
                public void onSuccess(PaperDetailBean baseBean) {
                    getPaperDetailView().showPaperDetail(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<PaperDetailBean> bean) {
                    getPaperErrorView().onFailure(message, status);
                }
            }, String.valueOf(courseId), String.valueOf(wareId), String.valueOf(paperId), String.valueOf(userId)));
        }
    }

    /**
     * The name says update, but this method calls collectQuestion on the model.
     */
    public void updateStatus(int courseId, int mId) {
        if (view.get() != null && exerciseModel != null) {
            // The result carries no body, so the view only learns that the call succeeded.
            addDisposable(exerciseModel.collectQuestion(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean baseBean) {
                    getStatusSuccessView().onPaperSaved(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<EmptyBean> bean) {
                    getStatusErrorView().onFailure(message, status);
                }
            }, String.valueOf(courseId), String.valueOf(mId)));
        }
    }

    public void submitPaper(int courseId, int mId, int userId) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.submitPaper(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean baseBean) {
                    getSubmitView().onPaperSubmitted(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<EmptyBean> bean) {
                    getSubmitErrorView().onFailure(message, status);
                }
            }, String.valueOf(courseId), String.valueOf(mId), String.valueOf(userId)));
        }
    }

    /**
     * saveAnswer sends through submitAnswers, while markQuestion below sends through the model's
     * saveAnswer; the two names are crossed.
     */
    public void submitAnswer(int courseId, int mId, int questionId, int courseQuestionId, String options, String fileIds) {
        if (view.get() != null && exerciseModel != null) {
            addDisposable(exerciseModel.submitAnswers(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean baseBean) {
                    getAnswerSuccessView().onPaperStarted(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<EmptyBean> bean) {
                    getAnswerErrorView().onFailure(message, status);
                }
            }, String.valueOf(courseId), String.valueOf(mId), String.valueOf(questionId), String.valueOf(courseQuestionId), options, fileIds));
        }
    }

    /**
     * point is passed on unchanged as the score or mark text.
     */
    public void markQuestion(int courseId, int questionId, String point) {
        if (view.get() != null && exerciseModel != null) {
            // Each call's result goes to its own view method, so answers, marks, status and submit
            // can be told apart.
            addDisposable(exerciseModel.saveAnswer(new BaseObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean baseBean) {
                    getMarkSuccessView().onPaperFinished(baseBean);
                }

                @Override
                public void onFailure(String message, String status, BaseBean<EmptyBean> bean) {
                    getMarkErrorView().onFailure(message, status);
                }
            }, String.valueOf(courseId), String.valueOf(questionId), point));
        }
    }

    private ExerciseView getStatusSuccessView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getStatusErrorView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getMarkSuccessView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getMarkErrorView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getAnswerSuccessView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getAnswerErrorView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getSubmitErrorView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getSubmitView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getPaperErrorView() {
        return (ExerciseView) view.get();
    }

    private ExerciseView getPaperDetailView() {
        return (ExerciseView) view.get();
    }
}

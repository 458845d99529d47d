/*
 * Wraps one option with its display state. The status is given at construction and can be changed.
 * There are flags for a correct answer, for whether the answer is shown, and for a refresh. The
 * flags start false.
 */
package com.obmetia.course.bean;

/**
 * One option of a question as shown: status 1 chosen, 0 not.
 */
public class ChoiceBean {

    private ExaminationBean.OptionsBean bean;
    private int status;
    private boolean correct;
    private boolean showAnswer;
    private boolean refresh;

    /**
     * correct, showAnswer and refresh are not set here, so they all start false.
     */
    public ChoiceBean(ExaminationBean.OptionsBean bean, int status) {
        this.bean = bean;
        this.status = status;
    }

    public ExaminationBean.OptionsBean getBean() {
        return bean;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    /**
     * Returns this, so it can be chained straight after the constructor.
     */
    public ChoiceBean setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }
}

/*
 * Pairs a question with its answer-sheet state. The question is fixed at construction, while
 * setType can change the state, for example from 1 to 3 after a wrong answer.
 */
package com.obmetia.course.bean;

/**
 * A question in the answer sheet. type: 1 unanswered, 2 right, 3 wrong.
 */
public class QuestionBean {

    private ExaminationBean examinationBean;
    private int type;

    public QuestionBean(ExaminationBean examinationBean, int type) {
        this.examinationBean = examinationBean;
        this.type = type;
    }

    public ExaminationBean getExaminationBean() {
        return examinationBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST book_package/paperQuestionList.
 */
public class PaperDetailBean {

    /**
     * The paper's questions; QuestionBean wraps the same ExaminationBean for the answer sheet.
     */
    private List<ExaminationBean> list;

    public List<ExaminationBean> getList() {
        return list;
    }
}

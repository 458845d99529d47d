/*
 * Holds the marking summary after a paper is submitted: the totals and correct counts for radio
 * and checkbox questions. correct_rate is a string that is passed through as sent, not computed
 * from the counts here.
 */
package com.obmetia.course.bean;

/**
 * Reply content of POST book_package/submitPaper.
 */
public class MarkingDetailBean {

    private int radio_count;
    private int radio_correct_count;
    private int checkbox_count;
    private int checkbox_correct_count;
    private String correct_rate;

    public int getRadio_count() {
        return radio_count;
    }

    public int getRadio_correct_count() {
        return radio_correct_count;
    }

    public int getCheckbox_count() {
        return checkbox_count;
    }

    public int getCheckbox_correct_count() {
        return checkbox_correct_count;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }
}

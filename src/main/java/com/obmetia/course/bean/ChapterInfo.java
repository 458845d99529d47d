/*
 * Holds one chapter row. The name and index are public and set through setters. The row also has
 * its papers in sectionInfos, an is_fee flag, counts of done, total and wrong questions, and an
 * expand flag. Every count is a plain int with a setter and starts at 0.
 */
package com.obmetia.course.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter row of the chapter practice list, with totals over its papers.
 */
public class ChapterInfo extends BaseInfo {

    public String name;
    public int chapterIndex;
    /**
     * Starts as an empty list rather than null, so a chapter with no papers still gives a list
     * that can be iterated.
     */
    public List<PaperBean> sectionInfos = new ArrayList<>();
    /**
     * An int flag rather than a boolean. Its values are kept exactly as they were set.
     */
    private int is_fee;
    private int do_count;
    private int question_count;
    private int error_count;
    /**
     * Starts false, so a new row begins collapsed until setExpand(true).
     */
    private boolean expand;

    public void setName(String name) {
        this.name = name;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(int is_fee) {
        this.is_fee = is_fee;
    }

    public int getDo_count() {
        return do_count;
    }

    public void setDo_count(int do_count) {
        this.do_count = do_count;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getError_count() {
        return error_count;
    }

    public void setError_count(int error_count) {
        this.error_count = error_count;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}

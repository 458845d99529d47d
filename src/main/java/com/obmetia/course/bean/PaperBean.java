/*
 * Describes one paper with its id, title, intro, duration, question count, join, done and error
 * counts, a fee code, and a do_question_log that holds a question_id. The class and its nested
 * DoQuestionLogBean both implement Serializable, so the log goes along when the paper is passed as
 * an Intent extra.
 */
package com.obmetia.course.bean;

import java.io.Serializable;

/**
 * One paper of a book; the Intent extra "bean". is_fee: 0 none, 1 paid, 2 free; duration in minutes.
 */
public class PaperBean extends BaseInfo implements Serializable {

    private int id;
    private String title;
    private String intro;
    private int duration;
    private int question_count;
    private int join_num;
    private int do_count;
    /**
     * do_count and error_count have getters only, so they cannot be changed through this class.
     */
    private int error_count;
    private int is_fee;
    /**
     * Null when the reply has no log, so callers must check it before calling getQuestion_id.
     */
    private DoQuestionLogBean do_question_log;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getJoin_num() {
        return join_num;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }

    public int getDo_count() {
        return do_count;
    }

    public int getError_count() {
        return error_count;
    }

    public int getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(int is_fee) {
        this.is_fee = is_fee;
    }

    public DoQuestionLogBean getDo_question_log() {
        return do_question_log;
    }

    public static class DoQuestionLogBean implements Serializable {

        private int question_id;

        public int getQuestion_id() {
            return question_id;
        }
    }
}

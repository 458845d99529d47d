/*
 * Holds one page of question-bank progress as parsed reply data: a list of ListBean rows, each
 * describing one paper or book with its counts and the user's last answering record. No field has
 * a setter, and every getter returns the stored value unchanged, so a missing list reads as null
 * and missing numbers read as 0.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/learnProgress with type 2 (question banks).
 */
public class QuestionProgressBean {

    /**
     * Null when the reply carried no list, so callers that loop over it need to check first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int type;
        /**
         * Reuses the record type nested in PaperBean, so both replies share one shape for a user's
         * answering log.
         */
        private PaperBean.DoQuestionLogBean do_question_log;
        private int paper_id;
        private int book_id;
        private int package_id;
        private String title;
        private String intro;
        private int duration;
        private int question_count;
        private int join_num;
        private int do_count;
        private int error_count;
        private String log_time;

        public int getType() {
            return type;
        }

        public PaperBean.DoQuestionLogBean getDo_question_log() {
            return do_question_log;
        }

        public int getPaper_id() {
            return paper_id;
        }

        public int getBook_id() {
            return book_id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public int getDuration() {
            return duration;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public int getJoin_num() {
            return join_num;
        }

        public int getDo_count() {
            return do_count;
        }

        public int getError_count() {
            return error_count;
        }

        public String getLog_time() {
            return log_time;
        }
    }
}

/*
 * Holds the list of collected questions from the collect-list reply. Each entry carries the
 * question text plus the paper, question, book and package ids that locate it. The outer list
 * stays null unless the reply fills it.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/questionCollectList.
 */
public class CollectBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String ask;
        private int paper_id;
        private int question_id;
        private int book_id;
        private int package_id;

        public String getAsk() {
            return ask;
        }

        public int getPaper_id() {
            return paper_id;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public int getBook_id() {
            return book_id;
        }

        public int getPackage_id() {
            return package_id;
        }
    }
}

/*
 * Groups mistake questions by book. Each entry names a book and its package_id and lists the
 * papers with mistakes, each with an id, a title and a count.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/myMistakeQuestion.
 */
public class MyErrorBean {

    private List<MistakeQuestionBean> list;

    public List<MistakeQuestionBean> getList() {
        return list;
    }

    public static class MistakeQuestionBean {

        private String book_name;
        private int package_id;
        private List<PaperListBean> paper_list;

        public String getBook_name() {
            return book_name;
        }

        public int getPackage_id() {
            return package_id;
        }

        public List<PaperListBean> getPaper_list() {
            return paper_list;
        }

        public static class PaperListBean {

            private int id;
            private String title;
            private int count;
            /**
             * book_id is a String here while the paper id and count are ints, so comparing it with
             * an int id needs a conversion first.
             */
            private String book_id;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getCount() {
                return count;
            }

            public String getBook_id() {
                return book_id;
            }
        }
    }
}

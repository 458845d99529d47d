/*
 * Lists question-bank packages. Each has an id, a title, a question count, two buy counts and a
 * book_list of books as id and title pairs.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST book_package/bookPackage.
 */
public class QuestionListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private int question_count;
        private int buy_num;
        private int falsify_buy_num;
        private List<BookListBean> book_list;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public int getFalsify_buy_num() {
            return falsify_buy_num;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

        /**
         * Has the same fields as the BookListBean in MyQuestionBean but is a separate type, so an
         * instance of one cannot be assigned to the other.
         */
        public static class BookListBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

/*
 * Lists the user's question banks. Each entry gives an id, a title, a sort name, a question count,
 * an expire_time string and the books it contains as id and title pairs. The nested BookListBean
 * has the same shape as the one in QuestionListBean but is a separate type, so neither can be used
 * in place of the other.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/getMyBookPackage.
 */
public class MyQuestionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String sort_name;
        private int question_count;
        private String expire_time;
        private List<BookListBean> book_list;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSort_name() {
            return sort_name;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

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

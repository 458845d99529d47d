/*
 * Lists chapters by name, each with a sonList of PaperBean papers; these nested lists are null
 * when the reply leaves them out.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST book_package/bookPaperList for chapter practice.
 */
public class QuestionChapterBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private List<PaperBean> sonList;

        public String getName() {
            return name;
        }

        public List<PaperBean> getSonList() {
            return sonList;
        }
    }
}

package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST book_package/bookPaperList (papers of a book).
 */
public class BookPaperListBean {

    /**
     * Null, not empty, when the reply has no list.
     */
    private List<PaperBean> list;

    public List<PaperBean> getList() {
        return list;
    }
}

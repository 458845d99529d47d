/*
 * Lists the error types offered by the reply as id and name pairs; the list is null if the reply
 * omits it.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of GET book_package/getErrorType.
 */
public class ErrorTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

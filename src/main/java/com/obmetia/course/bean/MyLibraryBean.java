/*
 * Lists the user's library files, each with a title, a path, a size and a format, all as strings.
 * The size is not parsed into a number here, and the list is null when absent.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/myLibrary.
 */
public class MyLibraryBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String path;
        private String size;
        private String format;

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }

        public String getSize() {
            return size;
        }

        public String getFormat() {
            return format;
        }
    }
}

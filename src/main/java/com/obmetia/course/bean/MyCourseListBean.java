/*
 * Lists the user's courses with id, title, sort name and created_at. created_at stays a string as
 * sent, so any date handling is left to callers. The list is null when absent.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/getMyCourse.
 */
public class MyCourseListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String sort_name;
        private String created_at;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSort_name() {
            return sort_name;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}

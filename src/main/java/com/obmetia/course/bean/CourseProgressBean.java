/*
 * Lists the courses with learning progress. Each entry gives a title, a sort name and the
 * course_id that identifies the course; course_id reads 0 if the reply omits it.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/learnProgress with type 1 (courses).
 */
public class CourseProgressBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String sort_name;
        private int course_id;

        public String getTitle() {
            return title;
        }

        public String getSort_name() {
            return sort_name;
        }

        public int getCourse_id() {
            return course_id;
        }
    }
}

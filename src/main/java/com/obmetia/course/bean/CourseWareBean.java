/*
 * Models the course-ware tree. The top list holds chapters, and each chapter's son list holds its
 * videos. Each video may carry a course_log holding a second count and the teacher, course and
 * chapter ids. Unlike the rest of the tree, course_log and its fields have setters, so callers can
 * update or build a log locally without fetching a new reply, for example by storing a new second
 * value.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST course/getCourseAware: chapters with their videos; is_fee 1 means paid.
 */
public class CourseWareBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private List<SonBean> son;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public static class SonBean {

            private int id;
            private String title;
            private String path;
            private int is_fee;
            /**
             * Kept beside format_chapter_time, and neither value is computed from the other in
             * this class.
             */
            private int chapter_time;
            private String format_chapter_time;
            /**
             * Null when the reply gives no log for this video; setCourse_log lets a caller attach
             * a log it built itself.
             */
            private CourseLogBean course_log;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPath() {
                return path;
            }

            public int getIs_fee() {
                return is_fee;
            }

            public int getChapter_time() {
                return chapter_time;
            }

            public String getFormat_chapter_time() {
                return format_chapter_time;
            }

            public CourseLogBean getCourse_log() {
                return course_log;
            }

            public void setCourse_log(CourseLogBean course_log) {
                this.course_log = course_log;
            }

            /**
             * Only second has a getter, so the three ids can be set but cannot be read back
             * through this class.
             */
            public static class CourseLogBean {

                private int second;
                private int teacher_id;
                private int course_id;
                private int chapter_id;

                public int getSecond() {
                    return second;
                }

                public void setSecond(int second) {
                    this.second = second;
                }

                public void setTeacher_id(int teacher_id) {
                    this.teacher_id = teacher_id;
                }

                public void setCourse_id(int course_id) {
                    this.course_id = course_id;
                }

                public void setChapter_id(int chapter_id) {
                    this.chapter_id = chapter_id;
                }
            }
        }
    }
}

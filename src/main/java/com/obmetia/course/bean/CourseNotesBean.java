/*
 * Carries the course-note list of the notes reply. Each entry names the course, the teacher, the
 * parent chapter and the chapter the note belongs to, plus the note text. All fields are strings
 * and are null where the reply omits them.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/myNote with type 1 (course notes).
 */
public class CourseNotesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String course_name;
        private String teacher_name;
        private String parent_chapter_name;
        private String chapter_name;
        private String note;

        public String getCourse_name() {
            return course_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getParent_chapter_name() {
            return parent_chapter_name;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getNote() {
            return note;
        }
    }
}

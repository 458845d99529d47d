/*
 * Lists question notes. Each entry pairs the question's ask text with the note and the created_at
 * string, and each of these is null where the reply omits it.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/myNote with type 2 (question notes).
 */
public class NotesListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String ask;
        private String created_at;
        private String note;

        public String getAsk() {
            return ask;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getNote() {
            return note;
        }
    }
}

/*
 * Holds one teacher of a course as read-only data: an id, a name, an avatar and adept text, each
 * returned unchanged.
 */
package com.obmetia.course.bean;

/**
 * One teacher of a course.
 */
public class TeacherListBean {

    private int id;
    private String name;
    private String avatar;
    private String adept;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAdept() {
        return adept;
    }
}

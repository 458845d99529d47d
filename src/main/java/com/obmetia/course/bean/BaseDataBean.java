/*
 * Carries four strings from the base data reply: kefu_code, and the user agreement, user policy
 * and about-us texts. They can only be read, through getters.
 */
package com.obmetia.course.bean;

/**
 * Reply content of GET base/baseData.
 */
public class BaseDataBean {

    private String kefu_code;
    private String user_agreement;
    private String user_policy;
    private String about_us;

    public String getKefu_code() {
        return kefu_code;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public String getUser_policy() {
        return user_policy;
    }

    public String getAbout_us() {
        return about_us;
    }
}

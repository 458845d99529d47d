package com.obmetia.course.bean;

/**
 * Reply content of POST other_login/otherLogin (platform_id is also read from a failed reply).
 */
public class OtherLoginBean {

    private LoginBean userinfo;
    /**
     * Primitive int, so a reply without platform_id leaves it at 0 rather than null.
     */
    private int platform_id;

    public LoginBean getUserinfo() {
        return userinfo;
    }

    public int getPlatform_id() {
        return platform_id;
    }
}

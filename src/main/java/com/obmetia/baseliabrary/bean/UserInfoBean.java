/*
 * Read-only holder of a user's profile: no constructor or setter here assigns the fields, so a
 * field that was never filled gives null, or 0 for user_id.
 */
package com.obmetia.baseliabrary.bean;

/**
 * Reply content of GET user_center/userData.
 */
public class UserInfoBean {

    private String mobile;
    private int user_id;
    private String avatar;
    private String realname;
    private String qq_code;
    private String learn_coin;

    public String getMobile() {
        return mobile;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealname() {
        return realname;
    }

    public String getQq_code() {
        return qq_code;
    }

    public String getLearn_coin() {
        return learn_coin;
    }
}

package com.obmetia.course.bean;

/**
 * The logged-in user with the session token (userinfo of OtherLoginBean and SetPsBean).
 */
public class LoginBean {

    private String mobile;
    private String avatar;
    private String nickname;
    /**
     * token has no setter and reads null if the reply omits it.
     */
    private String token;

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }
}

package com.obmetia.course.bean;

/**
 * Reply content of POST login/login, login/fastLogin and login/registerStepTwo: the user with the session token.
 */
public class SetPsBean {

    /**
     * The same LoginBean type as OtherLoginBean's userinfo, so both ways of logging in give one
     * user shape.
     */
    private LoginBean userinfo;

    public LoginBean getUserinfo() {
        return userinfo;
    }
}

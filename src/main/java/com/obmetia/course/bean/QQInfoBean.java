package com.obmetia.course.bean;

/**
 * Raw (unwrapped) reply of the unionid request of the QQ login.
 */
public class QQInfoBean {

    private String openid;
    /**
     * Both ids come only from the reply; there are no setters.
     */
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}

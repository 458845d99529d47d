package com.obmetia.course.bean;

/**
 * Reply content of POST oauth/alipay/get_auth_info_str.
 */
public class AuthBean {

    /**
     * str is the whole reply value; it is null when the reply carries no str.
     */
    private String str;

    public String getStr() {
        return str;
    }
}

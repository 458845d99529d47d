package com.obmetia.baseliabrary.bean;

/**
 * Reply envelope of every request: {"code", "msg", "content"}.
 */
public class BaseBean<T> {

    /**
     * The status code is text, so compare it as a string.
     */
    private String code;
    private String msg;
    private T content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }
}

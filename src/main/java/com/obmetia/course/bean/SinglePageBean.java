package com.obmetia.course.bean;

/**
 * Reply content of POST common/page (an HTML page).
 */
public class SinglePageBean {

    /**
     * HTML markup, not a URL; the page screen loads it as data.
     */
    private String content;

    public String getContent() {
        return content;
    }
}

package com.obmetia.course.bean;

/**
 * An icon entry: a drawable, or an image url when resouceId is -1.
 */
public class MineAboutBean {

    private String title;
    /**
     * resouceId -1 means url is used instead of a drawable.
     */
    private int resouceId;
    private String url;

    public MineAboutBean(String title, int resouceId) {
        this.title = title;
        this.resouceId = resouceId;
    }

    public String getTitle() {
        return title;
    }

    public int getResouceId() {
        return resouceId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns this so it can follow the constructor in one expression.
     */
    public MineAboutBean setUrl(String url) {
        this.url = url;
        return this;
    }
}

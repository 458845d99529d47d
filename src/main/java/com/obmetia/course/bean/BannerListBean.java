package com.obmetia.course.bean;

/**
 * One banner of HomeListBean.bannerList; a blank image means a video banner.
 */
public class BannerListBean {

    /**
     * Checked for blank to tell an image banner from a video one.
     */
    private String image;

    public String getImage() {
        return image;
    }
}

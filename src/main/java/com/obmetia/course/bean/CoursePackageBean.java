/*
 * Describes one course or package row with its id, title, image, price and two buy counts. The
 * price stays a string, and the counts read 0 when the reply leaves them out.
 */
package com.obmetia.course.bean;

/**
 * One course or course package in the lists of the course screens.
 */
public class CoursePackageBean {

    private int id;
    private String title;
    private String image;
    private String price;
    private int buy_num;
    private int falsify_buy_num;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public int getFalsify_buy_num() {
        return falsify_buy_num;
    }
}

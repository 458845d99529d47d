/*
 * Holds one order's details: an int status, the name, price and order_sn strings, and created_at
 * and pay_time kept as strings. status reads 0 if the reply omits it.
 */
package com.obmetia.course.bean;

/**
 * Reply content of POST user_center/orderInfo.
 */
public class OrderInfoBean {

    private int status;
    private String name;
    private String price;
    private String order_sn;
    private String created_at;
    private String pay_time;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPay_time() {
        return pay_time;
    }
}

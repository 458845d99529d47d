package com.obmetia.course.bean;

/**
 * Reply content of POST user_center/orderInfo.
 */
public class OrderInfoBean {
}

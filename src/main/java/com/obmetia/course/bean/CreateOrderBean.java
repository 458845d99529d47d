package com.obmetia.course.bean;

/**
 * Reply content of POST order/createOrder.
 */
public class CreateOrderBean {

    /**
     * order_id is text and is null when the reply carries none.
     */
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}

package com.obmetia.course.bean;

/**
 * Reply content of POST pay/pay: the pay string for the payment SDK.
 */
public class PayOrderBean {

    /**
     * Handed whole to the payment SDK; it is not parsed here.
     */
    private String result;

    public String getResult() {
        return result;
    }
}

package com.obmetia.baseliabrary.bean;

/**
 * Reply content of requests whose reply carries no data.
 */
public class EmptyBean {
}

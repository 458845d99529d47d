/*
 * Lists the learn-coin packages for sale. Each entry pairs an id with a coin amount and a price,
 * both kept as strings as sent in the reply.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of GET user_center/LearnCoinPrice.
 */
public class LearnCoinPriceBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String learn_coin;
        private String price;

        public int getId() {
            return id;
        }

        public String getLearn_coin() {
            return learn_coin;
        }

        public String getPrice() {
            return price;
        }
    }
}

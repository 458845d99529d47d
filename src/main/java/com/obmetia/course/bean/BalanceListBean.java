/*
 * Carries the learning-coin flow list; each entry has a type code, a creation time and an amount.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/myLearnCoinFlow (learning-coin flow).
 */
public class BalanceListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int type;
        private String created_at;
        /**
         * The amount stays a String, so any format or sign comes as the server sent it.
         */
        private String learn_coin;

        public int getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getLearn_coin() {
            return learn_coin;
        }
    }
}

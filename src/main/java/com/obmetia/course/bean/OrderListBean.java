/*
 * Lists the user's orders. Each entry carries the order id, a foreign_id, a type, a status and
 * display fields for the name, price, image and creation time.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST user_center/orderList. status: 1 unpaid, 2 paid, 3 cancelled; type 3 is a question bank.
 */
public class OrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int foreign_id;
        private int type;
        private int status;
        private String name;
        private String price;
        private String image;
        private String created_at;

        public int getId() {
            return id;
        }

        public int getForeign_id() {
            return foreign_id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a row can change its status without a reload,
         * for example from 1 to 3. A missing status reads as 0, which lies outside the codes
         * above.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}

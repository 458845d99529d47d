/*
 * Models a two-level category tree. Each top category has an id, a name and a son list of
 * subcategories, and each subcategory records its parent's id in parent_id. Nothing here checks
 * that parent_id matches the id of the enclosing category.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST base/category.
 */
public class HomeClassifyBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private List<SonBean> son;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public static class SonBean {

            private int id;
            private String name;
            private int parent_id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getParent_id() {
                return parent_id;
            }
        }
    }
}

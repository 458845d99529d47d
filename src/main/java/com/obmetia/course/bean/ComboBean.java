/*
 * Holds one course-package reply: its header info, the pay flag and the courses it contains, using
 * CoursePackageBean for each contained course. Callers read getInfo for the header and
 * getCourseList for the rows, and both stay null when the reply leaves them out.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST course/coursePackageInfo; is_pay 1 shows the buy bar.
 */
public class ComboBean {

    private InfoBean info;
    /**
     * An absent value reads as 0, so the buy bar stays hidden unless the reply sends 1.
     */
    private int is_pay;
    private List<CoursePackageBean> courseList;

    public InfoBean getInfo() {
        return info;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public List<CoursePackageBean> getCourseList() {
        return courseList;
    }

    public static class InfoBean {

        private String title;
        private String image;
        private String description;
        private String price;
        private int buy_num;
        private int falsify_buy_num;
        private String serve_content;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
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

        public String getServe_content() {
            return serve_content;
        }
    }
}

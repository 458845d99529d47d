/*
 * Collects the home page: banners, a countdown text, a course list and a package list. Its nested
 * CourseListBean is a home-page row, separate from the top-level CourseListBean class, and it
 * identifies its course by course_id rather than id. Packages reuse CoursePackageBean.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST base/homePage.
 */
public class HomeListBean {

    private List<BannerListBean> bannerList;
    private CountDownTextBean countDownText;
    private List<CourseListBean> courseList;
    private List<CoursePackageBean> coursePackage;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public CountDownTextBean getCountDownText() {
        return countDownText;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<CoursePackageBean> getCoursePackage() {
        return coursePackage;
    }

    public static class CountDownTextBean {

        private String content;
        /**
         * days is a string, so any countdown arithmetic needs the caller to parse it first.
         */
        private String days;

        public String getContent() {
            return content;
        }

        public String getDays() {
            return days;
        }
    }

    /**
     * Shadows the top-level CourseListBean inside this class, so CourseListBean here means this
     * nested type.
     */
    public static class CourseListBean {

        private int course_id;
        private String title;
        private int courseCount;
        private String price;
        private int buy_num;
        private int falsify_buy_num;
        private List<TeacherListBean> teacherList;

        public int getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public int getCourseCount() {
            return courseCount;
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

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }
    }
}

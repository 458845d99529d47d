/*
 * Wraps the single course of the course-detail reply in info, whose fields give the course's text,
 * image, price, pay flag, teachers, course count, buy counts and learn-coin cost. Price and
 * learn_coin are kept as strings exactly as sent, so callers format or parse them themselves.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST course/courseInfo.
 */
public class CourseDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String title;
        private String content;
        private String image;
        /**
         * Reads 0 when the reply leaves it out, as any unset int field does.
         */
        private int is_pay;
        private String price;
        private List<TeacherListBean> teacherList;
        private int courseCount;
        private int buy_num;
        private int falsify_buy_num;
        private String learn_coin;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getPrice() {
            return price;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public int getFalsify_buy_num() {
            return falsify_buy_num;
        }

        public String getLearn_coin() {
            return learn_coin;
        }
    }
}

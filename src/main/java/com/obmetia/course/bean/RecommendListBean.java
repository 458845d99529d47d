package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST course/recommendCourseList and POST course/CoursePackageList.
 */
public class RecommendListBean {

    /**
     * Both endpoints give this same shape, so one bean serves them.
     */
    private List<CoursePackageBean> list;

    public List<CoursePackageBean> getList() {
        return list;
    }
}

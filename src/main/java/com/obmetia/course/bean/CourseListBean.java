package com.obmetia.course.bean;

import java.util.List;

/**
 * Reply content of POST course/courseList.
 */
public class CourseListBean {

    /**
     * Null, not empty, when the reply has no list.
     */
    private List<CoursePackageBean> list;

    public List<CoursePackageBean> getList() {
        return list;
    }
}

/*
 * Pairs one course-ware chapter with its videos, each wrapped in a CommonSelectBean so it can be
 * checked. The list passed to the constructor is stored as given, not copied.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * A chapter of the course ware list with its checkable videos.
 */
public class CourseWareSelectBean {

    private CourseWareBean.ListBean bean;
    private List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> son;

    public CourseWareSelectBean(CourseWareBean.ListBean bean, List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> son) {
        this.bean = bean;
        this.son = son;
    }

    public CourseWareBean.ListBean getBean() {
        return bean;
    }

    public List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> getSon() {
        return son;
    }
}

package com.obmetia.course.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters shown by ChapterAdapter.
 */
public class CourseInfo {

    /**
     * Starts as an empty list, but the field is public and may be reassigned.
     */
    public List<ChapterInfo> chapterInfos = new ArrayList<>();
}

package com.obmetia.course.bean;

/**
 * Common type of the rows of ChapterAdapter (ChapterInfo and PaperBean).
 */
public class BaseInfo {
}

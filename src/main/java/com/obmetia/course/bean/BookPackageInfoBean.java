package com.obmetia.course.bean;

/**
 * Reply content of POST book_package/bookPackageInfo.
 */
public class BookPackageInfoBean {
}

package com.obmetia.course.bean;

/**
 * Reply content of POST login/forgetPassStepOne and POST auth/bind.
 */
public class ForgetBean {
}

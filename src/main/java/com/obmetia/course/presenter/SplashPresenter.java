/*
 * Creates and exposes a CommonRequest model at construction and defines no requests of its own.
 */
package com.obmetia.course.presenter;

import com.obmetia.course.common.base.BasePresenter;

import app.api2.CommonRequest;
import app.network.ApiCallback;

public class SplashPresenter<T extends ApiCallback> extends BasePresenter {
    //接口请求数据model
    public CommonRequest splashModel;

    public SplashPresenter() {
        splashModel = new CommonRequest();
    }
}

/*
 * Only holds a public MineRequest model and starts no request itself.
 */
package com.obmetia.course.presenter;

import com.obmetia.course.common.base.BasePresenter;

import app.api2.MineRequest;
import app.network.ApiCallback;

public class MinePresenter<T extends ApiCallback> extends BasePresenter {
    public MineRequest mineModel = new MineRequest();
}

/*
 * Fetches one page of the library through MyLibraryRequest and shows it on a MyLibraryView. Any
 * failure becomes the view's empty state.
 */
package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.MyLibraryBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.MyLibraryView;
import app.api2.MyLibraryRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

public class MyLibraryPresenter<T extends ApiCallback> extends BasePresenter {
    public MyLibraryRequest myLibraryModel = new MyLibraryRequest();

    public void loadMyLibrary(int page) {
        if (view.get() == null) {
            return;
        }
        if (myLibraryModel == null) {
            return;
        }
        // A page of -1 is sent as null and any other page as its decimal string, so
        // loadMyLibrary(1) sends "1".
        addDisposable(myLibraryModel.getMyLibrary(new BaseObserver<MyLibraryBean>() {
            // Every failure, whatever its code, ends in onMyLibraryEmpty; the code and message are
            // not passed on.
            @Override
            public void onFailure(String code, String msg, BaseBean<MyLibraryBean> baseBean) {
                ((MyLibraryView) view.get()).onMyLibraryEmpty();
            }

            @Override
            public void onSuccess(MyLibraryBean myLibraryBean) {
                ((MyLibraryView) view.get()).showMyLibrary(myLibraryBean);
            }
        }, page == -1 ? null : String.valueOf(page)));
    }
}

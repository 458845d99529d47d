package com.obmetia.course.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.course.bean.MarkingDetailBean;
import com.obmetia.course.common.base.BasePresenter;

import app.view.MarkingView;
import app.api2.MarkingDetailRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

/**
 * Submits a paper and hands its marking detail to the marking view.
 */
public class MarkingPresenter<T extends ApiCallback> extends BasePresenter {

    public MarkingDetailRequest markingModel = new MarkingDetailRequest();

    public void loadMarkingDetail(int paperId, int bookId) {
        if (view.get() == null) {
            return;
        }
        if (markingModel == null) {
            return;
        }
        // Both ids go to the request as decimal strings in the order paper id, book id.
        addDisposable(markingModel.submitPaper(new BaseObserver<MarkingDetailBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<MarkingDetailBean> baseBean) {
                ((MarkingView) view.get()).onFailure(code, msg);
            }

            @Override
            public void onSuccess(MarkingDetailBean infoBean) {
                ((MarkingView) view.get()).showMarkingDetail(infoBean);
            }
        }, String.valueOf(paperId), String.valueOf(bookId)));
    }
}

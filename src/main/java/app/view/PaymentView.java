/*
 * Payment screen with one callback, carrying the payment reply as an EmptyBean.
 */
package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

public interface PaymentView extends ApiCallback {
    void onPaymentResult(EmptyBean emptyBean);
}

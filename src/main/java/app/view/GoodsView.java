/*
 * Goods screen with a single callback, receiving an EmptyBean reply.
 */
package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;

import app.network.ApiCallback;

public interface GoodsView extends ApiCallback {
    void onGoodsAction(EmptyBean emptyBean);
}

/*
 * Balance list screen callbacks: the loaded list, or a no-data signal.
 */
package app.view;

import com.obmetia.course.bean.BalanceListBean;

import app.network.ApiCallback;

public interface BalanceListView extends ApiCallback {
    void showBalanceList(BalanceListBean balanceListBean);

    void showEmpty();
}

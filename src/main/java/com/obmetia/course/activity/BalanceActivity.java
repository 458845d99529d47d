/*
 * Shows the account's balance entries as a paged, pull-to-refresh list, under a header that
 * displays the value from getLearnCoin and a charge button. Pages are requested from the presenter
 * by number. The presenter answers through showBalanceList or showEmpty, which end the refresh or
 * load-more animation and then merge the page into the list or roll the page number back. The page
 * field is shared by refresh, load-more and these callbacks, so each answer is read against the
 * page that is current when it arrives. Returning from the charge screen with the expected result
 * reloads the user info and restarts the list from page one.
 */
package com.obmetia.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.BalanceRvAdapter;
import com.obmetia.course.bean.BalanceListBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.BalancePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.helpers.ClickUtils;
import app.view.BalanceListView;

import java.util.List;

public class BalanceActivity extends BaseActivity<BalancePresenter<BalanceListView>, BalanceListView> implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, BalanceListView {

    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public BalanceRvAdapter adapter;
    /**
     * One-based number of the page last requested; refresh resets it to 1, and it steps back when
     * a later page comes back empty.
     */
    public int page;
    public MyGridLayoutManager layoutManager;
    /**
     * Holds only the entries of the latest response, not the whole list; showList copies them into
     * the adapter.
     */
    public List<BalanceListBean.ListBean> balanceList;
    public View topView;
    public View extraView;
    /**
     * Header text view that shows getLearnCoin; it stays null until addHeader runs.
     */
    public TextView countTv;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the charge screen started in addHeader, and RESULT_FIRST_USER + 2
        // equals 3, so any other result, including a cancel, leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_FIRST_USER + 2) {
            // The user info is reloaded so that onUserInfo can refresh the header count after a
            // charge.
            presenter.loadUserInfo();
            resetAndLoad();
        }
    }

    @Override
    public void init() throws Exception {
        // This reads bound views, so the ButterKnife binding in onCreate must already be done when
        // it runs.
        super.init();
        page = 1;
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setText(getString(R.string.balance_title));
        resetAndLoad();
    }

    private void resetAndLoad() {
        // Resetting the page before loading makes the response replace the list instead of being
        // appended to it.
        page = 1;
        loadBalance();
    }

    private void loadBalance() {
        presenter.loadBalance(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        resetAndLoad();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, so an empty answer has to undo it, which
        // showList and showEmpty do.
        page++;
        loadBalance();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public BalancePresenter<BalanceListView> createPresenter() {
        return new BalancePresenter<>();
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            closeActivity();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter = new BalanceRvAdapter(R.layout.balance_list_item);
        // A grid with a span count of 1 in vertical orientation lays the rows out as a single
        // column.
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen row views before they return to the shared pool.
        mRecyclerView.setItemViewCacheSize(15);
        // Binding the adapter to the RecyclerView lets the header and the data rows live in one
        // list.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        addHeader();
    }

    private void addHeader() {
        topView = View.inflate(context, R.layout.balance_top, null);
        countTv = topView.findViewById(R.id.count_tv);
        countTv.setText(getLearnCoin());
        View chargeTv = topView.findViewById(R.id.charge_tv);
        chargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result of this screen is checked in onActivityResult against request code 1.
                startActivityForResult(new Intent(context, PayChargeActivity.class), 1);
            }
        });
        // Index 0 puts this header above every data row and above any other header.
        adapter.addHeaderView(topView,0);
    }

    // The first page replaces the list, later pages are appended; an empty later page steps the page back.
    private void showList() {
        // For example, a refresh returns 10 rows with page 1, so setNewData replaces the list.
        // Load-more then moves page to 2, and 10 more rows are appended for a total of 20. If page
        // 3 comes back empty, page returns to 2 and the next load-more asks for page 3 again.
        if (page == 1) {
            if (balanceList == null || balanceList.size() == 0) {
                // An empty first page clears the old rows so a refresh never leaves stale entries
                // behind; the header stays.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(balanceList);
        } else {
            if (balanceList == null || balanceList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            adapter.getData().addAll(balanceList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showBalanceList(BalanceListBean result) {
        // Both indicators are closed because the same callback answers both a refresh and a
        // load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // result must not be null here, since getList is called on it directly.
        balanceList = result.getList();
        showList();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String url, String msg) {

    }

    @Override
    public void showEmpty() {
        // Does the same close-out as showBalanceList, then steps the page back so the next
        // load-more repeats the page that came back empty; page 1 is left as it is.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void initParams() throws Exception {
        super.initParams();
    }

    @Override
    public void initEvent() throws Exception {
        super.initEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycourse);
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
    }


    @Override
    public void initExtras() throws Exception {
        super.initExtras();
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserInfo(UserInfoBean bean) {
        super.onUserInfo(bean);
        // countTv is assigned only in addHeader, so this relies on initViews having run before the
        // user info arrives.
        countTv.setText(getLearnCoin());
    }
}

/*
 * Keeps a paged list in step with MyErrorPresenter's answers. requestPage sends the current
 * pageIndex, and the presenter replies through showMyErrors or onMyErrorsLoadFailed, which both
 * first end any running refresh or load-more animation. renderList replaces rows for page 1 and
 * appends them for later pages. An empty or failed later page rolls pageIndex back, so the same
 * page is requested again. When no rows remain, an empty view inflated once is shown.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.ErrorRvAdapter;
import com.obmetia.course.bean.MyErrorBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.MyErrorPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.helpers.ClickUtils;
import app.view.MyErrorView;

import java.util.List;

/**
 * Paged list of MyErrorBean.MistakeQuestionBean rows. Pages start at 1 and are requested through
 * presenter.loadMyErrors. Refresh reloads page 1, and load-more asks for the next page.
 */
public class ErrorActivity extends BaseActivity<MyErrorPresenter<MyErrorView>, MyErrorView> implements MyErrorView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {
    public ErrorRvAdapter adapter;
    public View emptyView;
    public MyGridLayoutManager gridLayoutManager;
    /**
     * pageIndex is the page last requested. It starts at 1, and the rollbacks never take it below
     * 1 because they skip page 1.
     */
    public int pageIndex, loadCount;

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    public MyGridLayoutManager spareLayoutManager;
    /**
     * The latest page from the presenter; renderList either hands it to the adapter or appends its
     * items.
     */
    public List<MyErrorBean.MistakeQuestionBean> errorList;

    private void refreshFirstPage() {
        pageIndex = 1;
        requestPage();
    }

    private void requestPage() {
        // Uses whatever pageIndex holds at call time, so callers set or raise it first.
        presenter.loadMyErrors(pageIndex);
    }

    @Override
    public void showMyErrors(MyErrorBean bean) {
        // Both indicators are checked because this one callback answers refresh and load-more
        // alike.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        errorList = bean.getList();
        renderList();
        // The empty view is set only when no rows remain after rendering; it is inflated on the
        // first need and reused afterwards.
        if (adapter.getData().size() == 0) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
                TextView nothingTv = emptyView.findViewById(R.id.nothing_tv);
                ImageView imageView = emptyView.findViewById(R.id.nothing_iv);
                nothingTv.setText(getString(R.string.nothing_common_error));
                nothingTv.setTextColor(getResources().getColor(R.color.gray_nomal));
            }
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Page 1 replaces the rows, and an empty page 1 clears them. For later pages, an empty result
     * changes no rows and lowers pageIndex by one instead. Example: onLoadMore raises pageIndex
     * from 2 to 3, page 3 comes back empty, and pageIndex returns to 2, so the next load-more asks
     * for page 3 again.
     */
    private void renderList() {

        if (pageIndex == 1) {
            if (errorList == null || errorList.size() == 0) {
                // The current data list is cleared in place and redrawn instead of being swapped
                // for a new one.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }

            adapter.setNewData(errorList);
        } else {
            if (errorList == null || errorList.size() == 0) {
                if (pageIndex != 1) {
                    pageIndex = pageIndex - 1;
                }
                return;
            }
            adapter.getData().addAll(errorList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String code, String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onMyErrorsLoadFailed(String message, String result) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (pageIndex != 1) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void init() throws Exception {
        // Sets the toolbar texts and requests page 1 straight away, with no user gesture needed.
        super.init();
        pageIndex = 1;
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mClickTv.setTextColor(getResources().getColor(R.color.baseColor));
        mClickTv.setText(getString(R.string.error_clear));
        mToolbarTitle.setText(getString(R.string.mine_about6));

        refreshFirstPage();
    }

    @Override
    public void onStart2() throws Exception {
        super.onStart2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (ClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_error);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_content:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment is undone in renderList or onMyErrorsLoadFailed if the page is empty or fails.
        pageIndex++;
        requestPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Unlike the download screen, refresh and load-more are both enabled, so pulls reach
        // onRefresh and onLoadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter = new ErrorRvAdapter(R.layout.error_list_item);
        gridLayoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });

    }

    @Override
    public void onPause2() throws Exception {
        super.onPause2();
    }

    @Override
    public void onStop2() throws Exception {
        super.onStop2();
    }

    @Override
    public MyErrorPresenter<MyErrorView> createPresenter() {
        return new MyErrorPresenter<>();
    }

    @Override
    public void onRestart2() throws Exception {
        super.onRestart2();
    }
}

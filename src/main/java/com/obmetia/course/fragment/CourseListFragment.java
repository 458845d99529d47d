/*
 * Shows one subcategory's paged course list with pull-to-refresh and load-more. A request goes
 * through the presenter with categoryId and pageNumber. The reply arrives in showCourseList, which
 * replaces the list for page 1 and appends for later pages, or in onCourseLoadFailed, which rolls
 * the page counter back. The host sets categoryId and may push a list through showPackages.
 * onLoginSuccess loads only while no list has arrived, and CourseFragment uses it to load a page
 * the first time it is selected.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.activity.CourseDetailActivity;
import com.obmetia.course.adapter.HomeDetailRvAdapter;
import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseListBean;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.presenter.CourseListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.view.CourseListView;

import com.scrollablelayout.ScrollableHelper;

import java.util.List;

public class CourseListFragment extends BaseFragment<CourseListPresenter<CourseListView>, CourseListView> implements OnRefreshLoadMoreListener, CourseListView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer {
    public HomeDetailRvAdapter adapter;
    /**
     * Last page requested, starting at 1. Load-more increments it before the request; a failed or
     * empty later page decrements it, so the next load-more asks for the same page again.
     */
    public int pageNumber;
    public MyGridLayoutManager layoutManager;
    public int categoryId;
    /**
     * Latest list from showCourseList or showPackages. It is null until one arrives, which is what
     * onLoginSuccess tests.
     */
    public List<CoursePackageBean> packages;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    public CourseListFragment() {
    }

    public static CourseListFragment newInstance() {
        Bundle args = new Bundle();
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CourseListPresenter<CourseListView> createPresenter() {
        return new CourseListPresenter<>();
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_courselist;
    }

    public void showLoading() {
        ActivityUtils.showLoadingDialog(getActivity());

    }

    private void refreshList() {
        // Page 1 replaces the adapter's contents, or clears them when the result is empty; a later
        // page appends. Example: if page 3 comes back empty, pageNumber steps back to 2, and the
        // next load-more requests 3 again.
        if (pageNumber == 1) {
            if (packages == null || packages.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                setPackages(packages);
            }
        } else {
            if (packages == null || packages.size() == 0) {
                if (pageNumber != 1)
                    pageNumber--;
            } else {
                adapter.getData().addAll(packages);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadData() {
        pageNumber = 1;
        presenter.loadCourseList(categoryId, pageNumber);

    }

    private void processData() {
        // Packages pushed by the host before this view existed.
        if (packages != null) showPackages(packages);



    }

    @Override
    public void initView() {
        // showPackages does nothing beyond storing the list while the adapter is still null.
        processData();

    }



    @Override
    public void initData() {
        super.initData();

        // Refresh and load-more both report to this fragment. Each sends a request, and the
        // spinner stops in showCourseList or onCourseLoadFailed.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        adapter = new HomeDetailRvAdapter(R.layout.combo_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped course, passing its id as the "id" extra.
                CoursePackageBean coursePackage = CourseListFragment.this.adapter.getData().get(position);
                startActivity(new Intent(context, CourseDetailActivity.class)
                        .putExtra("id", coursePackage.getId()));
            }
        });
    }



    @Override
    public boolean isNeedLoad() {
        return super.isNeedLoad();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void setPackages(List<CoursePackageBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        presenter.loadCourseList(categoryId, pageNumber);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the reply arrives; onCourseLoadFailed or an empty page moves it
        // back.
        pageNumber++;
        presenter.loadCourseList(categoryId, pageNumber);
    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // After any list has been received, even an empty one, repeated calls from the host send
        // no request.
        if (packages == null)
            loadData();
    }

    @Override
    public void onFailure(String errCode, String errMsg) {

    }


    @Override
    public void showCombo(ComboBean comboBean) {

    }

    @Override
    public void onCourseLoadFailed(String errCode, String errMsg) {
        // Stops whichever spinner is running. After a failure on page 1 the counter stays at 1,
        // since there is no earlier page to return to.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadMore();
        if (pageNumber != 1)
            pageNumber--;
    }

    public void showPackages(List<CoursePackageBean> packages) {
        this.packages = packages;
        // Before the adapter exists the list is only stored, and processData shows it later.
        if (adapter == null) return;
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadMore();
        setPackages(packages);
        // An empty list gets a freshly inflated empty view carrying the common nothing-found text.
        if (adapter.getData().size() == 0) {
            View empty = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = empty.findViewById(R.id.nothing_tv);
            ImageView nothing_iv = empty.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.nothing_common));
            adapter.setEmptyView(empty);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void showCourseList(CourseListBean courseListBean) {
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadMore();
        // Overwrites packages with this page's items only, so after a load-more it holds the last
        // page, not the whole list.
        packages = courseListBean.getList();

        refreshList();
        if (adapter.getData().size() == 0) {
            View empty = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = empty.findViewById(R.id.nothing_tv);
            ImageView nothing_iv = empty.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.nothing_common));
            adapter.setEmptyView(empty);
        }

    }

    /**
     * Returns this so calls can be chained, as CourseFragment does with setNeedLoad.
     */
    public BaseFragment setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }
}

/*
 * Lists the user's course progress page by page in a vertical list inside a pull-up-to-load
 * layout, and opens course details when a row is tapped. loadData and onRefresh ask the presenter
 * for page 1, and onLoadMore asks for the next page. The presenter answers through
 * showCourseProgress or onProgressError, and both close whichever refresh or load-more indicator
 * is running. showCourseProgress hands the rows to updateAdapterData, which replaces the list for
 * page 1 and appends rows for later pages. The shared page counter is moved back when a later page
 * fails or comes back empty, so the next pull asks for that page again.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.activity.CourseDetailActivity;
import com.obmetia.course.adapter.CourseProgressRvAdapter;
import com.obmetia.course.bean.CourseProgressBean;
import com.obmetia.course.bean.QuestionProgressBean;
import com.obmetia.course.presenter.CourseProgressPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.view.CourseProgressView;
import com.scrollablelayout.ScrollableHelper;

import java.util.List;

public class CourseProgressFragment extends BaseFragment<CourseProgressPresenter<CourseProgressView>, CourseProgressView> implements OnRefreshLoadMoreListener, CourseProgressView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer {
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public CourseProgressRvAdapter adapter;
    /**
     * Page last requested, starting at 1. For example, a pull at page 3 asks for page 4, and an
     * empty or failed page 4 puts it back to 3.
     */
    public int page;

    /**
     * Holds only the rows of the latest response, not everything shown. It is null until a
     * response is shown, which onLoginSuccess relies on.
     */
    public List<CourseProgressBean.ListBean> list;

    public MyGridLayoutManager layoutManager;
    public int position;

    @Override
    public boolean isNeedLoad() {
        return super.isNeedLoad();
    }

    public static CourseProgressFragment newInstance() {
        Bundle args = new Bundle();
        CourseProgressFragment fragment = new CourseProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        super.initData();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        // Only load-more is active. Pull-down refresh is turned off, though this fragment is still
        // registered as its listener.
        mRefreshLayout.setEnableRefresh(false);

        adapter = new CourseProgressRvAdapter(R.layout.courseprogress_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, MyGridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter is untyped, so the fragment's typed field
                // is used to read the tapped row's course_id. That id is sent to the detail screen
                // as the "id" extra.
                startActivity(new Intent(context, CourseDetailActivity.class)
                        .putExtra("id", CourseProgressFragment.this.adapter.getData().get(position).getCourse_id()));
            }
        });
    }

    /**
     * Stores position and returns this fragment, so the call can be chained after newInstance.
     */
    public BaseFragment setPosition(int position) {
        this.position = position;
        return this;
    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public void loadData() {
        // A fresh load always starts at page 1. If the presenter does not exist yet, no request is
        // sent and needLoad is set instead.
        page = 1;
        if (presenter == null) {
            needLoad = true;
            return;
        }
        presenter.loadCourseProgress(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courselist;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * Increments page before the request. onProgressError and updateAdapterData decrement it again
     * when that page fails or comes back empty.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadCourseProgress(++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadCourseProgress(page);
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // Loads only while list is still null, so a login after rows were shown does not reset the
        // list.
        if (list == null) {
            loadData();
        }
    }

    public void hideKeyboard() {
        ActivityUtils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void showCourseProgress(CourseProgressBean courseProgressBean) {
        // The indicator of whichever gesture started the request is stopped before the rows
        // change.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        list = courseProgressBean.getList();
        updateAdapterData();
        // The empty view is attached only when nothing is displayed after the update, for example
        // when page 1 returned no rows. The icon view is looked up but left as the layout defines
        // it.
        if (adapter.getData().size() == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothingTv = emptyView.findViewById(R.id.nothing_tv);
            ImageView nothingIv = emptyView.findViewById(R.id.nothing_iv);
            nothingTv.setText(getString(R.string.nothing_common));
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showQuestionProgress(QuestionProgressBean questionProgressBean) {

    }

    @Override
    public CourseProgressPresenter<CourseProgressView> createPresenter() {
        return new CourseProgressPresenter<>();
    }

    @Override
    public void onFailure(String errorCode, String msg) {

    }

    @Override
    public void onProgressError(String errorType, String msg) {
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

    private void updateAdapterData() {
        // For page 1 the response replaces all rows, and a null or empty page clears the list.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(list);
            }
        } else {
            // An empty later page adds nothing and moves page back by one, so the next load-more
            // asks for the same page again.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    page--;
                }
            } else {
                adapter.getData().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Shows a paged list of course packages with pull-to-refresh and load-more, titled from the
 * "title" extra. The title picks the presenter call for every page: loadRecommend when it equals
 * the recommend string, loadMoreRecommend otherwise. The page field tracks the page in flight:
 * refresh resets it to 1, load-more raises it before the request, and a failure or an empty later
 * page lowers it again. Results come back through showRecommendList, which replaces the rows on
 * page 1 and appends them on later pages. Tapping a row opens a detail screen for that row's id.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.HomeDetailRvAdapter;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.bean.RecommendListBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.RecommendPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.helpers.ClickUtils;
import app.pay.AppUtils;
import app.view.RecommendListView;

import java.util.List;

public class RecommendActivity extends BaseActivity<RecommendPresenter<RecommendListView>, RecommendListView> implements RecommendListView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    /**
     * 1-based number of the page most recently requested; onLoadMore, updateList and hideProgress
     * all change it, so they must stay consistent.
     */
    public int page;
    /**
     * Holds only the page just received, not the whole list; the adapter's data is the accumulated
     * list.
     */
    public List<CoursePackageBean> packages;
    public HomeDetailRvAdapter adapter;
    public String title;
    public MyGridLayoutManager gridLayoutManager;
    public MyGridLayoutManager layoutManager;
    public int clickedPosition;
    /**
     * Inflated on the first empty result and reused after that, so its text and colour are set
     * only once.
     */
    public View emptyView;

    @Override
    public RecommendPresenter<RecommendListView> createPresenter() {
        return new RecommendPresenter<>();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public void init() throws Exception {
        super.init();
        this.page = 1;
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // A missing extra becomes an empty string, which never equals the recommend string, so
        // such a screen takes the loadMoreRecommend path and opens ComboDetailActivity on tap.
        this.title = AppUtils.nullToEmpty(getIntent().getStringExtra("title"));
        mToolbarTitle.setText(title);
        resetPageAndLoad();
    }

    private void resetPageAndLoad() {
        this.page = 1;
        loadPage();
    }

    private void loadPage() {
        requestPage();
    }


    /**
     * The branch is decided by the title on every call, so refresh and load-more always hit the
     * same endpoint that the first load used.
     */
    private void requestPage() {
        String recommendTitle = getString(R.string.recommend);
        if (recommendTitle.equals(this.title)) {
            presenter.loadRecommend(this.page);
        } else {
            presenter.loadMoreRecommend(this.page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void afterInit() throws Exception {
        super.afterInit();
    }

    @Override
    public void initEvent() throws Exception {
        super.initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // Repeated taps within the helper's double-click window are ignored, so only one
        // closeActivity call is made per tap.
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
        adapter = new HomeDetailRvAdapter(R.layout.combo_list_item);
        // A span count of 1 makes the grid behave as a single-column vertical list.
        gridLayoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter bqa, View view, int position) {
                openDetail(position);
            }
        });
    }

    @Override
    public void showRecommendList(RecommendListBean recommendListBean) {
        // Whichever gesture started the request, its spinner is stopped here before the rows
        // change.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        this.packages = recommendListBean.getList();
        updateList();
        // Only an empty adapter gets the empty view, for example page 1 returning nothing; an
        // empty later page leaves the earlier rows visible.
        if (adapter.getData().size() == 0) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
                TextView emptyTv = emptyView.findViewById(R.id.nothing_tv);
                emptyTv.setText(getString(R.string.nothing_common_course));
                emptyTv.setTextColor(getResources().getColor(R.color.gray_nomal));
            }
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter bqa, View view, int position) {
        return false;
    }


    /**
     * Worked case: rows from pages 1 and 2 are shown, load-more asks for page 3, which returns
     * nothing, and page drops back to 2, so the next load-more asks for page 3 again. A non-empty
     * page 3 is appended instead.
     */
    private void updateList() {
        if (this.page == 1) {
            if (this.packages == null || this.packages.size() == 0) {
                // The adapter's list is cleared in place, so stale rows from an earlier refresh
                // disappear when a refresh returns nothing.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            } else {
                adapter.setNewData(this.packages);
            }
        } else {
            if (this.packages == null || this.packages.size() == 0) {
                if (this.page != 1) {
                    this.page = this.page - 1;
                }
            } else {
                // Rows are added to the adapter's own backing list, then a full refresh redraws
                // them.
                this.adapter.getData().addAll(this.packages);
                this.adapter.notifyDataSetChanged();
            }
        }

    }

    private void openDetail(int position) {
        // The position indexes the adapter's current data, which is valid only while that list is
        // unchanged between the tap and this lookup.
        clickedPosition = position;
        // Assumes every adapter row is a CoursePackageBean: courses in the recommend list, course packages otherwise.
        Intent intent = new Intent(context, getString(R.string.recommend).equals(title) ? CourseDetailActivity.class : ComboDetailActivity.class).putExtra("id", adapter.getData().get(position).getId());
        startActivity(intent);
    }

    /**
     * Called when a request ends without a list. It stops any spinner and undoes the load-more
     * increment; for example, a failed request for page 4 sets page back to 3. Page 1 is never
     * lowered.
     */
    @Override
    public void hideProgress() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (this.page != 1) {
            this.page = this.page - 1;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        resetPageAndLoad();
    }

    /**
     * Page is raised before the request; hideProgress or an empty result lowers it again, so a
     * failed page is retried on the next load-more.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.page++;
        loadPage();
    }
}

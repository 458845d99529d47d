/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more. init starts
 * at page 1, and each request goes through the presenter with the current pageNumber. The page
 * comes back through showCollect, which stops any running refresh or load-more indicator, keeps
 * the page in beans and lets refreshList either replace or append the adapter's data. pageNumber
 * is shared state: onRefresh resets it to 1, onLoadMore raises it before loading, and refreshList
 * steps it back when a later page is empty. Tapping an item's look_tv opens ExerciseActivity with
 * that item's ids.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.CollectRvAdapter;
import com.obmetia.course.bean.CollectBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.MyCollectPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.helpers.ClickUtils;
import app.view.CollectListView;

import java.util.List;

/**
 * 我的收藏
 */

public class CollectActivity extends BaseActivity<MyCollectPresenter<CollectListView>,CollectListView> implements CollectListView ,BaseQuickAdapter.OnItemChildClickListener , OnRefreshLoadMoreListener {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until then;
     * ButterKnife cannot assign private fields, so they must not be made private.
     */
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

    /**
     * 当前页码
     */
    public int pageNumber;
    public int totalCount;
    public MyGridLayoutManager gridLayoutManager;
    /**
     * Created in initViews with one span and vertical orientation, so items stack in a single
     * column.
     */
    public MyGridLayoutManager layoutManager;
    /**
     * Inflated the first time showCollect finds the adapter empty, then reused for later empty
     * results.
     */
    public View emptyView;
    /**
     * Created in initViews; refreshList, showCollect and onItemChildClick use it without a null
     * check, so initViews must run before any result arrives.
     */
    public CollectRvAdapter adapter;
    /**
     * Holds only the items of the most recent page, not the whole list; each showCollect replaces
     * it.
     */
    public List<CollectBean.ListBean> beans;

    /**
     * Going back to page 1 makes refreshList replace the shown list instead of appending to it.
     */
    private void resetPage() {
        pageNumber = 1;
        loadPage();
    }
    /**
     * The result arrives later through showCollect, and refreshList reads pageNumber again then to
     * decide between replacing and appending.
     */
    private void loadPage() {
         presenter.loadCollects(pageNumber);
    }
    /**
     * 刷新列表
     */
    private void refreshList() {
        // Page 1 is a fresh list, so an empty reply clears the adapter; otherwise items from an
        // earlier load would stay on screen.
        if (pageNumber == 1) {
            if (beans == null || beans.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(beans);
        } else {
            // An empty later page means there is nothing more to load, so the page number is
            // stepped back. Example: page 3 comes back empty, pageNumber goes from 3 to 2, and the
            // next onLoadMore asks for page 3 again instead of jumping to 4.
            if (beans == null || beans.size() == 0) {
                if (pageNumber != 1) {
                    pageNumber--;
                }
                return;
            }
            // Later pages are added to the end of the adapter's existing list, and then the whole
            // list is redrawn.
            adapter.getData().addAll(beans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCollect(CollectBean collectBean) {
        // A result can follow either a pull-to-refresh or a load-more, so whichever indicator is
        // running is stopped here.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        beans = collectBean.getList();
        refreshList();

        // This check runs after refreshList, so it tests the merged list and not just this page;
        // an empty later page leaves earlier items in place, and then no empty view is set.
        if (adapter.getData().size()==0){
            if (emptyView == null) {
                // Inflated with no parent because it is handed to the adapter as its empty view;
                // the text and color are set only on this first inflation.
                emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
                TextView nothingTv = emptyView.findViewById(R.id.nothing_tv);
                ImageView nothingIv = emptyView.findViewById(R.id.nothing_iv);
                nothingTv.setText(getString(R.string.nothing_common_course));
                nothingTv.setTextColor(getResources().getColor(R.color.gray_nomal));
            }
            adapter.setEmptyView(emptyView);
        }

    }

    @Override
    public MyCollectPresenter<CollectListView> createPresenter() {
        return new MyCollectPresenter<>();
    }


    @Override
    public void init() throws Exception {
        super.init();

        pageNumber = 1;
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setText(getString(R.string.mine_about5));
        // resetPage sets the page to 1 again and sends the first request.
        resetPage();
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String method, String message) {

    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // Drops rapid repeat taps so closeActivity runs only once.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            closeActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up every view id
        // in the content view.
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Only look_tv reacts. The item comes from the field adapter at position, not from the
        // adapter1 argument. The extras carry the item's paper, question, book and package ids,
        // plus fixed values isSingle true and type 1.
        if (view.getId() == R.id.look_tv) {
            CollectBean.ListBean bean = adapter.getData().get(position);
            startActivity(new Intent(context, ExerciseActivity.class)
                    .putExtra("paperId", bean.getPaper_id())
                    .putExtra("lastQuestionId", bean.getQuestion_id())
                    .putExtra("book_id", bean.getBook_id())
                    .putExtra("isSingle", true)
                    .putExtra("type", 1)
                    .putExtra("packageId", bean.getPackage_id()));
        }
        return false;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts from page 1.
        resetPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request goes out; refreshList undoes this step if that
        // page comes back empty.
        pageNumber++;
        loadPage();
    }


    @Override
    public void initViews() {
        super.initViews();

        // This activity handles both callbacks, and both gestures are switched on.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        adapter = new CollectRvAdapter(R.layout.collect_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Up to 15 offscreen item views are kept in the RecyclerView's cache, so scrolling back
        // can reuse them without binding them again.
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
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public void initEvent() throws Exception {
        super.initEvent();
    }

    @Override
    public void afterInit() throws Exception {
        super.afterInit();
    }


}

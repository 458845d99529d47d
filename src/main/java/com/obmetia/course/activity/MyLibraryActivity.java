/*
 * Lists the user's library items page by page with pull-to-refresh and load-more, and opens an
 * item's document in PDFShowActivity when its start button is tapped. The field page drives the
 * paging: resetToFirstPage sets it to 1, onLoadMore raises it, and requestPage sends it to the
 * presenter. showMyLibrary applies a reply through showPageData, which replaces the rows for page
 * 1, appends them for later pages and steps page back when a later page is empty. onMyLibraryEmpty
 * ends the spinners and steps page back as well. The views used in initViews and init are filled
 * in by ButterKnife.bind during onCreate.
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
import com.obmetia.course.adapter.MyLibraryRvAdapter;
import com.obmetia.course.bean.MyLibraryBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.MyLibraryPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.helpers.ClickUtils;
import app.pay.AppUtils;
import app.view.MyLibraryView;

import java.util.List;

/**
 * 我的图书馆
 */
public class MyLibraryActivity extends BaseActivity<MyLibraryPresenter<MyLibraryView>, MyLibraryView> implements MyLibraryView, BaseQuickAdapter.OnItemChildClickListener
        , OnRefreshLoadMoreListener {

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

    //listview
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * A one-column MyGridLayoutManager, so the items stack as a vertical list.
     */
    public MyGridLayoutManager layoutManager;
    public MyGridLayoutManager gridLayoutManager;
    //页码
    public int page;
    public int clickedPosition;//点击的位置
    /**
     * The list from the newest reply, set by showMyLibrary and read by showPageData right after.
     */
    public List<MyLibraryBean.ListBean> libraries;
    /**
     * Created the first time the list ends up empty, then reused by every later empty reply.
     */
    public View emptyView;
    public MyLibraryRvAdapter adapter;

    @Override
    public MyLibraryPresenter<MyLibraryView> createPresenter() {
        return new MyLibraryPresenter<>();
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The activity receives both refresh and load-more gestures through its
        // OnRefreshLoadMoreListener methods.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //上拉加载下拉刷新
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter = new MyLibraryRvAdapter(R.layout.mylibrary_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        //recycleview滑动优化
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置缓存
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);

        //点击事件
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Called for child-view clicks because initViews registers the activity as the adapter's
     * child-click listener; position must index adapter.getData().
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Only the start_tv child opens a document; clicks on any other child view do nothing.
        if (viewId == R.id.start_tv) {
            MyLibraryBean.ListBean bean = this.adapter.getData().get(position);
            // The tapped row's title and path are sent to PDFShowActivity as the "title" and "url"
            // extras, each first passed through AppUtils.nullToEmpty.
            startActivity(new Intent(context, PDFShowActivity.class)
                    .putExtra("title", AppUtils.nullToEmpty(bean.getTitle()))
                    .putExtra("url", AppUtils.nullToEmpty(bean.getPath()))
            );
        }
        return false;
    }

    @Override
    public void init() throws Exception {
        super.init();
        //复位页码
        page = 1;
        // Sets the bold screen title, then requests the first page.
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setText(getString(R.string.mine_about3));
        resetToFirstPage();
    }

    @Override
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public void setupActivity() {
        super.setupActivity();
    }

    @Override
    public void afterInit() throws Exception {
        super.afterInit();
    }

    /*************************************** 页面赋值 ***************************************/

    /********************************************************* 我的图书馆 *******************************************/
    //恢复页码为1
    private void resetToFirstPage() {
        // Startup and pull-to-refresh both come through here, so the reply for page 1 replaces the
        // whole list.
        page = 1;
        requestPage();
    }

    //实际请求，页码
    private void requestPage() {
        // showPageData reads page when the reply arrives, so the value set before this call
        // decides between replace and append.
        presenter.loadMyLibrary(page);
    }

    /**
     * 第一页替换列表数据，其他页追加数据
     */
    private void showPageData() {
        //若是第一页
        if (page == 1) {
            //若返回的数据是空的(一般为没有)
            if (libraries == null || libraries.size() == 0) {
                // Clearing rows from an earlier load lets a refresh that returns nothing show an
                // empty list, and showMyLibrary then puts up the empty view.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                // Replaces every row, so items from later pages loaded before the refresh are
                // dropped.
                adapter.setNewData(libraries);
            }
        } else {
            //若返回的数据是空的(一般为没有更多了)
            if (libraries == null || libraries.size() == 0) {
                if (page != 1) {
                    // Example: load-more raised page from 1 to 2 and page 2 came back empty, so
                    // page returns to 1 and the next load-more requests 2 again.
                    page--;
                }
            } else {//其他页
                // New rows go after the existing ones in the adapter's list, and
                // notifyDataSetChanged redraws them all.
                adapter.getData().addAll(libraries);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void showMyLibrary(MyLibraryBean bean) {
        // One callback serves both gestures, so each spinner is finished only if it is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // A null list, or no content at all (a "no data" reply), is treated the same as an empty
        // one by showPageData.
        libraries = bean == null ? null : bean.getList();
        showPageData();
        // The check comes after merging, so an empty later page does not bring up the empty view
        // while rows are already shown.
        if (adapter.getData().size() == 0) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
                TextView nothingTv = emptyView.findViewById(R.id.nothing_tv);
                //缺省图
                nothingTv.setText(getString(R.string.nothing_common_library));
                nothingTv.setTextColor(getResources().getColor(R.color.gray_nomal));
            }
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onMyLibraryEmpty() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // Steps page back the same way as the empty branch in showPageData, but leaves the rows
        // untouched.
        if (page != 1) {
            page--;
        }
    }

    /*************************************** 点击事件 ***************************************/
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        //判断是否重复点击了
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        //判断点击的是哪个控件
        switch (view.getId()) {
            // Only the back image is bound to this method, so any other id falls to default.
            case R.id.back_img:
                closeActivity();
                break;
            default:
                break;
        }
    }

    /*************************************** 其他 ***************************************/
    @Override
    public void onFinish() {


    }

    @Override
    public void onFailure(String url, String msg) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局
        setContentView(R.layout.activity_mylibrary);
        // Binding needs the layout that setContentView has just inflated; a missing id throws
        // here.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /***************************************
     * 分页 ***************************************/
    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, and the reply replaces the whole list.
        resetToFirstPage();
    }

    //加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so the reply is appended; an empty reply lowers it
        // again.
        page++;
        requestPage();
    }
}

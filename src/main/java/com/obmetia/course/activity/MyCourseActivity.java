/*
 * Shows the user's courses as a paged vertical list with pull-to-refresh and load-more, and opens
 * a course's detail screen when a row is tapped. The field page is the shared state:
 * resetToFirstPage sets it to 1, onLoadMore raises it, and both pass it to the presenter through
 * requestPage. showMyCourses ends whichever spinner is running, then lets showPageData replace the
 * rows for page 1 or append them for later pages, stepping page back when a later page is empty.
 * initViews and init use views that ButterKnife.bind fills in during onCreate, so they only work
 * once that binding has run.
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
import com.obmetia.course.adapter.MyCourseRvAdapter;
import com.obmetia.course.bean.MyCourseListBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.MyCoursePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.helpers.ClickUtils;
import app.view.MyCourseView;

import java.util.List;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity<MyCoursePresenter<MyCourseView>, MyCourseView> implements MyCourseView, BaseQuickAdapter.OnItemChildClickListener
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
     * A one-column MyGridLayoutManager built in initViews, so the courses stack as a plain
     * vertical list.
     */
    public MyGridLayoutManager layoutManager;
    public MyGridLayoutManager gridLayoutManager;
    //页码
    public int page;
    public int clickedPosition;//点击的位置
    /**
     * Rows from the latest reply, set by showMyCourses just before showPageData reads them; null
     * when the reply or its list was null.
     */
    public List<MyCourseListBean.ListBean> courses;
    /**
     * Inflated on the first empty result and reused afterwards, so its text and colour are set
     * only once.
     */
    public View emptyView;
    /**
     * Holds the displayed rows: showPageData replaces or extends adapter.getData(), and
     * openCourseDetail reads a row from it by position.
     */
    public MyCourseRvAdapter adapter;

    @Override
    public MyCoursePresenter<MyCourseView> createPresenter() {
        return new MyCoursePresenter<>();
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The activity is the listener for both gestures, so a pull calls onRefresh and a swipe
        // past the end calls onLoadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //上拉加载下拉刷新
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter = new MyCourseRvAdapter(R.layout.mycourse_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        //recycleview滑动优化
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置缓存
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        // A row tap passes its adapter position to handleItemClick, which picks the course to
        // open.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(MyCourseActivity.this, position);
            }
        });
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void init() throws Exception {
        super.init();
        //复位页码
        page = 1;
        // Sets the bold screen title, then requests the first page.
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setText(getString(R.string.myCourse_title));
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

    /********************************************************* 我的课程 *******************************************/
    //恢复页码为1
    private void resetToFirstPage() {
        // Used at startup and on pull-to-refresh; with page at 1, the reply replaces every row
        // instead of being appended.
        page = 1;
        requestPage();
    }

    //实际请求，页码
    private void requestPage() {
        // Only the page number is sent, while showPageData reads page when the reply is applied,
        // so the value set before this call decides between replace and append.
        presenter.loadMyCourses(page);
    }

    /**
     * 第一页替换列表数据，其他页追加数据
     */
    private void showPageData() {
        //若是第一页
        if (page == 1) {
            //若返回的数据是空的(一般为没有)
            if (courses == null || courses.size() == 0) {
                // Clearing rows left from an earlier load lets a refresh that now returns nothing
                // show an empty list, and showMyCourses then puts up the empty view.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                // setNewData swaps in the new rows and drops every page loaded before.
                adapter.setNewData(courses);
            }
        } else {
            //若返回的数据是空的(一般为没有更多了)
            if (courses == null || courses.size() == 0) {
                if (page != 1) {
                    // Example: load-more raised page from 2 to 3 and page 3 came back empty, so
                    // page returns to 2 and the next load-more asks for 3 again.
                    page--;
                }
            } else {//其他页
                // Appends to the adapter's own list and redraws, so rows from earlier pages stay
                // ahead of the new ones.
                adapter.getData().addAll(courses);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void showMyCourses(MyCourseListBean bean) {
        // One callback answers both a refresh and a load-more, so each spinner is checked and only
        // the active one is finished.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // A null list, or no content at all (a "no data" reply), is treated the same as an empty
        // one by showPageData.
        courses = bean == null ? null : bean.getList();
        showPageData();
        // The check runs after merging, so the empty view appears only when no rows are shown at
        // all, not when a later page adds nothing.
        if (adapter.getData().size() == 0) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
                TextView nothingTv = emptyView.findViewById(R.id.nothing_tv);
                //缺省图
                nothingTv.setText(getString(R.string.nothing_common_course));
                nothingTv.setTextColor(getResources().getColor(R.color.gray_nomal));
            }
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onMyCoursesEmpty() {
        // Ends the spinners the same way as showMyCourses; a non-first page gives up its number,
        // for example page 4 goes back to 3 so the next load-more retries 4.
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

    //*************处理item点击事件***************
    private void handleItemClick(MyCourseActivity activity, int position) {
        activity.openCourseDetail(position);
    }

    private void openCourseDetail(int position) {
        // position must index adapter.getData(); the id of that row is the only extra sent to
        // CourseDetailActivity, under the key "id".
        clickedPosition = position;
        List<MyCourseListBean.ListBean> rows = adapter.getData();
        startActivity(new Intent(context, CourseDetailActivity.class)
                .putExtra("id", rows.get(position).getId()));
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
            // Only the back image is bound to this method, so any other id falls through to
            // default.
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
        setContentView(R.layout.activity_mycourse);
        // Binding must follow setContentView, since the lookups search the views it has just
        // inflated; a missing id throws here.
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
        // Refresh discards the current position in the list and starts again from page 1.
        resetToFirstPage();
    }

    //加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so the reply is appended; showPageData or
        // onMyCoursesEmpty lowers it again if that page is empty.
        page++;
        requestPage();
    }
}

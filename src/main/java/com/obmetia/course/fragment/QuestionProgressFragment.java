/*
 * Shows a paged, single-column list of question-progress entries fetched through
 * CourseProgressPresenter, and opens an exercise or paper screen when an entry is tapped. loadData
 * and onRefresh reset page to 1 and onLoadMore advances it, and each then calls
 * loadQuestionProgress with the current page. The presenter answers through showQuestionProgress
 * or onProgressError. Both callbacks first close whichever refresh or load-more indicator is
 * running, and the success path stores the list in questions and lets refreshData decide from page
 * whether to replace or append. initData must run before any response arrives, because it creates
 * the adapter those callbacks use, and page must not change while a request is outstanding.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.activity.ExerciseActivity;
import com.obmetia.course.activity.PaperHomeActivity;
import com.obmetia.course.adapter.QuestionProgressRvAdapter;
import com.obmetia.course.bean.CourseProgressBean;
import com.obmetia.course.bean.PaperBean;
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

public class QuestionProgressFragment extends BaseFragment<CourseProgressPresenter<CourseProgressView>, CourseProgressView>
        implements OnRefreshLoadMoreListener, CourseProgressView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer {
   @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
   @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public QuestionProgressRvAdapter adapter;
    public MyGridLayoutManager layoutManager;
    /**
     * The most recent page returned by the presenter, or null until the first response arrives;
     * onLoginSuccess reads it to decide whether to load.
     */
    public List<QuestionProgressBean.ListBean> questions;
    /**
     * Page number of the latest request; responses are read against this value, so it doubles as
     * shared state between request and reply.
     */
    public int page;
    public int level;

    public QuestionProgressFragment() {
    }
    /**
     * Attaches an empty Bundle, so getArguments is non-null but holds no keys.
     */
    public static QuestionProgressFragment newInstance() {
        Bundle args = new Bundle();
        QuestionProgressFragment fragment = new QuestionProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CourseProgressPresenter<CourseProgressView> createPresenter() {
        return new CourseProgressPresenter<>();
    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courselist;
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        super.initData();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is on and pull-down refresh is off, so user-driven paging arrives through
        // onLoadMore and the first page comes from loadData.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(false);
        adapter = new QuestionProgressRvAdapter(R.layout.question_progress_item);
        // A GridLayoutManager with span count 1 lays items out as a plain vertical list.
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views before they are handed back to the recycler pool.
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionProgressBean.ListBean bean = QuestionProgressFragment.this.adapter.getData().get(position);
                // Entries whose type is 1 open ExerciseActivity; any other type value, including
                // 0, opens PaperHomeActivity instead.
                if (bean.getType() == 1) {
                    PaperBean.DoQuestionLogBean log = bean.getDo_question_log();
                    // lastQuestionId is -1 when the entry has no do_question_log; otherwise it is
                    // the question id from that log.
                    startActivity(new Intent(context, ExerciseActivity.class).putExtra("paperId", bean.getPaper_id())
                            .putExtra("lastQuestionId", log == null ? -1 : log.getQuestion_id())
                            .putExtra("book_id", bean.getBook_id()).putExtra("type", 1).putExtra("packageId", bean.getPackage_id()));
                } else {
                    // Copies only the title, intro, duration, question count, join count and paper
                    // id into a fresh PaperBean; every other PaperBean field keeps its default.
                    PaperBean paperBean = new PaperBean();
                    paperBean.setTitle(bean.getTitle());
                    paperBean.setIntro(bean.getIntro());
                    paperBean.setDuration(bean.getDuration());
                    paperBean.setQuestion_count(bean.getQuestion_count());
                    paperBean.setJoin_num(bean.getJoin_num());
                    paperBean.setId(bean.getPaper_id());
                    startActivity(new Intent(context, PaperHomeActivity.class).putExtra("book_id", bean.getBook_id())
                    .putExtra("packageId",bean.getPackage_id()).putExtra("bean",paperBean));
                }
            }
        });
    }

    /**
     * Always restarts at page 1, so the reply replaces the list instead of appending to it.
     */
    @Override
    public void loadData() {
        page = 1;
        presenter.loadQuestionProgress(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the request. onProgressError or an empty page steps it back again.
        page += 1;
        presenter.loadQuestionProgress(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadQuestionProgress(page);
    }


    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();


        // questions stays null until a response arrives, or when a response carried a null list,
        // so a list that is already filled is not reloaded on login.
        if (questions == null) {
            loadData();
        }
    }

    @Override
    public boolean isNeedLoad() {
        return super.isNeedLoad();
    }

    public void showToast() {
        ActivityUtils.showToast(getActivity());
    }

    @Override
    public void showCourseProgress(CourseProgressBean courseProgressBean) {

    }

    /**
     * Runs for every page reply; the page value set by the request decides in refreshData whether
     * this reply replaces the rows or is appended to them.
     */
    @Override
    public void showQuestionProgress(QuestionProgressBean questionProgressBean) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // This must be assigned before refreshData runs, because refreshData reads the field and
        // takes no parameter.
        questions = questionProgressBean.getList();
        refreshData();
        // The empty view is attached only when the adapter holds nothing after merging, so an
        // empty later page keeps the earlier rows and shows no empty view.
        if (adapter.getData().size() == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView emptyText = emptyView.findViewById(R.id.nothing_tv);
            ImageView emptyImage = emptyView.findViewById(R.id.nothing_iv);
            emptyText.setText(getString(R.string.nothing_common));
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {

    }

    @Override
    public void onProgressError(String errorCode, String errorMsg) {
        // Closes the same indicators as the success path, so the list does not stay in a loading
        // state after a failure.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // the failed page was not loaded, step back to the previous one
        if (page != 1) {
            page -= 1;
        }
    }
    /**
     * Example: page 1 with 10 items replaces the rows with those 10, and page 2 with 10 more
     * appends them to make 20. An empty page 3 steps page back to 2 and keeps the 20 rows, so the
     * next load-more asks for page 3 again.
     */
    private void refreshData() {
        if (page == 1) {
            // An empty first page clears rows left from an earlier load instead of leaving stale
            // entries on screen.
            if (questions == null || questions.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(questions);
        } else {
            if (questions == null || questions.size() == 0) {
                // an empty page does not count, step back to the previous one
                if (page != 1) {
                    page -= 1;
                }
                return;
            }
            adapter.getData().addAll(questions);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the fragment itself, so the call can be chained right after creating it.
     */
    public BaseFragment setLevel(int level) {
        this.level = level;
        return this;
    }
    /**
     * Hands this RecyclerView to the ScrollableHelper container contract, so the layout that uses
     * that helper works against this list.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }
}

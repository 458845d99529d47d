/*
 * Shows one category's questions as a paged vertical list inside a pull-to-refresh layout.
 * Pull-to-refresh, a first login, and some activity results all call isNeedLoad. It resets page to
 * 1 and asks the presenter for the first page, while load-more asks for the next page. The
 * presenter answers through showQuestionList or onQuestionsLoadFailed, and both stop any running
 * refresh or load-more animation. On success, refreshAdapterData replaces the list for page 1 and
 * appends for later pages. setCategoryId must be called before any request goes out, because
 * isNeedLoad sends nothing while categoryId is blank.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.QuestionRvAdapter;
import com.obmetia.course.bean.QuestionListBean;
import com.obmetia.course.presenter.QuestionListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.pay.StringUtils;
import app.view.QuestionListView;

import java.util.List;

public class QuestionDetailFragment extends BaseFragment<QuestionListPresenter<QuestionListView>, QuestionListView>
        implements OnRefreshLoadMoreListener, QuestionListView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public QuestionRvAdapter questionAdapter;
    public MyGridLayoutManager layoutManager;
    /**
     * String form of the int passed to setCategoryId; while it is blank, isNeedLoad sends no
     * request.
     */
    public String categoryId;
    /**
     * Items of the most recent response. It is null until the first response arrives, and
     * onLoginSuccess relies on that.
     */
    public List<QuestionListBean.ListBean> questionList;
    /**
     * 1-based number of the page most recently requested; isNeedLoad sets it back to 1, and
     * onLoadMore raises it.
     */
    public int page;
    /**
     * Inflated at most once, the first time the adapter is empty after a response, and then kept
     * by the adapter.
     */
    public View emptyView;

    public static QuestionDetailFragment newInstance() {
        Bundle args = new Bundle();
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFailure(String message, String details) {

    }

    /**
     * On page 1 the adapter's data is replaced, or cleared if the response had no items. On later
     * pages the items are appended, and an empty page steps page back by one. For example, if a
     * load-more for page 3 returns nothing, page drops to 2, and the next load-more asks for page
     * 3 again.
     */
    private void refreshAdapterData() {
        if (page == 1) {
            if (questionList == null || questionList.size() == 0) {
                questionAdapter.getData().clear();
                questionAdapter.notifyDataSetChanged();
            } else {
                questionAdapter.setNewData(questionList);
            }
        } else {
            if (questionList == null || questionList.size() == 0) {
                if (page != 1) {
                    page--;
                }
            } else {
                questionAdapter.getData().addAll(questionList);
                questionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_child;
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
        mRefreshLayout.setEnableRefresh(true);

        questionAdapter = new QuestionRvAdapter(R.layout.fragment_question_item);
        // A one-column grid, so items stack as a plain vertical list.
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The layout manager is set first, and the adapter then attaches itself to the
        // RecyclerView it will fill.
        questionAdapter.bindToRecyclerView(mRecyclerView);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public void dismissDialog() {
        ActivityUtils.dismissDialog(getActivity());
    }

    @Override
    public void prepare() throws Exception {

    }

    @Override
    public void loadData() {
        isNeedLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 3 and 4 reload from page 1 only when the result code equals the request
        // code; any other pair leaves the list unchanged.
        if (requestCode == 3) {
            if (resultCode == 3) {
                isNeedLoad();
            }
        } else if (requestCode == 4) {
            if (resultCode == 4) {
                isNeedLoad();
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                isNeedLoad();
            }
        }
    }

    @Override
    public QuestionListPresenter<QuestionListView> createPresenter() {
        return new QuestionListPresenter<>();
    }

    /**
     * Returns this so a caller can chain further setters, as QuestionFragment does with
     * setNeedLoad(false).
     */
    public BaseFragment setCategoryId(int categoryId) {
        this.categoryId = String.valueOf(categoryId);
        return this;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request; onQuestionAction and an empty result both decrement
        // it again, so it tracks the last page that loaded.
        presenter.loadQuestionList(categoryId, ++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isNeedLoad();
    }

    @Override
    public void onLoginSuccess() {
        if (questionList == null) {
            isNeedLoad();
        }
    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public void showQuestionList(QuestionListBean questionListBean) {
        // Stored before refreshAdapterData runs, because that method reads the field.
        questionList = questionListBean.getList();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        refreshAdapterData();
        // The emptyView null check limits inflation and setEmptyView to one time for the life of
        // the fragment.
        if (questionAdapter.getData().size() == 0 && emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView tv = emptyView.findViewById(R.id.nothing_tv);
            ImageView iv = emptyView.findViewById(R.id.nothing_iv);
            tv.setText(getString(R.string.nothing_common));
            tv.setTextColor(getResources().getColor(R.color.gray_nomal));
            questionAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onQuestionsLoadFailed(String errorMsg, String details) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // A failed load-more undoes its increment, so the same page is asked for again. For
        // example, load-more from page 2 sets page to 3, and a failure puts it back to 2.
        if (page != 1) {
            page--;
        }
    }

    /**
     * page is reset before the guards, so every refresh starts from page 1 even if no request is
     * sent. The request is skipped when there is no presenter or categoryId is blank, and the base
     * class result is returned either way.
     */
    @Override
    public boolean isNeedLoad() {
        page = 1;
        if (null != presenter) {
            if (StringUtils.isNotBlank(categoryId)) {
                presenter.loadQuestionList(categoryId, page);
            }
        }
        return super.isNeedLoad();
    }

    public void cleanUp() throws Exception {

    }
}

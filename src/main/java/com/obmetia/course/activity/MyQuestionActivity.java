/*
 * Loads the user's question banks through MyQuestionPresenter one page at a time. Pull-to-refresh
 * sets page to 1, load-more raises it, and the presenter answers through showMyQuestions or
 * onMyQuestionsEmpty; both end the spinners, and a later page that brings nothing moves page back.
 * Tapping start_tv on a row opens BookSelectDialog with that bank's books, and choosing one starts
 * QuestionDetailActivity with book_id and the bank's id as package_id.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.MyQuestionRvAdapter;
import com.obmetia.course.bean.MyQuestionBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.MyQuestionPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.dialog.BookSelectDialog;
import app.helpers.ClickUtils;
import app.view.MyQuestionView;

import java.util.List;

/**
 * 我的题库: the bought question banks, page by page; start_tv picks a book of the bank and opens it.
 */
public class MyQuestionActivity extends BaseActivity<MyQuestionPresenter<MyQuestionView>, MyQuestionView>
        implements MyQuestionView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * Set in initViews; init and finishLoading use it, so initViews must run before them.
     */
    public SmartRefreshLayout mRefreshLayout;
    public MyQuestionRvAdapter adapter;
    //页码
    public int page;

    @Override
    public MyQuestionPresenter<MyQuestionView> createPresenter() {
        return new MyQuestionPresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myquestion);
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A single column, so the grid lays the banks out as a plain vertical list.
        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
        adapter = new MyQuestionRvAdapter(R.layout.myquestion_list_item);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isDoubleClick()) {
                    closeActivity();
                }
            }
        });
    }

    @Override
    public void init() throws Exception {
        super.init();
        TextView title = findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText(getString(R.string.mine_about2));
        // The first load goes through onRefresh, so page starts at 1 and the list is replaced.
        onRefresh(mRefreshLayout);
    }

    private void finishLoading() {
        // Ends both spinners, since the same callbacks answer refresh and load-more and nothing
        // records which one is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Page 1 replaces the list, later pages are appended; an empty later page steps page back so
     * the next pull asks for it again.
     */
    @Override
    public void showMyQuestions(MyQuestionBean bean) {
        finishLoading();
        // A null bean is handled like an empty list.
        List<MyQuestionBean.ListBean> list = bean == null ? null : bean.getList();
        if (page == 1) {
            // Page 1 replaces the rows with whatever came back, including null or empty.
            adapter.setNewData(list);
        } else if (list == null || list.size() == 0) {
            // Example: page 3 comes back empty, page returns to 2, so the next load-more asks for
            // 3 again.
            page--;
        } else {
            adapter.addData(list);
        }
        showEmptyView(adapter, null);
    }

    @Override
    public void onMyQuestionsEmpty() {
        finishLoading();
        // The rows already shown are kept; only a later page number is rolled back, since page 1
        // cannot go lower.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (view.getId() == R.id.start_tv) {
            // final so the listener can read this bank's id when a book is chosen later.
            final MyQuestionBean.ListBean bean = adapter.getData().get(position);
            BookSelectDialog dialog = new BookSelectDialog(context);
            dialog.setBooks(bean.getBook_list());
            dialog.setBookSelectDialogClick(new BookSelectDialog.OnBookSelectListener() {
                @Override
                public void onBookClickListener(int bookId) {
                    startActivity(new Intent(context, QuestionDetailActivity.class)
                            .putExtra("book_id", bookId)
                            .putExtra("package_id", bean.getId()));
                }
            });
            dialog.show();
        }
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, whatever was loaded before.
        page = 1;
        presenter.loadMyQuestions(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; showMyQuestions and onMyQuestionsEmpty lower it again if the
        // page brings nothing.
        page++;
        presenter.loadMyQuestions(page);
    }
}

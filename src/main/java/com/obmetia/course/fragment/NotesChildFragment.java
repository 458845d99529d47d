/*
 * Shows a paged, single-column list of notes whose source depends on type: type 2 asks the
 * presenter for the notes list, type 1 asks for course notes, and any other value sends no
 * request, so setType must come before the first load. Pull-to-refresh goes through loadData,
 * which resets page to 1, and load-more raises page before requesting. The presenter answers
 * through showNotesList or showCourseNotes. Each wraps every entry in a CategoriesSelectBean in
 * items and lets updateList replace the adapter's rows on page 1 or append them on later pages. A
 * failure rolls the page counter back.
 */
package com.obmetia.course.fragment;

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
import com.obmetia.course.adapter.NotesRvAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;
import com.obmetia.course.presenter.NotesPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.view.CourseNotesView;
import com.scrollablelayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记子内容页面
 */
public class NotesChildFragment extends BaseFragment<NotesPresenter<CourseNotesView>, CourseNotesView> implements OnRefreshLoadMoreListener,
    CourseNotesView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer {

  @BindView(R.id.swipe_target)
  public RecyclerView                   mRecyclerView;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout             mRefreshLayout;
  // 表格布局管理器
  public MyGridLayoutManager            layoutManager;
  /**
   * Page of the latest request, starting at 1; loadData resets it, onLoadMore raises it, and a
   * failure or an empty later page lowers it again.
   */
  public int                            page;
  public int                            type;

  public NotesRvAdapter                 adapter;
  /**
   * Holds only the latest response and is cleared on each one; the adapter's data is the
   * accumulated list that is shown.
   */
  public List<CategoriesSelectBean>     items;
  // 记录位置
  public int                            position;

  /**
   * The argument bundle stays empty, so type and position have to be set through setType and
   * setPosition after creation.
   */
  public static NotesChildFragment newInstance() {
    Bundle args = new Bundle();
    NotesChildFragment fragment = new NotesChildFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_courselist;
  }

  @Override
  public void initView() {
    // onLoginSuccess treats a null items as not yet initialised and skips loading.
    items = new ArrayList<>();
  }

  @Override
  public void initData() {
    super.initData();
    // 设置下拉刷新和上拉加载监听
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    // 设置启用下拉刷新和上拉加载
    mRefreshLayout.setEnableLoadMore(true);
    mRefreshLayout.setEnableRefresh(true);

    adapter = new NotesRvAdapter(R.layout.notes_list_item);
    // A span count of 1 makes the grid a plain vertical list.
    layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setItemViewCacheSize(15);
    adapter.bindToRecyclerView(mRecyclerView);
    adapter.setOnItemChildClickListener(this);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's accumulated data, not items; the wrapped bean is a
        // NotesListBean or CourseNotesBean entry depending on which response filled that row.
        Object data = NotesChildFragment.this.adapter.getData().get(position).getBean();
        if (data instanceof NotesListBean.ListBean) {

        }
        else if (data instanceof CourseNotesBean.ListBean) {
          CourseNotesBean.ListBean listBean = (CourseNotesBean.ListBean) data;
        }
      }
    });
  }

  @Override
  public void loadData() {
    // Page 1 makes updateList replace the shown rows instead of appending.
    page = 1;
    requestData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean isNeedLoad() {
    return super.isNeedLoad();
  }

  @Override
  public void onLoginSuccess() {
    super.onLoginSuccess();
    // Loads only while no row is shown, so a login after data is shown does not reset to page 1.
    if (items != null && adapter.getData().size() == 0) loadData();
  }

  @Override
  public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    return false;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadData();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Raised before the request so the response is appended; onNotesLoadFailed or an empty page
    // undoes it.
    page += 1;
    requestData();
  }

  @Override
  public NotesPresenter<CourseNotesView> createPresenter() {
    return new NotesPresenter<>();
  }

  public void showLoading() {
    ActivityUtils.showLoadingDialog(getActivity());
  }

  @Override
  public void showNotesList(NotesListBean bean) {
    // One handler serves both refresh and load-more responses, so whichever indicator is running
    // is stopped.
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }

    List<NotesListBean.ListBean> list = bean.getList();
    // items is cleared first so entries of an earlier page are not added again; each new entry is
    // wrapped unselected.
    this.items.clear();
    for (int i = 0; i < list.size(); i++) {
      this.items.add(new CategoriesSelectBean(list.get(i), false));
    }
    updateList();

    // An empty view is set only when the adapter ends up with no rows, for example when page 1
    // returns nothing.
    if (adapter.getData().size() == 0) {
      View view = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
      TextView nothingTv = view.findViewById(R.id.nothing_tv);
      ImageView nothingIv = view.findViewById(R.id.nothing_iv);

      nothingTv.setText(getString(R.string.nothing_common));
      adapter.setEmptyView(view);
    }
  }

  @Override
  public void onNotesLoadFailed(String msg, String errorLog) {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }
    // Undoes onLoadMore's increment: if page 3 fails, page goes back to 2, so the next load-more
    // asks for 3 again; page 1 is left unchanged.
    if (page != 1) {
      page -= 1;
    }
  }

  @Override
  public void showCourseNotes(CourseNotesBean bean) {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }

    List<CourseNotesBean.ListBean> list = bean.getList();
    this.items.clear();
    for (int i = 0; i < list.size(); i++) {
      this.items.add(new CategoriesSelectBean(list.get(i), false));
    }
    updateList();

    if (adapter.getData().size() == 0) {
      View view = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
      TextView nothingTv = view.findViewById(R.id.nothing_tv);
      ImageView nothingIv = view.findViewById(R.id.nothing_iv);

      nothingTv.setText(getString(R.string.nothing_common));
      adapter.setEmptyView(view);
    }
  }

  @Override
  public void onFailure(String msg, String errorLog) {
    // A failed course-notes request is undone like a failed notes-list request.
    onNotesLoadFailed(msg, errorLog);
  }

  @Override
  public void onLoginStateChanged() {

  }

  /**
   * 请求数据
   */
  private void requestData() {
    if (presenter == null) return;
    // Only types 2 and 1 send a request, and each passes the current page and the type itself.
    if (type == 2) {
      presenter.loadNotesList(page, type);
    }
    else if (type == 1) {
      presenter.loadCourseNotes(page, type);
    }
  }

  /**
   * 更新列表
   */
  private void updateList() {
    // Page 1 clears the adapter's rows and adds items, or only clears them when the response was
    // empty; later pages append.
    if (page == 1) {
      if (items == null || items.size() == 0) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
      }
      else {
        List<CategoriesSelectBean> data = adapter.getData();
        if (data != null) {
          data.clear();
        }
        adapter.addData(items);
      }
    }
    else {
      if (items == null || items.size() == 0) {
        // An empty later page is not counted: a load-more to page 4 that returns nothing leaves
        // page at 3, so the next load-more asks for 4 again.
        if (page != 1) {
          page -= 1;
        }
      }
      else {
        // Appends to the adapter's own list and then redraws every row.
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Returns this so it can be chained after newInstance.
   */
  public BaseFragment setPosition(int position) {
    this.position = position;
    return this;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Hands the RecyclerView to the ScrollableHelper container as this page's scrolling view.
   */
  @Override
  public View getScrollableView() {
    return mRecyclerView;
  }
}

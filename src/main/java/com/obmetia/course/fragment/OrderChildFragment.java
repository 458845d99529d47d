/*
 * Shows a paged, single-column list of orders; types 0, 1 and 2 each request the order list with
 * that type as its filter, and other types send nothing. Pull-to-refresh resets page to 1,
 * load-more raises it, and a failure or an empty later page lowers it again. Tapping a row opens
 * the order detail screen, the pay button opens the payment screen and remembers the order id, and
 * the cancel button asks the presenter to cancel. Later outcomes, either a cancellation or a
 * result code 3 under request code 1, change one row's status in place through updateStatus.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.activity.OrderDetailActivity;
import com.obmetia.course.activity.PayOrderActivity;
import com.obmetia.course.adapter.OrderRvAdapter;
import com.obmetia.course.bean.OrderInfoBean;
import com.obmetia.course.bean.OrderListBean;
import com.obmetia.course.bean.OrderListBean.ListBean;
import com.obmetia.course.presenter.OrderPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.view.OrderView;
import com.scrollablelayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单子内容页面
 */
public class OrderChildFragment extends BaseFragment<OrderPresenter<OrderView>, OrderView> implements OnRefreshLoadMoreListener,
    OrderView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer {

  @BindView(R.id.swipe_target)
  public RecyclerView             mRecyclerView;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout       mRefreshLayout;
  // 表格布局管理器
  public MyGridLayoutManager      layoutManager;
  public int                      page;
  public int                      type;

  public OrderRvAdapter           adapter;
  /**
   * Replaced by each response's list rather than cleared and refilled; on page 1 it is passed to
   * the adapter with setNewData.
   */
  public List<ListBean>           orders;
  // 记录位置
  public int                      position;
  // 待支付的订单id
  public int                      pendingOrderId;

  public static OrderChildFragment newInstance() {
    Bundle args = new Bundle();
    OrderChildFragment fragment = new OrderChildFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_courselist;
  }

  @Override
  public void initView() {
    orders = new ArrayList<>();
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

    adapter = new OrderRvAdapter(R.layout.order_list_item);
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
        // The row is taken from the adapter's data; the detail screen gets its id and foreign_id
        // and is opened under request code 1, the same code the payment screen uses.
        ListBean item = OrderChildFragment.this.adapter.getData().get(position);
        startActivityForResult(new Intent(context, OrderDetailActivity.class).putExtra("id", item.getId())
            .putExtra("foreign_id", item.getForeign_id()), 1);
      }
    });
  }

  @Override
  public void loadData() {
    page = 1;
    requestData();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 3 under request code 1 sets status 2 on the row whose id equals pendingOrderId;
    // if no row matches, nothing changes.
    if (requestCode == 1 && resultCode == 3) {
      updateStatus(pendingOrderId, 2);
    }
    else if (requestCode == 1 && resultCode == 3) {
      int status = data.getIntExtra("status", -1);
      int id = data.getIntExtra("id", -1);
      updateStatus(id, status);
    }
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
    if (orders != null && adapter.getData().size() == 0) loadData();
  }

  @Override
  public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // This local type is the item's own type and shadows the field that selects which list is
    // loaded.
    ListBean item = this.adapter.getData().get(position);
    int type = item.getType();
    switch (view.getId()) {
      case R.id.cancel_tv:
        // The row changes only when the presenter reports success through onOrderCancelled.
        presenter.cancelOrder(item.getId());
        break;
      case R.id.pay_tv:
        // Stored before launching so the row can be found when the payment screen returns.
        pendingOrderId = item.getId();
        // Type 3 items open the payment screen with type 3 and no image; every other type sends
        // its own type and the image. The extra key is spelled "pirce" and the receiver must read that
        // same key.
        if (type == 3) startActivityForResult(new Intent(context, PayOrderActivity.class).putExtra("type", 3)
            .putExtra("id", item.getForeign_id())
            .putExtra("pirce", item.getPrice())
            .putExtra("title", item.getName()), 1);
        else startActivityForResult(new Intent(context, PayOrderActivity.class).putExtra("type", type)
            .putExtra("id", item.getForeign_id())
            .putExtra("pirce", item.getPrice())
            .putExtra("title", item.getName())
            .putExtra("image", item.getImage()), 1);
        break;
    }
    return false;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadData();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    page += 1;
    requestData();
  }

  @Override
  public OrderPresenter<OrderView> createPresenter() {
    return new OrderPresenter<>();
  }

  public void showLoading() {
    ActivityUtils.showLoadingDialog(getActivity());
  }

  @Override
  public void showOrderList(OrderListBean bean) {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }

    // updateList below reads orders to decide whether to replace, append or roll the page back.
    orders = bean.getList();

    updateList();

    showAdapterMessage(adapter, null);
  }

  @Override
  public void onOrderLoadFailed(String msg, String errorLog) {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }
    if (page != 1) {
      page -= 1;
    }
  }

  @Override
  public void showOrderInfo(OrderInfoBean orderInfo) {

  }

  /**
   * id is the cancelled order's id passed back by the presenter; status 3 is written only to the
   * row with that id.
   */
  @Override
  public void onOrderCancelled(EmptyBean data, int id) {
    showToast(getString(R.string.cancel_success));
    updateStatus(id, 3);// 取消订单
  }

  @Override
  public void onFailure(String msg, String errorLog) {

  }

  @Override
  public void onLoginStateChanged() {

  }

  /**
   * 请求数据
   */
  private void requestData() {
    if (presenter == null) return;
    // All three accepted types make the same call, passing the current page and the type.
    if (type == 0) {
      presenter.loadOrderList(page, type);
    }
    else if (type == 1) {
      presenter.loadOrderList(page, type);
    }
    else if (type == 2) {
      presenter.loadOrderList(page, type);
    }
  }

  /**
   * 更新列表
   */
  private void updateList() {
    if (page == 1) {
      if (orders == null || orders.size() == 0) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
      }
      else {
        // On page 1 the whole response list becomes the adapter's data.
        adapter.setNewData(orders);
      }
    }
    else {
      if (orders == null || orders.size() == 0) {
        // An empty later page is not counted: a load-more to page 5 that returns nothing leaves
        // page at 4.
        if (page != 1) {
          page -= 1;
        }
      }
      else {
        // Later pages are appended to the adapter's list, then every row is redrawn.
        adapter.getData().addAll(orders);
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Finds the first row with the given id and redraws only that row. With ids 7, 9 and 12 and an
   * id of 9, row 1 gets the new status and notifyItemChanged(1) runs. If no row matches, the list
   * is left unchanged.
   */
  private void updateStatus(int id, int status) {
    List<ListBean> data = adapter.getData();
    for (int i = 0; i < data.size(); i++) {
      ListBean bean = data.get(i);
      if (id == bean.getId()) {
        bean.setStatus(status);
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }

  public BaseFragment setPosition(int position) {
    this.position = position;
    return this;
  }

  /**
   * Must be set before loadData; values other than 0, 1 and 2 stop requestData from sending
   * anything.
   */
  public void setType(int type) {
    this.type = type;
  }

  /**
   * Supplies the RecyclerView as this page's scrolling view for the ScrollableHelper container.
   */
  @Override
  public View getScrollableView() {
    return mRecyclerView;
  }
}

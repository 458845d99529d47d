/*
 * Lists the rows of the local download table in a one-column list and lets the user start, stop,
 * play or delete each one. init fills the list once through DownloadDaoImpl, with unfinished rows
 * placed before finished ones, and registers updateReceiver for DownLoadService.ACTION_UPDATE
 * broadcasts. Each broadcast either removes a row or is posted to downloadHandler, which copies
 * the new status and progress onto the row with the same id. A tap starts a task only when
 * DownloadManager.currentTaskId is blank; otherwise the row is marked waiting (status 5). Deleting
 * goes through a confirm dialog, the selectedBean field and a what-2 handler message.
 */
package com.obmetia.course.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.adapter.DownloadRvAdapter;
import com.obmetia.course.bean.DownloadBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;
import com.obmetia.course.download.DownLoadService;
import com.obmetia.course.presenter.MyErrorPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.handler.CallbackHandler;
import app.helpers.ClickUtils;
import app.download.DownloadConstants;
import app.download.DownloadDaoImpl;
import app.download2.DownloadManager;
import app.network.ApiCallback;
import app.pay.StringUtils;
import app.view.MyErrorView;
import app.dialog.confirm.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity<BasePresenter<ApiCallback>, ApiCallback> implements ApiCallback, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {
    public DownloadRvAdapter adapter;
    public View emptyView;
    public MyGridLayoutManager gridLayoutManager;
    public int pageIndex, loadCount;

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    /**
     * Rows read by loadLocalDownloads, unfinished first. They are handed to the adapter with
     * setNewData, and onItemChildClick indexes them by position.
     */
    public ArrayList<DownloadBean> downloadList;
    /**
     * Row picked by a tv_delete tap. deleteSelected and the what-2 handler message read it later,
     * up to 150 ms after the tap.
     */
    public DownloadBean selectedBean;
    public MyGridLayoutManager spareLayoutManager;
    /**
     * Access to the local download table. It is also used to save the waiting status set by
     * startOrQueueDownload.
     */
    public DownloadDaoImpl downloadDao;

    /**
     * A blank DownloadManager.currentTaskId means no task is current, so bean starts at once.
     * Otherwise it is set to status 5 and saved through downloadDao, so loadLocalDownloads reads
     * it back as waiting. The toast is shown and the list redrawn.
     */
    private void startOrQueueDownload(DownloadBean bean, int position) {
        if (StringUtils.isBlank(DownloadManager.currentTaskId)) {
            startDownload(bean);
        } else {
            bean.setStatus(5);
            downloadDao.update(bean);
            showToast(getString(R.string.download_already));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() throws Exception {
        super.init();
        pageIndex = 1;
        downloadList = new ArrayList<>();
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mClickTv.setTextColor(getResources().getColor(R.color.baseColor));
        mToolbarTitle.setText(getString(R.string.download_title));
        reloadFirstPage();
        //加载本地数据库
        downloadDao = new DownloadDaoImpl(context);
        loadLocalDownloads();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownLoadService.ACTION_UPDATE);
        // Not exported, so broadcasts from other apps are not delivered. The registration is
        // paired with the unregister in onDestroy1.
        registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy1() throws Exception {
        super.onDestroy1();
        unregisterReceiver(updateReceiver);
    }

    @Override
    public void onStart2() throws Exception {
        super.onStart2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (ClickUtils.isDoubleClick()) return;
        switch (view.getId()) {

            case R.id.back_img:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
    }

    /**
     * Acts on the tapped row's status. 1 calls stopDownload, and 0, 2 and 4 go through
     * startOrQueueDownload. 3 opens VideoPlayActivity with the bean when its file is still under
     * DownLoadService.DOWNLOAD_DIR. 5 starts only if no task is current; otherwise it just shows a
     * toast and stays waiting. Other statuses do nothing, and false is returned in every case.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_content:
                DownloadBean bean = downloadList.get(position);
                int status = bean.getStatus();
                if (status == 1) {
                    stopDownload(bean);
                } else if (status == 2 || status == 0) {
                    startOrQueueDownload(bean, position);
                } else if (status == 3) {
                    String path = DownLoadService.DOWNLOAD_DIR;
                    File file = new File(path, bean.getFileName());
                    // A finished row whose file is gone from disk only gets a toast; its row and
                    // status are left unchanged.
                    if (!file.exists()) {
                        showToast(getString(R.string.file_delete));
                    } else {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("downloadBean", bean);
                        startActivity(intent);
                    }
                } else if (status == 4) {
                    startOrQueueDownload(bean, position);
                } else if (status == 5) {
                    //等待中：没有其他正在下载的任务时直接下载
                    if (StringUtils.isBlank(DownloadManager.currentTaskId)) {
                        startDownload(bean);
                    } else {
                        showToast(getString(R.string.download_already));
                    }
                }
                break;
            case R.id.tv_delete:
                selectedBean = this.adapter.getData().get(position);
                showDeleteDialog();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the one-column list with pull-to-refresh and load-more both switched off, so rows
     * come from loadLocalDownloads and update broadcasts. The adapter is registered as a lifecycle
     * observer and given the download_nothing empty view.
     */
    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        adapter = new DownloadRvAdapter(R.layout.download_list_item);
        gridLayoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(adapter);
        showEmptyView(adapter, getString(R.string.download_nothing));
    }

    @Override
    public void onPause2() throws Exception {
        super.onPause2();
    }

    @Override
    public void onStop2() throws Exception {
        super.onStop2();
    }

    @Override
    public MyErrorPresenter<MyErrorView> createPresenter() {
        return new MyErrorPresenter<>();
    }

    @Override
    public void onFailure(String code, String message) {

    }

    /**
     * Reads the DownloadBean serialized into each ACTION_UPDATE broadcast. A true delete extra
     * removes the row right here; any other update is posted as a what-1 message for
     * downloadHandler.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String log = "onReceive: " + intent.getAction().toString();
            DownloadBean downloadBean = (DownloadBean) intent.getSerializableExtra("downloadBean");
            if (DownLoadService.ACTION_UPDATE.equals(intent.getAction())) {
                boolean isDelete = intent.getBooleanExtra("delete", false);
                if (isDelete) {
                    removeFromList(downloadBean);
                    return;
                }
                Message msg = Message.obtain();
                msg.obj = downloadBean;
                msg.what = 1;
                downloadHandler.sendMessage(msg);
            }

        }
    };

    @Override
    public void onRestart2() throws Exception {
        super.onRestart2();
    }

    /**
     * Handles two messages. what 1 merges a broadcast bean into the adapter row with the same id,
     * and what 2 deletes selectedBean. Exceptions are logged through MyApplication.logException
     * instead of being thrown, and false is returned in every case.
     */
    public CallbackHandler downloadHandler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    DownloadBean bean = (DownloadBean) msg.obj;
                    List<DownloadBean> list = adapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        DownloadBean item = list.get(i);
                        // Only status, thread_end and finished are copied, so the row's other
                        // fields stay as loaded. A bean with a blank id matches no row.
                        if (StringUtils.isNotBlank(bean.getId()) && bean.getId().equals(item.getId())) {
                            item.setStatus(bean.getStatus());
                            item.setThread_end(bean.getThread_end());
                            item.setFinished(bean.getFinished());
                            //下载完成后移到第一个已完成项的位置
                            if (item.getStatus() == 3) {
                                // A newly finished row is inserted before the first other finished
                                // row, then its old copy is removed; when j < i, the insert shifts
                                // that copy to i + 1. Example: [A(2), B(3), C(3), D(1)] with D at
                                // i = 3 finishing finds B at j = 1; add gives [A, D, B, C, D], and
                                // remove(4) leaves [A, D, B, C]. With no other finished row, it
                                // stays where it is.
                                for (int j = 0; j < list.size(); j++) {
                                    DownloadBean other = list.get(j);
                                    if (i != j && other.getStatus() == 3) {
                                        list.add(j, item);
                                        list.remove(j < i ? i + 1 : i);
                                        break;
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else if (msg.what == 2) {
                    // This message can run 150 ms after the tap, so selectedBean is checked again
                    // here.
                    if (selectedBean == null) return false;
                    deleteDownload(selectedBean);
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    /**
     * confirmDialog is created on first use and restyled on every show. Only the confirm button
     * gets a listener here, which dismisses the dialog before deleteSelected runs.
     */
    private void showDeleteDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context, R.style.MyDialog);
        }
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTextStyles(26.0f, R.color.login_dialog_title, 0, 22.0f, R.color.login_dialog_otherTitle, 0);
        confirmDialog.setTitle(getString(R.string.hint));
        confirmDialog.setContentText(getString(R.string.delete_download));
        confirmDialog.getConfirmView().setText(getString(R.string.confirm));
        confirmDialog.getCancelView().setText(getString(R.string.cancel));
        confirmDialog.getConfirmView().setOnClickListener(v -> {
            confirmDialog.dismiss();
            deleteSelected();
        });
    }

    private void deleteSelected() {
        if (selectedBean == null) return;
        // A running download is paused first, and the delete is delayed 150 ms so the pause can
        // take effect before deleteDownload runs. Every other state is deleted right away.
        if (selectedBean.getStatus() == 1) {
            stopDownload(selectedBean);//下载中点击，先暂停
            downloadHandler.sendEmptyMessageDelayed(2, 150L);
        } else {
            downloadHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Drops the first adapter row whose id equals downloadBean's non-blank id, and redraws even
     * when nothing matched.
     */
    private void removeFromList(DownloadBean downloadBean) {
        List<DownloadBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            DownloadBean item = list.get(i);
            if (StringUtils.isNotBlank(downloadBean.getId()) && downloadBean.getId().equals(item.getId())) {
                list.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks the table rows from last to first, inserting unfinished rows at the front and
     * appending finished (status 3) ones. Unfinished rows therefore keep table order while
     * finished rows come out reversed: [A(3), B(2), C(3), D(1)] gives [B, D, C, A]. A null or
     * empty result leaves the adapter as it is.
     */
    private void loadLocalDownloads() {
        List<DownloadBean> list = downloadDao.queryAll(DownloadConstants.TABLE_NAME);
        if (list == null || list.size() == 0) {
        } else {
            //未完成的放前面，已完成的放后面
            for (int i = list.size() - 1; i >= 0; i--) {
                DownloadBean bean = list.get(i);
                int status = bean.getStatus();
                if (status != 3) {
                    // A row stored as status 1 is shown as status 2 unless its id equals
                    // DownloadManager.currentTaskId. The change is made on the in-memory bean only
                    // and is not written back through downloadDao.
                    if (status == 1) {
                        if (StringUtils.isBlank(DownloadManager.currentTaskId) || !DownloadManager.currentTaskId.equals(bean.getId())) {
                            bean.setStatus(2);
                        }
                    }
                    downloadList.add(0, bean);
                } else {
                    downloadList.add(bean);
                }
            }
            adapter.setNewData(downloadList);
        }
    }

    private void reloadFirstPage() {
        pageIndex = 1;
        requestData();
    }

    private void requestData() {

    }

    @Override
    public void hideLoading() {

    }
}

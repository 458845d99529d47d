/*
 * Shows a one-row category strip above a child HomeDetailFragment and keeps that child set to the
 * selected category's id. The categories come from JSON stored in preferences: initView adds the
 * child and posts a delayed message whose handler calls loadClassifyList, which parses the list,
 * flags the entry at selectedIndex and hands the list to the adapter. Tapping an entry moves the
 * flag and sends that entry's id to the child. select_tv opens HomeClassifyActivity, and a
 * matching result reloads the strip.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.activity.HomeClassifyActivity;
import com.obmetia.course.adapter.HomeClassifyAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.presenter.HomePresenter;

import app.network.BaseFragment;
import app.core.base.handler.CallbackHandler;
import app.helpers.PrefsStore;
import app.view.HomeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter, HomeView> implements HomeView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.select_tv)
    public TextView mSelectTv;
    @BindView(R.id.replace_fl)
    public FrameLayout mReplaceFl;
    public MyGridLayoutManager gridLayoutManager;
    public HomeClassifyAdapter classifyAdapter;
    /**
     * A single list instance that loadClassifyList clears and refills before passing it to the
     * adapter with setNewData.
     */
    public List<CategoriesSelectBean> categoryList;
    public HomeDetailFragment detailFragment;
    /**
     * The index flagged as selected on each reload. It is set to 0 in initView and item clicks
     * don't change it, so every reload selects the first entry again.
     */
    public int selectedIndex;
    /**
     * Message 1 triggers a reload. Exceptions are logged, not rethrown, and returning false lets
     * the Handler's own handleMessage run as well.
     */
    public CallbackHandler messageHandler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        loadClassifyList();
                        break;
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        categoryList = new ArrayList<>();
        selectedIndex = 0;
        setNeedLoad(false);

        addDetailFragment();

        // loadClassifyList uses classifyAdapter, which initData creates rather than this method,
        // so the load is posted 60 ms later instead of being called here.
        messageHandler.sendEmptyMessageDelayed(1, 60L);
    }

    /**
     * The child is added into replace_fl, and it is the target of both setCategoryId calls in this
     * class.
     */
    private void addDetailFragment() {
        detailFragment = HomeDetailFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.replace_fl, detailFragment).show(detailFragment).commit();
    }

    @Override
    public void initData() {
        super.initData();
        classifyAdapter = new HomeClassifyAdapter(R.layout.homeclassify_item);
        // Span count 1 with HORIZONTAL orientation lays the categories out as one row that scrolls
        // sideways.
        gridLayoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        classifyAdapter.bindToRecyclerView(mRecyclerView);
        classifyAdapter.setOnItemChildClickListener(this);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clears the flag on every entry and sets it only on the tapped one, then redraws.
                // For example, tapping position 2 of four gives false, false, true, false. The
                // cast to SonBean matches what loadClassifyList wraps.
                List<CategoriesSelectBean> data = classifyAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(position == i);
                }
                classifyAdapter.notifyDataSetChanged();
                int id = ((HomeClassifyBean.ListBean.SonBean) data.get(position).getBean()).getId();
                detailFragment.setCategoryId(id);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onClick uses for HomeClassifyActivity, and only a result code
        // of 1 from it reloads the stored list.
        if (requestCode == 1 && resultCode == 1) {
            loadClassifyList();
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    /**
     * The presenter callbacks do nothing here, and the strip is filled only from preferences by
     * loadClassifyList.
     */
    @Override
    public void showHomeClassify(HomeClassifyBean classifyBean) {

    }

    @Override
    public void showHomeList(HomeListBean homeListBean) {

    }

    @Override
    public void onHomeLoadFailed(String code, String msg) {

    }


    @OnClick({R.id.select_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                // Sends extra type=1 with request code 1, which onActivityResult checks before
                // reloading.
                startActivityForResult(new Intent(context, HomeClassifyActivity.class).putExtra("type", 1), 1);
                break;
        }
    }

    /**
     * Rebuilds the strip from the JSON stored under "system"/"classifyList". A null parse result,
     * for example when nothing is stored, leaves the list cleared and the strip redrawn empty.
     */
    private void loadClassifyList() {
        String classifyStr = PrefsStore.getString(context, "system", "classifyList");
        List<HomeClassifyBean.ListBean.SonBean> childLists = new Gson().fromJson(classifyStr, new TypeToken<List<HomeClassifyBean.ListBean.SonBean>>() {}.getType());
        categoryList.clear();
        if (childLists == null) {
            classifyAdapter.notifyDataSetChanged();
            return;
        }
        // Only the entry at selectedIndex is flagged and has its id sent to the child. With three
        // stored items and selectedIndex 0, the flags are true, false, false and setCategoryId
        // gets the first id. If the list has no entry at selectedIndex, nothing is flagged and the
        // child keeps its previous id.
        for (int i = 0; i < childLists.size(); i++) {
            HomeClassifyBean.ListBean.SonBean bean = childLists.get(i);
            if (i == selectedIndex) {
                categoryList.add(new CategoriesSelectBean(bean, true));
                detailFragment.setCategoryId(bean.getId());
            } else {
                categoryList.add(new CategoriesSelectBean(bean, false));
            }
        }
        classifyAdapter.setNewData(categoryList);
    }
}

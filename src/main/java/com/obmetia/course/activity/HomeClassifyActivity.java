/*
 * Shows the categories from HomePresenter.loadClassify, each with its sub-categories as
 * checkboxes, and tracks the checked SonBeans in selectedSons. The list is read from preferences
 * in init and passed to the adapter, and child checkbox taps toggle entries in it by id. Confirm
 * refuses an empty selection, otherwise saves the list as JSON, sets result 1 and leaves; leave
 * opens MainActivity first unless type is 1.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.adapter.ClassifyRvAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.HomePresenter;

import app.helpers.PrefsStore;
import app.view.HomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类: every category with its sub-categories as checkboxes. The chosen sub-categories are saved as JSON
 * under "system"/"classifyList", which the home, course and question tabs read. Opened with "type" 1 from the home
 * tab it returns result 1; opened after a login (no extras) it goes on to MainActivity.
 */
public class HomeClassifyActivity extends BaseActivity<HomePresenter<HomeView>, HomeView> implements HomeView,
        BaseQuickAdapter.OnItemChildClickListener {
    public ClassifyRvAdapter adapter;
    /**
     * Seeded from the stored JSON in init and edited by onItemChildClick; the same list object is
     * handed to the adapter.
     */
    public List<HomeClassifyBean.ListBean.SonBean> selectedSons;
    /**
     * 1 when opened from the home tab; any other value sends leave on to MainActivity.
     */
    public int type;

    @Override
    public HomePresenter<HomeView> createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_classify);
    }

    @Override
    public void initViews() {
        super.initViews();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClassifyRvAdapter(R.layout.classify_list_item);
        adapter.bindToRecyclerView(recyclerView);
        // The rows hand this listener on to their checkbox grids.
        adapter.setOnItemChildClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(v -> leave());
        TextView confirmTv = findViewById(R.id.click_tv);
        confirmTv.setText(getString(R.string.confirm));
        confirmTv.setVisibility(View.VISIBLE);
        confirmTv.setOnClickListener(v -> saveAndLeave());
    }

    @Override
    public void init() throws Exception {
        super.init();
        // A missing extra gives 0, which makes leave continue to MainActivity.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.classify_title_total));
        // When nothing is stored Gson gives null, which is replaced by an empty list below.
        selectedSons = new Gson().fromJson(PrefsStore.getString(context, "system", "classifyList"),
                new TypeToken<List<HomeClassifyBean.ListBean.SonBean>>() {
                }.getType());
        if (selectedSons == null) {
            selectedSons = new ArrayList<>();
        }
        adapter.setSelectedSons(selectedSons);
        presenter.loadClassify();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter childAdapter, View view, int position) {
        if (view.getId() == R.id.classify_cb) {
            // The cast needs the child adapters to hold CategoriesSelectBean items wrapping
            // SonBean.
            CategoriesSelectBean item = (CategoriesSelectBean) childAdapter.getData().get(position);
            HomeClassifyBean.ListBean.SonBean son = (HomeClassifyBean.ListBean.SonBean) item.getBean();
            item.setSelect(!item.isSelect());
            // Matching by id rather than by object keeps one entry per id, even though the beans
            // from the stored JSON and those loaded from the server are different objects.
            // Example: checking id 5 removes any id 5 and then adds son; unchecking only removes
            // it.
            selectedSons.removeIf(s -> s.getId() == son.getId());
            if (item.isSelect()) {
                selectedSons.add(son);
            }
            // Redraws only the tapped checkbox.
            childAdapter.notifyItemChanged(position);
        }
        return false;
    }

    private void saveAndLeave() {
        // At least one sub-category must be chosen; otherwise nothing is saved and the screen
        // stays open.
        if (selectedSons.isEmpty()) {
            showToast(getString(R.string.classify_select_hint), 0, 0);
            return;
        }
        PrefsStore.putString(context, "system", "classifyList", new Gson().toJson(selectedSons));
        // Result 1 is set only on confirm; leaving through back sets no result.
        setResult(1);
        leave();
    }

    private void leave() {
        // Back also reaches MainActivity when type is not 1, so a screen opened after login leads
        // to the main screen whether or not anything was saved.
        if (type != 1) {
            startActivity(new Intent(context, MainActivity.class));
        }
        closeActivity();
    }

    @Override
    public void showHomeClassify(HomeClassifyBean classifyBean) {
        // Replaces the rows with the loaded categories; which boxes start checked comes from the
        // list given to setSelectedSons.
        adapter.setNewData(classifyBean.getList());
    }

    @Override
    public void showHomeList(HomeListBean homeListBean) {
    }

    @Override
    public void onHomeLoadFailed(String code, String msg) {
    }
}

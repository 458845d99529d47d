/*
 * Lets the user pick one child category of the parent whose id arrives in the "parentId" extra. It
 * loads the full classification through HomePresenter, and showHomeClassify finds the matching
 * parent and shows its children in a three-column grid, with the child at index "childPosition"
 * pre-selected. Tapping a child's checkbox marks only that child, returns its index as
 * "childPosition" with result code 9, and closes the screen.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.ClassifyChildAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.HomePresenter;

import app.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class SecondClassifyActivity extends BaseActivity<HomePresenter<HomeView>, HomeView> implements HomeView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.close_iv)
    public ImageView mCloseIv;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public List<HomeClassifyBean.ListBean.SonBean> sons;
    public MyGridLayoutManager gridLayoutManager;
    public ClassifyChildAdapter adapter;
    public String title;
    /**
     * Defaults to -1 when the extra is absent, and shows nothing unless some entry's id is -1.
     */
    public int parentId;
    /**
     * Index of the child to pre-select; the default of -1 matches no index, so nothing starts
     * selected.
     */
    public int childPosition;
    public int currentPosition;
    public List<HomeClassifyBean.ListBean.SonBean> parentSons;
    /**
     * One list reused across loads; it is cleared before each refill and passed to the adapter.
     */
    public List<CategoriesSelectBean> categories;

    @Override
    public HomePresenter<HomeView> createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showHomeClassify(HomeClassifyBean homeClassifyBean) {
        // The children of the entry whose id equals parentId are shown. An empty list leaves the
        // grid unchanged.
        List<HomeClassifyBean.ListBean> homeClassifies = homeClassifyBean.getList();
        // Every matching entry is handled; since each call clears and refills the same list, the
        // last match with this id is the one shown.
        for (int k = 0; k < homeClassifies.size(); k++) {
            HomeClassifyBean.ListBean classify = homeClassifies.get(k);
            int id = classify.getId();
            if (parentId == id) {
                showSonCategories(classify.getSon());
            }
        }
    }

    @Override
    public void onHomeLoadFailed(String code, String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_classify);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public void init() throws Exception {
        Intent intent = getIntent();
        this.parentId = intent.getIntExtra("parentId", -1);
        this.childPosition = intent.getIntExtra("childPosition", -1);
        parentSons = new ArrayList<>();
        super.init();
        mTitleTv.setText(getString(R.string.classify_title_total));
        // The answer arrives in showHomeClassify; failures go to onHomeLoadFailed, which does
        // nothing here.
        presenter.loadClassify();
    }

    @Override
    public void initEvent() throws Exception {
        super.initEvent();
    }


    @OnClick({R.id.close_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.close_iv) {
            closeActivity();

        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Three children per row.
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        adapter = new ClassifyChildAdapter(R.layout.classify_child_item);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    public void showHomeList(HomeListBean homeListBean) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter bqa, View view, int position) {
        // Only the checkbox inside a row reacts; other child views fall through and return false.
        if (view.getId() == R.id.classify_cb) {
            List<CategoriesSelectBean> rows = bqa.getData();
            for (int j = 0; j < rows.size(); j++) {
                // Exactly one row ends up selected, the tapped one.
                if (j == position) {
                    rows.get(j).setSelect(true);
                } else {
                    rows.get(j).setSelect(false);
                }
            }
            bqa.notifyDataSetChanged();
            // The launching intent is sent back, so the caller gets its own extras with
            // "childPosition" replaced by the tapped index.
            Intent intent = getIntent();
            // Result code 9 is the value the caller must test for to read this choice.
            setResult(9, intent.putExtra("childPosition", position));
            closeActivity();
        }

        return false;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {

    }

    private void showSonCategories(List<HomeClassifyBean.ListBean.SonBean> sons) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.clear();
        // Worked case: with five children and childPosition 2, row 2 is created selected and rows
        // 0, 1, 3 and 4 are not; a childPosition of -1 or 5 or more selects none.
        for (int i = 0; i < sons.size(); i++) {
            HomeClassifyBean.ListBean.SonBean homeSonBean = sons.get(i);
            CategoriesSelectBean categoriesSelectBean = null;
            if (i == childPosition) {
                categoriesSelectBean = new CategoriesSelectBean(homeSonBean, true);
                categories.add(categoriesSelectBean);
            } else {
                categoriesSelectBean = new CategoriesSelectBean(homeSonBean, false);
                categories.add(categoriesSelectBean);
            }

        }
        // The same list instance is handed over on every load, so the adapter shows whatever this
        // method last filled in.
        adapter.setNewData(categories);
    }
}

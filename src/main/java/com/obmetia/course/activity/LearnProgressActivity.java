/*
 * Shows a two-entry tab strip in a two-column grid above a ViewPager holding a course-progress
 * page and a question-progress page, and keeps the two in step. A tap on a tab and a swipe of the
 * pager both end in setSelectedTab. That method marks one tab bean selected, moves the pager and
 * asks the chosen fragment to refresh through onLoginSuccess. selectedIndex is the state both
 * paths write. setSelectedTab reads tabAdapter, so initViews must have created the adapter before
 * init builds the pager.
 */
package com.obmetia.course.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.TabAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;
import com.obmetia.course.fragment.CourseProgressFragment;
import com.obmetia.course.fragment.QuestionProgressFragment;

import app.helpers.ClickUtils;
import app.network.ApiCallback;
import app.network.BaseFragment;
import app.widget.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LearnProgressActivity extends BaseActivity<BasePresenter, ApiCallback>
        implements ApiCallback, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tab_viewpager)
    public ViewPager mTabViewpager;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    public MyGridLayoutManager gridLayoutManager;
    public TabAdapter tabAdapter;
    public TabPagerAdapter pagerAdapter;
    /**
     * Page list indexed by selectedIndex in refreshCurrentFragment; it is created empty in init
     * and filled in setupViewPager only after the pager adapter exists.
     */
    public ArrayList<BaseFragment> fragments;

    private void setupViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        // The adapter is built over the still-empty list; the two pages are added below and
        // announced with notifyDataSetChanged.
        pagerAdapter = new TabPagerAdapter(fragments, fm, null);
        // A limit of 5 is above the page count of 2, so neither fragment is torn down while the
        // other is shown.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.setAdapter(pagerAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Scrolls the tab strip so the swiped-to page's tab is on screen before it is
                // marked selected.
                mRecyclerView.scrollToPosition(pos);
                setSelectedTab(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
        });
        fragments.clear();
        fragments.add(CourseProgressFragment.newInstance().setNeedLoad(false));
        fragments.add(QuestionProgressFragment.newInstance().setNeedLoad(false));
        pagerAdapter.notifyDataSetChanged();
        // Starts on the first page, which also clears the selected flag that initViews put on the
        // second tab.
        setSelectedTab(0);
    }

    /**
     * Index of the current tab and page, read by refreshCurrentFragment and written by
     * setSelectedTab and initViews.
     */
    public int selectedIndex;

    private void setSelectedTab(int pos) {
        selectedIndex = pos;
        List<CategoriesSelectBean> selectBeans = tabAdapter.getData();
        // Example: pos 1 over two beans sets bean 0 to false and bean 1 to true, so exactly one
        // tab shows selected.
        for (int i = 0; i < selectBeans.size(); i++) {
            CategoriesSelectBean bean = selectBeans.get(i);
            bean.setSelect(pos == i);
        }
        tabAdapter.notifyDataSetChanged();
        // When this moves the pager, onPageSelected calls back into this method with the same
        // index; that second setCurrentItem targets the page already shown, so the cycle stops
        // there.
        mTabViewpager.setCurrentItem(selectedIndex);
        refreshCurrentFragment();
    }

    private void refreshCurrentFragment() {
        // Skips the refresh when the list is missing or shorter than the index, for example if a
        // tab is tapped before the pages are added.
        if (fragments != null && fragments.size() > selectedIndex)
            fragments.get(selectedIndex).onLoginSuccess();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailure(String type, String msg) {
    }

    @Override
    public BasePresenter<ApiCallback> createPresenter() {
        return new BasePresenter<>();
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // Returns early when ClickUtils reports a double click; the back image is the only view
        // handled here.
        if (ClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_progress);
        // Fills the @BindView fields; it must run before any of them is read.
        ButterKnife.bind(this);
    }

    @Override
    public void init() throws Exception {
        super.init();
        fragments = new ArrayList<>();
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setText(getString(R.string.mine_about4));
        setupViewPager();
    }

    @Override
    public void initViews() {
        super.initViews();
        tabAdapter = new TabAdapter(R.layout.learnprogress_tab_item);
        // Two columns, so the two tabs sit side by side in one row.
        gridLayoutManager = new MyGridLayoutManager(context, 2,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        tabAdapter.bindToRecyclerView(mRecyclerView);
        tabAdapter.setOnItemChildClickListener(this);
        selectedIndex = 0;
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectedTab(position);
            }
        });

        // Both beans start as selected; setSelectedTab rewrites every flag so only the chosen tab
        // stays true.
        ArrayList<CategoriesSelectBean> list = new ArrayList<>();
        list.add(new CategoriesSelectBean(getString(R.string.learn_tab1), true));
        list.add(new CategoriesSelectBean(getString(R.string.learn_tab2), true));
        tabAdapter.setNewData(list);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

}

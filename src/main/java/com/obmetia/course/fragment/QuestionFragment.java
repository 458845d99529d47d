/*
 * Holds a question screen with a parent-category title, a horizontal chip row of that parent's
 * child categories, and a ViewPager with one QuestionDetailFragment page per child. When the
 * fragment first becomes visible it asks the presenter for the category tree. showHomeClassify
 * stores the tree and selects the first parent. selectTopClassify then rebuilds the chips and
 * pages and loads page 0. A chip tap, a swipe, or a result from SecondClassifyActivity each go
 * through selectChild. That method marks the chip, moves the pager and lets the chosen page load
 * once, using selectedTabIndex as the shared position of chip row and pager.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.activity.SecondClassifyActivity;
import com.obmetia.course.adapter.HomeClassifyAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.presenter.HomePresenter;

import app.core.base.handler.CallbackHandler;
import app.helpers.PrefsStore;
import app.network.BaseFragment;
import app.dialog.ConfirmPopWindow;
import app.widget.TabPagerAdapter;
import app.view.HomeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.pay.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment<HomePresenter, HomeView>
        implements HomeView, BaseQuickAdapter.OnItemChildClickListener,
        ConfirmPopWindow.ConfirmPopListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.select_iv)
    public ImageView mSelectIv;
    @BindView(R.id.tab_viewpager)
    public ViewPager mTabViewpager;
    @BindView(R.id.topClassify_ll)
    public LinearLayout mTopClassifyLl;
    @BindView(R.id.topClassify_tv)
    public TextView mTopClassifyTv;
    @BindView(R.id.expand_iv)
    public ImageView mExpandIv;
    public MyGridLayoutManager layoutManager;

    /**
     * One entry per child of the shown parent, in the same order as fragments, so chip i and page
     * i refer to the same child category.
     */
    public List<CategoriesSelectBean> selectItems;
    public ArrayList<BaseFragment> fragments;
    public HomeClassifyAdapter classifyAdapter;
    public TabPagerAdapter pagerAdapter;
    /**
     * Index of the child that selectTopClassify marks as selected; set to 0 in initView and not
     * changed elsewhere in this class.
     */
    public int selectedIndex;
    //选择的index
    public int selectedTabIndex;

    public HomeClassifyBean classifyBean;
    public List<HomeClassifyBean.ListBean> topClassifyList;
    public ConfirmPopWindow classifyPopup;
    /**
     * Index into topClassifyList of the parent shown in the title; select_iv uses it to pick the
     * parentId it sends.
     */
    public int topClassifyIndex;

    public static QuestionFragment newInstance() {
        Bundle args = new Bundle();
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Message what 1 reads the cached category list; exceptions thrown while handling are logged,
     * not passed on.
     */
    public CallbackHandler handler = new CallbackHandler(message -> {
        try {
            switch (message.what) {
                case 1:
                    loadClassifyFromCache();
            }
        } catch (Exception e) {
            MyApplication.logException(e);
        }
        return false;
    });

    private void setupViewPager() {
        final FragmentManager childFragmentManager = getChildFragmentManager();
        // The adapter wraps the same fragments list object, so populateTabs changes that list in
        // place and then notifies the adapter.
        pagerAdapter = new TabPagerAdapter(fragments, childFragmentManager, null);
        // Keeps up to five pages on each side of the current one alive.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.setAdapter(pagerAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the chip row scrolled to the chip that matches the page swiped to.
                mRecyclerView.scrollToPosition(position);
                selectChild(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds one detail page per chip, each holding that child's id. Page 0 is loaded by
     * selectTopClassify and other pages through lazyLoadCurrent when they are selected.
     */
    private void populateTabs() {
        if (selectItems == null) {
            return;
        }
        fragments.clear();
        for (int i = 0; i < selectItems.size(); i++) {
            // The cast relies on every selectItems bean being a SonBean, which is how
            // selectTopClassify builds them.
            HomeClassifyBean.ListBean.SonBean bean = (HomeClassifyBean.ListBean.SonBean) selectItems.get(i).getBean();
            fragments.add(QuestionDetailFragment.newInstance().setCategoryId(bean.getId()).setNeedLoad(false));
        }
        pagerAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(0);
    }

    /**
     * Reads the child-category list stored as JSON under store "system", key "classifyList", and
     * parses it with Gson into SonBean objects.
     */
    private void loadClassifyFromCache() {
        String json = PrefsStore.getString(context, "system", "classifyList");
        List<HomeClassifyBean.ListBean.SonBean> classifyList = new Gson().fromJson(json, new TypeToken<List<HomeClassifyBean.ListBean.SonBean>>() {
        }.getType());
    }

    /**
     * Shows parent position, turns its children into chips and pages, and loads the first page.
     * For example, a parent with three children and selectedIndex 0 gives chip flags true, false,
     * false, three pages, and a loadData call on page 0.
     */
    private void selectTopClassify(int position) {
        topClassifyIndex = position;
        HomeClassifyBean.ListBean listBean = topClassifyList.get(position);
        mTopClassifyTv.setText(AppUtils.nullToEmpty(listBean.getName()));
        List<HomeClassifyBean.ListBean.SonBean> sonList = listBean.getSon();

        // Cleared and refilled in place, then handed to the adapter again with setNewData.
        selectItems.clear();
        for (int i = 0; i < sonList.size(); i++) {
            HomeClassifyBean.ListBean.SonBean sonBean = sonList.get(i);
            if (i == selectedIndex) {
                selectItems.add(new CategoriesSelectBean(sonBean, true));
            } else {
                selectItems.add(new CategoriesSelectBean(sonBean, false));
            }
        }
        classifyAdapter.setNewData(selectItems);
        populateTabs();
        // Page 0 gets its first load here, since populateTabs has just moved the pager to it.
        if (fragments.size() > 0) {
            QuestionDetailFragment questionDetailFragment = (QuestionDetailFragment) fragments.get(0);
            questionDetailFragment.loadData();
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setUserVisible(boolean isVisible) {
        // Requests the category tree on every show until a response has set classifyBean, then
        // stops.
        super.setUserVisible(isVisible);
        if (isVisible) {
            if (classifyBean == null) {
                presenter.loadClassify();
            }
        }
    }

    @Override
    public void initView() {
        selectItems = new ArrayList<>();
        fragments = new ArrayList<>();
        selectedIndex = 0;
        // This fragment's own content comes from setUserVisible instead, which is why loadData is
        // empty.
        setNeedLoad(false);
        // The pager adapter must exist before any populateTabs call, which notifies it.
        setupViewPager();
    }

    @Override
    public void initData() {
        super.initData();
        classifyAdapter = new HomeClassifyAdapter(R.layout.homeclassify_item);
        // A one-row horizontal grid, so the chips scroll sideways.
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        classifyAdapter.bindToRecyclerView(mRecyclerView);
        classifyAdapter.setOnItemChildClickListener(this);
        selectedTabIndex = 0;
        // Tapping a chip takes the same path as swiping to a page.
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectChild(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 9 is the request select_iv uses for SecondClassifyActivity. A missing intent, or a
        // childPosition of -1 or absent, means no child was chosen.
        if (requestCode == 9) {
            if (requestCode == 9) {
                if (data == null) {
                    return;
                }
                int index = data.getIntExtra("childPosition", -1);
                if (index != -1) {
                    selectChild(index);
                    mRecyclerView.scrollToPosition(selectedTabIndex);
                }
            }
        }
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }


    @Override
    public void onItemClickListener(int pos, int position) {
        selectTopClassify(position);
        if (classifyPopup != null) {
            classifyPopup.dismiss();
        }
    }


    /**
     * Asks the page at selectedTabIndex to load through onLoginSuccess, which does so only if that
     * page has no data yet. It returns quietly when the index is past the end of fragments.
     */
    private void lazyLoadCurrent(int categoryId) {
        if (fragments == null || fragments.size() <= selectedTabIndex) {
            return;
        }
        QuestionDetailFragment questionDetailFragment = (QuestionDetailFragment) fragments.get(selectedTabIndex);
        questionDetailFragment.onLoginSuccess();
    }

    /**
     * Needs classifyBean set and pos within the chip list. For example, pos 2 of 4 gives flags F,
     * F, T, F, moves the pager to page 2, loads that page on its first visit, and sets the title
     * to the parent whose id equals the child's parent_id.
     */
    private void selectChild(int pos) {
        selectedTabIndex = pos;
        List<CategoriesSelectBean> dataList = classifyAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(pos == i);
        }
        classifyAdapter.notifyDataSetChanged();
        CategoriesSelectBean item = dataList.get(pos);
        HomeClassifyBean.ListBean.SonBean sonBean = (HomeClassifyBean.ListBean.SonBean) item.getBean();
        int categoryId = sonBean.getId();
        // When the page actually changes, ViewPager calls onPageSelected, which calls selectChild
        // again with the same pos. In that second call setCurrentItem is a no-op, so the calls do
        // not loop.
        mTabViewpager.setCurrentItem(selectedTabIndex);
        lazyLoadCurrent(categoryId);

        // Show the name of the parent category of the selected child
        List<HomeClassifyBean.ListBean> listBeans = classifyBean.getList();
        for (int i = 0; i < listBeans.size(); i++) {
            HomeClassifyBean.ListBean parent = listBeans.get(i);
            if (sonBean.getParent_id() == parent.getId()) {
                mTopClassifyTv.setText(AppUtils.nullToEmpty(parent.getName()));
            }
        }
    }

    @Override
    public void showHomeClassify(HomeClassifyBean data) {
        this.classifyBean = data;
        topClassifyList = data.getList();
        if (topClassifyList == null || topClassifyList.size() == 0) {
            return;
        }
        selectTopClassify(0);
    }

    @Override
    public void showHomeList(HomeListBean homeGoodsListBean) {

    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public void onHide() {
        // Popup listener callbacks: the expand arrow shows the folded icon while the parent popup
        // is hidden and the retract icon while it is shown.
        mExpandIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_upfold_01));
    }

    @Override
    public void onShow() {
        mExpandIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_retract_01));
    }

    @Override
    public void onHomeLoadFailed(String code, String msg) {

    }


    @OnClick({R.id.select_iv, R.id.topClassify_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_iv:
                // Guards against a tap before the category tree arrives.
                if (topClassifyList == null || topClassifyIndex >= topClassifyList.size()) {
                    return;
                }
                HomeClassifyBean.ListBean listBean = topClassifyList.get(topClassifyIndex);
                // Sends the shown parent's id and the selected child position; the pick comes back
                // to onActivityResult under request code 9.
                startActivityForResult(new Intent(context, SecondClassifyActivity.class)
                                .putExtra("parentId", listBean.getId())
                                .putExtra("childPosition", selectedTabIndex),
                        9);
                break;
            case R.id.topClassify_ll:
                // The popup is built once, from topClassifyList with index 0 preselected, and
                // later taps show that same instance again.
                if (classifyPopup == null) {
                    if (topClassifyList == null) {
                        return;
                    }
                    classifyPopup = new ConfirmPopWindow(getActivity());
                    classifyPopup.setItems(topClassifyList, 0);
                    classifyPopup.setConfirmPopWindowClick(this);
                    classifyPopup.showAtBottom(mTopClassifyTv);
                } else {
                    classifyPopup.showAtBottom(mTopClassifyTv);
                }
                break;
        }
    }
}

/*
 * Shows a two-level course category browser: a top category picked from a popup, a horizontal
 * strip of its subcategories, and a pager with one course list page per subcategory.
 * setUserVisible asks the presenter for categories, and the reply arrives in showHomeClassify.
 * selectClassify then fills the strip and rebuilds the pages. selectChild keeps the strip
 * highlight, pager position and header text in step whenever a strip tap, a page swipe or the
 * picker result chooses a subcategory. initView and initData must both run before
 * showHomeClassify, since selectClassify uses the lists and pager adapter from the first and the
 * strip adapter from the second.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import app.widget.SpinnerAdapter;
import app.widget.TabPagerAdapter;
import app.network.BaseFragment;
import app.dialog.ConfirmPopWindow;
import app.pay.AppUtils;
import app.view.HomeView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment<HomePresenter, HomeView> implements HomeView, BaseQuickAdapter.OnItemChildClickListener, ConfirmPopWindow.ConfirmPopListener {

    public HomeClassifyAdapter classifyAdapter;
    public HomeClassifyBean classifyBean;
    /**
     * Wrappers for the current top category's subcategories, each with a selected flag.
     * rebuildTabPages builds one page per entry in the same order, which is what lets one index
     * address both strip and pager.
     */
    public List<CategoriesSelectBean> selectBeans;
    /**
     * Index of the entry marked selected when selectClassify rebuilds the strip; initView sets it
     * to 0.
     */
    public int selectIndex;
    /**
     * Currently selected subcategory, used both as a strip index and as a pager page index.
     */
    public int childPosition;
    public ConfirmPopWindow classifyPopup; // 分类弹窗
    /**
     * rebuildTabPages refills this same list object rather than replacing it, then notifies
     * pagerAdapter, which was constructed with it.
     */
    public ArrayList<BaseFragment> fragments;
    public SpinnerAdapter tabAdapter;
    public TabPagerAdapter pagerAdapter;
    /**
     * Index into classifyList of the chosen top category; the select_iv click passes that
     * category's id on.
     */
    public int classifyIndex;
    public MyGridLayoutManager layoutManager;
    /**
     * Top-level categories from the last showHomeClassify. This is null until then, which is what
     * the click handlers test.
     */
    public List<HomeClassifyBean.ListBean> classifyList;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tab_viewpager)
    public ViewPager mTabViewpager;

    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;

    @BindView(R.id.topClassify_tv)
    public TextView mTopClassifyTv;

    @BindView(R.id.expand_iv)
    public ImageView mExpandIv;

    @BindView(R.id.select_iv)
    public ImageView mSelectIv;

    @BindView(R.id.topClassify_ll)
    public LinearLayout mTopClassifyLl;

    /**
     * Message what 1 re-reads the cached category JSON. Any exception is logged through
     * MyApplication, and the callback returns false in every case.
     */
    public CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        readClassifyCache();
                }
            } catch (Exception ex) {
                MyApplication.logException(ex);
            }
            return false;
        }
    });

    public static CourseFragment newInstance() {
        Bundle args = new Bundle();
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }

    private void initViewPager() {
        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new TabPagerAdapter(fragments, fragmentManager, null);
        // With a limit of 5, ViewPager keeps up to five pages on each side of the current one
        // alive, so nearby course lists are not destroyed while swiping.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.setAdapter(pagerAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe scrolls the strip to the same index and marks that subcategory selected.
                // selectChild then sets the current item to the page already shown.
                mRecyclerView.scrollToPosition(position);
                selectChild(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Parses the cached classify list; the result is not used further.
    private void readClassifyCache() {
        String classifyList = PrefsStore.getString(context, "system", "classifyList");
        List<HomeClassifyBean.ListBean.SonBean> fromJson = new Gson().fromJson(classifyList, new TypeToken<List<HomeClassifyBean.ListBean.SonBean>>() {
        }.getType());
    }

    private void rebuildTabPages() {
        // Returns early before initView has created the list.
        if (selectBeans == null)
            return;
        fragments.clear();

        for (int i = 0; i < selectBeans.size(); i++) {
            // Each wrapped bean is cast to SonBean, as selectClassify builds them. Each page gets
            // that subcategory's id and has its need-load flag turned off, so it loads when
            // loadData or onLoginSuccess is called on it.
            HomeClassifyBean.ListBean.SonBean child = (HomeClassifyBean.ListBean.SonBean) selectBeans.get(i).getBean();
            fragments.add(CourseListFragment.newInstance().setCategoryId(child.getId()).setNeedLoad(false));
        }

        pagerAdapter.notifyDataSetChanged();
        // Shows the first page after a rebuild; selectClassify then loads that page explicitly.
        mTabViewpager.setCurrentItem(0);
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        super.setUserVisible(isVisibleToUser);
        // Categories are requested only while no bean has been stored. Once showHomeClassify runs,
        // later visibility changes send no request.
        if(isVisibleToUser && classifyBean == null){
            presenter.loadClassify();
        }
    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onShow() {
        mExpandIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_retract_01));
    }

    @Override
    public void onHide() {
        mExpandIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_upfold_01));
    }


    @Override
    public void initView() {
        selectBeans = new ArrayList<>();
        fragments = new ArrayList<>();

        selectIndex = 0;
        // Loading is driven by setUserVisible and showHomeClassify instead of the base fragment's
        // automatic load.
        setNeedLoad(false);
        initViewPager();
    }


    @Override
    public void initData() {
        super.initData();

        // The strip is a single-row horizontal grid. Item taps go through selectChild, and
        // child-view clicks reach onItemChildClick, which returns false.
        classifyAdapter = new HomeClassifyAdapter(R.layout.homeclassify_item);
        layoutManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        classifyAdapter.bindToRecyclerView(mRecyclerView);
        classifyAdapter.setOnItemChildClickListener(this);

        childPosition = 0;
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectChild(position);
            }
        });

    }

    @OnClick({R.id.select_iv, R.id.topClassify_ll})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.select_iv: {
                // classifyList is null until showHomeClassify() has run, so both buttons do nothing
                // before classify data arrives; with an empty list this one does nothing either.
                if (classifyList == null || classifyList.isEmpty())
                    return;
                // Opens the subcategory picker for the current top category, passing its id and
                // the current subcategory index. Request code 9 is matched in onActivityResult.
                HomeClassifyBean.ListBean classify = classifyList.get(classifyIndex);
                startActivityForResult(new Intent(context, SecondClassifyActivity.class)
                                .putExtra("parentId", classify.getId())
                                .putExtra("childPosition", childPosition)
                        , 9);
                break;
            }

            case R.id.topClassify_ll: {
                // The popup is built on the first click after data has arrived, with the top
                // category list and 0 as the second argument. Later clicks reuse it without
                // calling setItems again, so it keeps the list it was built with.
                if (classifyPopup == null) {
                    if (classifyList == null)
                        return;
                    classifyPopup = new ConfirmPopWindow(getActivity());
                    classifyPopup.setItems(classifyList, 0);
                    classifyPopup.setConfirmPopWindowClick(this);
                    classifyPopup.showAtBottom(mTopClassifyTv);
                } else {
                    classifyPopup.showAtBottom(mTopClassifyTv);
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9) {
            switch (requestCode) {
                case 9: {
                    if (data == null)
                        return;
                    // The picker returns the chosen index under childPosition; -1 means none was
                    // sent and nothing changes. selectChild stores the index in childPosition
                    // before the strip scrolls to it.
                    int pos = data.getIntExtra("childPosition", -1);
                    if (pos != -1) {
                        selectChild(pos);
                        mRecyclerView.scrollToPosition(childPosition);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemClickListener(int group, int childPos) {
        // A popup pick switches the top category, rebuilding the strip and pages from its
        // subcategories, then closes the popup. The group argument is not read.
        selectClassify(childPos);
        if (classifyPopup != null) {
            classifyPopup.dismiss();
        }
    }

    /**
     * Marks exactly one strip entry selected, moves the pager to the same index, triggers that
     * page's load and shows the parent category's name in the header. childPos must be a valid
     * strip index, because childs.get(childPos) uses it directly.
     */
    private void selectChild(int childPos) {
        childPosition = childPos;
        List<CategoriesSelectBean> childs = classifyAdapter.getData();
        for (int i = 0; i < childs.size(); i++) {
            CategoriesSelectBean selChild = childs.get(i);
            boolean isSelect = childPos == i;
            selChild.setSelect(isSelect);
        }
        classifyAdapter.notifyDataSetChanged();

        CategoriesSelectBean categoriesSelectBean = childs.get(childPos);
        HomeClassifyBean.ListBean.SonBean bean = (HomeClassifyBean.ListBean.SonBean) categoriesSelectBean.getBean();
        int childId = bean.getId();
        mTabViewpager.setCurrentItem(childPosition);
       loadCurrentPage(childId);



        // classifyBean must be set by now, so this cannot run before showHomeClassify().
        List<HomeClassifyBean.ListBean> tabList = classifyBean.getList();
        // Finds the subcategory's parent among the top categories by id. If none matches, the
        // header keeps its text; if several match, the last one wins.
        for (int j = 0; j < tabList.size(); j++) {
            HomeClassifyBean.ListBean tabBean = tabList.get(j);
            if(bean.getParent_id() == tabBean.getId()){
                mTopClassifyTv.setText(AppUtils.nullToEmpty(tabBean.getName()));
            }
        }

    }

    /**
     * Triggers the page at childPosition through onLoginSuccess. In CourseListFragment that loads
     * only while the page has no packages, so going back to a page keeps its list. The size check
     * skips the call when no page exists at that index.
     */
    private void loadCurrentPage(int loadId) {
        if (fragments == null)
            return;

        int size = fragments.size();
        if (size > childPosition) {
            CourseListFragment page = (CourseListFragment) fragments.get(childPosition);
            page.onLoginSuccess();
        }
    }

    /**
     * Switches to top category tabPos and rebuilds the header, strip and pages from its
     * subcategories, then loads the first page. Example: subcategories A, B and C with selectIndex
     * 0 give strip entries A (selected), B and C, plus three pages with page 0 shown and loading.
     */
    private void selectClassify(int tabPos) {
        classifyIndex = tabPos;
        HomeClassifyBean.ListBean tabBean = classifyList.get(classifyIndex);
        mTopClassifyTv.setText(AppUtils.nullToEmpty(tabBean.getName()));
        List<HomeClassifyBean.ListBean.SonBean> childs = tabBean.getSon();
        selectBeans.clear();
        for (int i = 0; i < childs.size(); i++) {
            HomeClassifyBean.ListBean.SonBean child = childs.get(i);
            if (i == selectIndex) {
                selectBeans.add(new CategoriesSelectBean(child, true));
            } else {
                selectBeans.add(new CategoriesSelectBean(child, false));
            }
        }
        // selectBeans must be filled before rebuildTabPages, which builds the pages from it.
        classifyAdapter.setNewData(selectBeans);
        rebuildTabPages();

        // Page 0 is loaded directly because rebuildTabPages showed it without loading. With no
        // subcategories there is no page, and nothing loads.
        if(fragments.size()>0){
            CourseListFragment firstPage = (CourseListFragment) fragments.get(0);
            firstPage.loadData();
        }
    }

    @Override
    public void onHomeLoadFailed(String code, String msg) {

    }

    @Override
    public void showHomeClassify(HomeClassifyBean classifyBean) {
        this.classifyBean = classifyBean;
        // The bean is stored before the empty check. classifyBean is therefore non-null from here
        // on, and setUserVisible will not request again even if the list is empty.
        classifyList = classifyBean.getList();

        if(classifyList == null || classifyList.size() == 0)
            return;
        selectClassify(0);
    }

    @Override
    public void showHomeList(HomeListBean homeListBean) {

    }
}

/*
 * Shows the home page of one course category: a pull-to-refresh list of course packages under a
 * header with a banner, a four-item shortcut grid, a scrolling countdown text and a
 * recommended-course list. initData builds the adapters and the header, and isNeedLoad asks the
 * presenter for the category's data, which arrives in showHomeList or onHomeLoadFailed. Loads are
 * triggered by setCategoryId, by pull-to-refresh, by onResume while nothing has loaded yet, and by
 * certain activity results. Each of these is skipped until both a presenter and a non-blank
 * categoryId exist. A handler loop started in initView reposts itself every second until
 * onDestroyView removes it.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.ui.UpDownViewSwitcher;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.activity.ComboDetailActivity;
import com.obmetia.course.activity.CourseDetailActivity;
import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.activity.MyCourseActivity;
import com.obmetia.course.activity.MyQuestionActivity;
import com.obmetia.course.activity.OrderActivity;
import com.obmetia.course.activity.RecommendActivity;
import com.obmetia.course.adapter.HomeDetailRvAdapter;
import com.obmetia.course.adapter.MineAboutAdapter;
import com.obmetia.course.adapter.RecommendRvAdapter;
import com.obmetia.course.bean.BannerListBean;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.bean.HomeClassifyBean;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.bean.MineAboutBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.SampleCoverVideo;
import com.obmetia.course.presenter.HomePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import lib.base.adapter.holder.BaseViewHolder;
import app.core.base.handler.CallbackHandler;
import app.core.base.util.ActivityUtils;
import app.widget.HomeBannerAdapter;
import app.network.BaseFragment;
import app.pay.StringUtils;
import app.view.HomeView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeDetailFragment extends BaseFragment<HomePresenter<HomeView>, HomeView>  implements OnRefreshLoadMoreListener, HomeView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public int pageIndex;
    /**
     * Stays null until setCategoryId is called; while it is blank, every load request is skipped.
     */
    public String categoryId;
    /**
     * Assigned twice during initData: first for the main list, then overwritten by
     * setupRecommendList, so afterwards it refers to the recommended list's manager.
     */
    public MyGridLayoutManager gridLayoutManager;
    public HomeDetailRvAdapter homeAdapter;
    public Banner banner;
    public RecommendRvAdapter recommendAdapter;
    public RecyclerView iconRecyclerView;
    public RecyclerView recommendRecyclerView;
    public RelativeLayout recommendLayout;
    public RelativeLayout courseLayout;
    /**
     * Holds only the first result received; later refreshes update the lists but leave this
     * unchanged, so in effect it marks that some data has loaded.
     */
    public HomeListBean homeData;
    public UpDownViewSwitcher countDownSwitcher;
    public SampleCoverVideo coverVideo;
    public int selectedIndex;
    public boolean loaded;
    public StringBuffer textBuffer;
    public String text;
    public boolean pending;
    public ArrayList<Integer> selectedPositions;
    public BaseActivity baseActivity;
    public int scrollOffset;
    public int retryCount;
    public boolean refreshing;
    public TextView titleView;
    public boolean visible;

    // Re-posts message 1 every second once started, until the view is destroyed
    public CallbackHandler countDownTimer = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                // Only message 1 is rescheduled, so the loop keeps going only while each delivery
                // reposts it; any other message is ignored.
                if (msg.what == 1) {
                    countDownTimer.sendEmptyMessageDelayed(1, 1000L);
                }
            } catch (Exception e) {
                // If reposting throws, the exception is logged and the loop stops, because no new
                // message was queued.
                MyApplication.logException(e);
            }
            return false;
        }
    });

    /**
     * The arguments are an empty Bundle; the category is supplied later through setCategoryId
     * rather than through arguments.
     */
    public static HomeDetailFragment newInstance() {
        Bundle args = new Bundle();
        HomeDetailFragment fragment = new HomeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homedetail;
    }

    @Override
    public HomePresenter<HomeView> createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public void prepare() throws Exception {

    }


    public void onReloadData() throws Exception {

    }

    @Override
    public boolean isNeedLoad() {
        // Starts a load as a side effect: with a presenter and a non-blank categoryId, it requests
        // that category's home list, then returns the base class's answer unchanged.
        if (presenter != null && StringUtils.isNotBlank(categoryId)) {
            presenter.loadHomeList(categoryId);
        }
        return super.isNeedLoad();
    }

    /**
     * Fills the header fields that showHomeList later relies on (banner, switcher, recommended
     * adapter and the two section layouts), so it must run before the first result arrives.
     */
    private void setupHeader(View header) {
        banner = header.findViewById(R.id.banner);
        recommendRecyclerView = header.findViewById(R.id.recommend_rv);
        iconRecyclerView = header.findViewById(R.id.icon_rv);
        recommendLayout = header.findViewById(R.id.recommend_rl);
        courseLayout = header.findViewById(R.id.course_rl);
        TextView courseMoreView = header.findViewById(R.id.courseMore_tv);
        TextView recommendMoreView = header.findViewById(R.id.recommendMore_tv);
        courseMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "more" links open the same recommendation screen and differ only in the
                // title string passed as the extra.
                startActivity(new Intent(context, RecommendActivity.class).putExtra("title", getString(R.string.recommend_s)));
            }
        });

        recommendMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RecommendActivity.class).putExtra("title", getString(R.string.recommend)));
            }
        });
        countDownSwitcher = header.findViewById(R.id.home_view_switcher);
        setupIconList();
        setupRecommendList();
    }

    private void setupIconList() {
        // Four columns, so the four fixed entries below fill a single row.
        iconRecyclerView.setLayoutManager(new MyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        BaseQuickAdapter<MineAboutBean, BaseViewHolder> iconAdapter = new MineAboutAdapter(R.layout.home_icon_item);
        iconRecyclerView.setHasFixedSize(true);
        iconRecyclerView.setNestedScrollingEnabled(false);
        iconRecyclerView.setItemViewCacheSize(15);
        iconAdapter.bindToRecyclerView(iconRecyclerView);
        List<MineAboutBean> data = new ArrayList<>();
        data.add(new MineAboutBean(getString(R.string.home_icon1), R.drawable.icon_class_01));
        data.add(new MineAboutBean(getString(R.string.home_icon2), R.drawable.icon_class_02));
        data.add(new MineAboutBean(getString(R.string.home_icon3), R.drawable.icon_class_03));
        data.add(new MineAboutBean(getString(R.string.home_icon4), R.drawable.icon_class_04));
        iconAdapter.setNewData(data);
        // The clicked position, 0 to 3 in the order of the entries above, selects the destination
        // in navigateIcon.
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onIconItemClick(position);

            }
        });
    }

    private void setupRecommendList() {
        recommendAdapter = new RecommendRvAdapter(R.layout.home_recommend_item);
        gridLayoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        recommendRecyclerView.setLayoutManager(gridLayoutManager);
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setItemViewCacheSize(15);
        recommendAdapter.bindToRecyclerView(recommendRecyclerView);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly to find the course id that
                // the detail screen opens.
                HomeListBean.CourseListBean bean = recommendAdapter.getData().get(position);
                startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", bean.getCourse_id()));
            }
        });
    }

    @Override
    public void initView() {
        countDownTimer.sendEmptyMessage(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countDownTimer.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {
        super.initData();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is active; load-more stays off, which is why onLoadMore is empty
        // and one home request fills every section.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        homeAdapter = new HomeDetailRvAdapter(R.layout.homerecycle_item);
        gridLayoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        homeAdapter.bindToRecyclerView(mRecyclerView);
        homeAdapter.setOnItemChildClickListener(this);
        // The header is inflated without a parent and added as the list's header view, so the
        // banner and shortcut sections scroll together with the course packages.
        View header = View.inflate(context, R.layout.homedetail_top, null);
        setupHeader(header);
        homeAdapter.addHeaderView(header);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBean bean = homeAdapter.getData().get(position);
                startActivity(new Intent(context, ComboDetailActivity.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of request codes 3, 4 and 1 reloads only when the result code matches it; for
        // example, request 4 with result 4 reloads, while request 4 with result 3 does nothing,
        // and other request codes are ignored.
        if (requestCode == 3) {
            if (resultCode == 3) {
                //获取数据
                isNeedLoad();
            }
        } else if (requestCode == 4) {
            if (resultCode == 4) {
                isNeedLoad();
            }
        }else if (requestCode == 1) {
            if (resultCode == 1) {
                isNeedLoad();
            }
        }
    }



    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns false without acting, so child clicks inside package rows have no effect here.
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isNeedLoad();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the initial load on each resume until a first result is stored in homeData;
        // after that, resuming no longer reloads.
        if (homeData == null && StringUtils.isNotBlank(categoryId)) {
            isNeedLoad();
        }
    }

    public void openSearch() {
        ActivityUtils.openSearch(getActivity());
    }

    private void onIconItemClick(int position) {
        navigateIcon(position);
    }

    private void navigateIcon(int position) {
        // Position 0 switches the host to tab 1, but only when the host is MainActivity; positions
        // 1 to 3 open the order, course and question screens, and any other position does nothing.
        if (position == 0) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).checkTab(1);
            }
            return;
        }
        if (position == 1) {
            startActivityWithParams(OrderActivity.class, null);
            return;
        }
        if (position == 2) {
            startActivityWithParams(MyCourseActivity.class, null);
            return;
        }
        if (position == 3) {
            startActivityWithParams(MyQuestionActivity.class, null);
        }
    }


    @Override
    public void onHomeLoadFailed(String code, String message) {
        // Only the indicators are stopped; the lists and homeData keep their previous contents
        // after a failure.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showHomeList(HomeListBean homeList) {
        // The list becomes visible with the first result, and nothing in this class hides it
        // again.
        if (homeData == null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            homeData = homeList;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        List<BannerListBean> banners = homeList.getBannerList();

        if (banner != null) {
            // The cast requires the fragment's context to be a BaseActivity; each result
            // re-applies the adapter, observer, page listener and indicator to the same banner.
            banner.addBannerLifecycleObserver((BaseActivity) context)
                    .setAdapter(new HomeBannerAdapter(context, banners))
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    })
                    .setIndicator(new CircleIndicator(context));

            // Sizes are given in AutoSize mm units and converted to pixels: 16 for the indicator
            // width and height, and 20 for the bottom margin.
            banner.setIndicatorWidth(AutoSizeUtils.mm2px(context, 16), AutoSizeUtils.mm2px(context, 16));
            IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
            margins.bottomMargin = AutoSizeUtils.mm2px(context, 20);
            banner.setIndicatorMargins(margins);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                }
            });
        }
        // The countdown listener captures this result's text, so each later switch shows the
        // content of the latest result.
        setupCountDown(homeList.getCountDownText());

        List<HomeListBean.CourseListBean> recommendList = homeList.getCourseList();
        recommendAdapter.setNewData(recommendList);
        // Each section is hidden when its list is empty; both lists must be non-null, because
        // size() is called on them directly.
        if (recommendList.size() == 0) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
        }
        List<CoursePackageBean> courseList = homeList.getCoursePackage();
        homeAdapter.setNewData(courseList);
        if (courseList.size() == 0) {
            courseLayout.setVisibility(View.GONE);
        } else {
            courseLayout.setVisibility(View.VISIBLE);
        }


    }

    public void setCategoryId(int id) {
        // The int id is stored as its decimal string and loading starts at once; if no presenter
        // exists yet, the load is skipped, and onResume retries it later.
        this.categoryId = String.valueOf(id);
        isNeedLoad();
    }

    private void setupCountDown(final HomeListBean.CountDownTextBean countDownText) {
        countDownSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.NextViewListener() {
            @Override
            public void onNextView(View viewSwitcher, int nextIndex) {
                // A null view is skipped without setting any text.
                if (viewSwitcher == null) {
                    return;
                }
                TextView titleTextView = viewSwitcher.findViewById(R.id.textview);
                String content = countDownText.getContent();
                String days = countDownText.getDays();
                // The whole content is shown, with its first occurrence of days highlighted. For
                // example, content "Only 5 days left" with days "5" colours characters 5 to 6;
                // content without days is shown plain.
                int start = content.indexOf(days);
                SpannableString ss = new SpannableString(content);
                if (start >= 0) {
                    // Highlight the days part in the base color
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.baseColor)), start, (start + days.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                titleTextView.setText(ss);
            }
        });
        // The content layout must supply a view with id textview, which the listener above looks
        // up and fills.
        countDownSwitcher.setContentLayout(R.layout.switch_view);
    }

    @Override
    public void showHomeClassify(HomeClassifyBean bean) {

    }

    @Override
    public void onFailure(String code, String message) {

    }

}

/*
 * Shows the detail page of a combo: a header with title, description, price and buy count, placed
 * above two tabs in a ViewPager (a course list and a content page) inside a ScrollableLayout. init
 * builds both fragments, reads the combo id from the intent, selects tab 0, installs the scroll
 * listener and asks the presenter for the combo. showCombo then fills the header, stores the combo
 * and its formatted price, and passes data to both fragments. currentTab is shared by selectTab,
 * the tab clicks and the message handler. Buying opens PayOrderActivity for a result, and a return
 * with request code 1 and result code 3 loads the combo again.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.ComboBean;
import com.obmetia.course.bean.CourseListBean;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.fragment.ContentFragment;
import com.obmetia.course.fragment.CourseListFragment;
import com.obmetia.course.presenter.CourseListPresenter;
import com.scrollablelayout.ScrollableLayout;

import app.core.base.handler.CallbackHandler;
import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.pay.AppUtils;
import app.pay.DecimalUtils;
import app.pay.StringUtils;
import app.view.CourseListView;
import app.widget.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

//套餐详情页
public class ComboDetailActivity extends BaseActivity<CourseListPresenter<CourseListView>,CourseListView> implements CourseListView,BaseQuickAdapter.OnItemChildClickListener  {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.back2_img)
    public ImageView mBack2Img;
    @BindView(R.id.bg_img)
    public ImageView mBgImg;
    @BindView(R.id.topBg_iv)
    public ImageView mTopBgIv;
    @BindView(R.id.kf_ll)
    public LinearLayout mKfLl;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.topBg_rl)
    public RelativeLayout mTopBgRl;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.content_tv)
    public TextView mContentTv;
    @BindView(R.id.price_tv)
    public TextView mPriceTv;
    @BindView(R.id.number_tv)
    public TextView mNumberTv;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;
    @BindView(R.id.swipe_target)
    public ScrollableLayout mSlRoot;
    @BindView(R.id.tab1_ll)
    public LinearLayout mTab1Ll;
    @BindView(R.id.tab2_ll)
    public LinearLayout mTab2Ll;
    @BindView(R.id.tab_ll)
    public LinearLayout mTabLl;
    @BindView(R.id.tab1_tv)
    public TextView mTab1Tv;
    @BindView(R.id.tab2_tv)
    public TextView mTab2Tv;
    @BindView(R.id.tab1_v)
    public View mTab1V;
    @BindView(R.id.tab2_v)
    public View mTab2V;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.tab_viewpager)
    public ViewPager mTabViewpager;
    @BindView(R.id.buy_tv)
    public TextView mBuyTv;


    /**
     * init adds the CourseListFragment at index 0 and the ContentFragment at index 1. selectTab,
     * showCombo and the handler cast by index, so this order must be kept.
     */
    public ArrayList<BaseFragment> fragments;
    /**
     * This is the same instance as fragments.get(0), kept in a field so init can call
     * setNeedLoad(false) on it.
     */
    public CourseListFragment courseFragment;
    public List<CoursePackageBean> packages;

    /**
     * 向上滑动距离
     */
    public static final float SCROLL_THRESHOLD = 150f;
    /**
     * 直接滑动的距离
     */
    public int scrollY;
    /**
     * 当前选中的fragment
     */
    public int currentTab;
    /**
     * Read from the intent extra "id". It is -1 when the extra is absent, and that value is still
     * passed to loadCombo.
     */
    public int comboId;
    /**
     * This stays null until showCombo runs, and the buy button does nothing while it is null.
     */
    public ComboBean.InfoBean combo;
    /**
     * The formatted price, shown in the header and passed to PayOrderActivity under the extra key
     * "pirce".
     */
    public String price;


    @Override
    public CourseListPresenter<CourseListView> createPresenter() {
        return new CourseListPresenter<CourseListView>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 matches the one used when buy_tv starts PayOrderActivity. Result code 3
        // triggers another loadCombo, so showCombo runs again with fresh data, including is_pay.
        super.onActivityResult(requestCode, resultCode, data);

        //支付结果返回
        if (requestCode == 1 && resultCode == 3) {
            loadData();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
    }

    /**
     * Message 1 passes packages to the fragment at currentTab, cast to CourseListFragment. Any
     * exception, including a failed cast, is logged through MyApplication and does not reach the
     * caller.
     */
    public CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        ((CourseListFragment) fragments.get(currentTab)).showPackages(packages);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    private void loadData() {
        presenter.loadCombo(comboId);
    }


    /**
     * The scroll position drives two separate effects. After 20dp the header background fades in
     * and back_img fades out. Past the SCROLL_THRESHOLD distance, setBackButtonsDark switches the
     * icons to the dark style.
     */
    private void initScrollListener() {
        mSlRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {

                scrollY = currentY;

                // At 20dp or less, the header keeps its dark drawable and back_img is shown fully
                // opaque.
                if (scrollY > AutoSizeUtils.dp2px(context, 20)) {
                    mBgImg.setBackgroundColor(getResources().getColor(R.color.white));

                    // View.setAlpha(float) is available from API 11, which is why the fade is
                    // limited to versions above GINGERBREAD_MR1.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        // Alpha grows linearly over 140dp of scroll. For example, at 70dp alpha is
                        // 0.5, so the background is half opaque and back_img gets (int)(255 * 0.5)
                        // = 127. The background alpha has no cap at 1, but Math.max keeps
                        // back_img's value from going below 0.
                        float alpha = scrollY * 1f / AutoSizeUtils.dp2px(context, 140);
                        mBgImg.setAlpha(alpha);
                        int backAlpha = (int) (255 * Math.max(0f, 1f - alpha));
                        mBackImg.setAlpha(backAlpha);
                    }
                } else {
                    mBackImg.setVisibility(View.VISIBLE);
                    mBgImg.setBackground(getResources().getDrawable(R.drawable.img_course_bg_black));
                    mBackImg.setAlpha(255);
                }

                // The back-button switch uses its own threshold of 150 in AutoSize mm units,
                // separate from the 20dp fade start.
                if (scrollY > AutoSizeUtils.mm2px(context, SCROLL_THRESHOLD)) {
                    // This runs after the fade block, so hiding back_img here overrides the
                    // visibility that block set.
                    setBackButtonsDark(true);
                } else if (scrollY <= AutoSizeUtils.mm2px(context, SCROLL_THRESHOLD)) {
                    setBackButtonsDark(false);
                }
            }
        });
    }


    /**
     * 切换返回按钮的颜色与显示
     */
    private void setBackButtonsDark(boolean dark) {
        // Dark mode tints back2_img black and hides back_img; light mode tints it white and shows
        // back_img again. Both branches act only on API 23 and above, so older devices keep the
        // icons as the fade block leaves them.
        if (dark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBack2Img.setImageTintList(getResources().getColorStateList(R.color.base_black));
                mBackImg.setVisibility(View.GONE);
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBack2Img.setImageTintList(getResources().getColorStateList(R.color.white));
                mBackImg.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick({R.id.back_img, R.id.back2_img, R.id.tab1_ll, R.id.tab2_ll, R.id.kf_ll, R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.back2_img:
                closeActivity();
                break;
            case R.id.buy_tv:
                // The buy intent needs the loaded combo's title and image, so taps before
                // showCombo has run are ignored.
                if (combo == null) {
                    return;
                }

                // Request code 1 is what onActivityResult checks to recognise the payment result.
                startActivityForResult(new Intent(context, PayOrderActivity.class)
                        .putExtra("type", 1)
                        .putExtra("id", comboId)
                        .putExtra("pirce", price)
                        .putExtra("title", combo.getTitle())
                        .putExtra("image", combo.getImage()), 1);

                break;
            case R.id.tab1_ll:
                // selectTab updates currentTab first, so the pager moves to the chosen tab. If the
                // page actually changes, the pager listener calls selectTab again with the same
                // position.
                selectTab(0);
                mTabViewpager.setCurrentItem(currentTab);
                break;
            case R.id.tab2_ll:
                selectTab(1);
                mTabViewpager.setCurrentItem(currentTab);
                break;
            case R.id.kf_ll:
                kfClick();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void init() throws Exception {
        super.init();

        fragments = new ArrayList<>();
        courseFragment = CourseListFragment.newInstance();
        fragments.add(courseFragment);
        fragments.add(ContentFragment.newInstance());

        comboId = getIntent().getIntExtra("id", -1);
        courseFragment.setNeedLoad(false);

        // Both fragments are handed to the pager in list order, so page positions match the
        // indexes selectTab uses.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragments, getSupportFragmentManager(), null);
        mTabViewpager.setAdapter(tabPagerAdapter);
        //绑定
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // ViewPager does not call onPageSelected for the page it starts on, so tab 0's style and
        // scroll target are applied directly here.
        currentTab = 0;
        selectTab(currentTab);
        initScrollListener();

        // The combo is requested last, after the fragments exist, because showCombo writes into
        // both of them.
        loadData();
    }


    private void setTabStyle(boolean isCheck, TextView tv) {
        // The selected tab is drawn black and bold, and the other tab gray and normal.
        if (isCheck) {
            tv.setTextColor(getResources().getColor(R.color.base_black));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTextColor(getResources().getColor(R.color.base_gray));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void selectTab(int position) {
        // Only positions 0 and 1 change the view; any other value just updates currentTab.
        this.currentTab = position;
        if (position == 0) {
            // The ScrollableLayout is told which fragment is the current scrollable container. The
            // cast depends on slot 0 holding the CourseListFragment.
            mSlRoot.getHelper().setCurrentScrollableContainer((CourseListFragment) fragments.get(position));
            setTabStyle(true, mTab1Tv);
            setTabStyle(false, mTab2Tv);
            mTab1V.setVisibility(View.VISIBLE);
            mTab2V.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            mSlRoot.getHelper().setCurrentScrollableContainer((ContentFragment) fragments.get(position));
            setTabStyle(false, mTab1Tv);
            setTabStyle(true, mTab2Tv);
            mTab1V.setVisibility(View.INVISIBLE);
            mTab2V.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCourseLoadFailed(String action, String data) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String method, String message) {

    }

    @Override
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public void initEvent() throws Exception {
        super.initEvent();
    }

    @Override
    public void afterInit() throws Exception {
        super.afterInit();
    }

    @Override
    public void showCourseList(CourseListBean courseListBean) {


    }

    @Override
    public void showCombo(ComboBean comboBean) {
        combo = comboBean.getInfo();
        // An is_pay value of 1 shows the bottom buy bar; any other value hides it.
        if(comboBean.getIs_pay() ==1){
            mBottomLl.setVisibility(View.VISIBLE);
        }else{
            mBottomLl.setVisibility(View.GONE);
        }

        mTitleTv.setText(AppUtils.nullToEmpty(combo.getTitle()));
        loadImage(combo.getImage(), mTopBgIv);

        // The description row is shown only when the text is not blank; otherwise it is removed
        // from the layout.
        String content = AppUtils.nullToEmpty(combo.getDescription());


        if (StringUtils.isNotBlank(content)) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(content);
        } else {
            mContentTv.setVisibility(View.GONE);
        }

        // The price is formatted once here, then used both for the header text (after the rmb
        // string) and for the buy intent.
        price = DecimalUtils.formatDecimal(combo.getPrice());
        mPriceTv.setText(context.getString(R.string.rmb) + price);
        mNumberTv.setText(combo.getBuy_num() + combo.getFalsify_buy_num() + context.getString(R.string.buy_right1));


        List<CoursePackageBean> courseList = comboBean.getCourseList();

        // This check guards only against an empty list. With the list filled by init, index 0 is
        // cast to the course fragment, which gets the course list, and index 1 to the content
        // fragment, which gets the serve content.
        if (fragments.size() > 0) {
            ((CourseListFragment) fragments.get(0)).showPackages(courseList);
            ((ContentFragment) fragments.get(1)).loadContent(combo.getServe_content());
        }

    }

}

/*
 * Drives the profile page: a header with avatar, real name, mobile and coin balance; a four-column
 * grid of eight entries; and a one-column list of four more. The presenter's loadUserInfo is
 * requested from prepare and whenever the fragment becomes visible. onUserInfo fills the header,
 * and onFailure resets it when the result equals the authentication-failure text. Grid and list
 * taps are gated by checkLogin and mapped by position to activities. Taps on the header, settings
 * and balance are filtered by ClickUtils and open their screens directly.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.activity.BalanceActivity;
import com.obmetia.course.activity.CollectActivity;
import com.obmetia.course.activity.DownloadActivity;
import com.obmetia.course.activity.ErrorActivity;
import com.obmetia.course.activity.FeedbackActivity;
import com.obmetia.course.activity.JoinActivity;
import com.obmetia.course.activity.LearnProgressActivity;
import com.obmetia.course.activity.LoginActivity;
import com.obmetia.course.activity.MyCourseActivity;
import com.obmetia.course.activity.MyLibraryActivity;
import com.obmetia.course.activity.MyQuestionActivity;
import com.obmetia.course.activity.NotesActivity;
import com.obmetia.course.activity.OrderActivity;
import com.obmetia.course.activity.PersonSettingActivity;
import com.obmetia.course.activity.SettingActivity;
import com.obmetia.course.activity.SinglePageActivity;
import com.obmetia.course.adapter.MineAboutAdapter;
import com.obmetia.course.bean.MineAboutBean;
import com.obmetia.course.presenter.MinePresenter;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.network.BaseFragment;
import app.pay.AppUtils;
import app.pay.StringUtils;
import app.core.base.util.ActivityUtils;
import app.helpers.ClickUtils;
import app.view.BaseCourseView;

import java.util.ArrayList;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment<MinePresenter<BaseCourseView>, BaseCourseView> implements OnRefreshLoadMoreListener, BaseCourseView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.head_iv)
    public ImageView mHeadIv;
    @BindView(R.id.nickname_tv)
    public TextView mNicknameTv;
    @BindView(R.id.hint_tv)
    public TextView mHintTv;
    @BindView(R.id.tag_ll)
    public LinearLayout mTagLl;
    @BindView(R.id.header_ll)
    public LinearLayout mHeaderLl;
    @BindView(R.id.head_fl)
    public FrameLayout mHeadFl;
    @BindView(R.id.mine_item_about_rv)
    public RecyclerView mMineItemAboutRv;
    @BindView(R.id.mine_item_aboutLive_rv)
    public RecyclerView mMineItemAboutLiveRv;
    @BindView(R.id.title_rl)
    public RelativeLayout mTitleRl;
    @BindView(R.id.scroll_sl)
    public NestedScrollView mScrollSl;
    @BindView(R.id.money_hint_tv)
    public TextView mMoneyHintTv;
    @BindView(R.id.money_tv)
    public TextView mMoneyTv;
    @BindView(R.id.money_iv)
    public ImageView mMoneyIv;
    @BindView(R.id.money_right_iv)
    public ImageView mMoneyRightIv;
    @BindView(R.id.cart_right_iv)
    public ImageView mCartRightIv;
    @BindView(R.id.mine_item_about_rl)
    public RelativeLayout mMineItemAboutRl;
    @BindView(R.id.other_rl)
    public RelativeLayout mOtherRl;
    @BindView(R.id.setting_iv)
    public ImageView mSettingIv;
    @BindView(R.id.balance_rl)
    public RelativeLayout mBalanceRl;
    /**
     * Set to true whenever getLayoutId is called.
     */
    public boolean hasLayoutInflated;
    public int pageIndex;
    /**
     * The latest profile passed to onUserInfo. It is cleared to null when onFailure sees the
     * authentication-failure text.
     */
    public UserInfoBean userInfo;
    public MineAboutAdapter aboutAdapter, otherAdapter;
    public QBadgeView badgeView;
    /**
     * The number that onRequestPermissionsResult dials once the permission result arrives.
     */
    public String dialPhoneNumber;

    /**
     * Runs from initView. It resets pageIndex and builds both lists, each with its own adapter and
     * click mapping.
     */
    private void setupLists() {
        pageIndex = 0;
        setupAboutAdapter();
        setupOtherAdapter();
    }

    /**
     * Skips the request while presenter is null, so an early call leaves the header unchanged.
     */
    private void refreshUserInfo() {
        if (presenter != null) {
            presenter.loadUserInfo();
        }
    }

    /**
     * Uses an empty argument Bundle, and this class reads no arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MinePresenter<BaseCourseView> createPresenter() {
        return new MinePresenter<>();
    }

    /**
     * Only a result equal to the authentication_failure string resource resets the header to the
     * placeholder avatar, the login prompt, a blank hint and a balance of 0. Any other failure
     * leaves the screen as it was.
     */
    @Override
    public void onFailure(String result, String code) {
        // "401": no login (or logged out), so the header shows the logged-out state again
        if (getString(R.string.authentication_failure).equals(result)) {
            userInfo = null;
            mHeadIv.setImageResource(R.drawable.default_picture);
            mNicknameTv.setText(getString(R.string.mine_login));
            mHintTv.setText("");
            mMoneyTv.setText("0");
        }
    }

    /**
     * Builds the eight-entry grid, where span 4 with VERTICAL orientation gives two rows of four.
     * The adapter is registered as an observer of this fragment's lifecycle and uses this fragment
     * as its child-click listener.
     */
    private void setupAboutAdapter() {
        aboutAdapter = new MineAboutAdapter(R.layout.mine_aboutrv_item);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mMineItemAboutRv.setLayoutManager(myGridLayoutManager);
        mMineItemAboutRv.setHasFixedSize(true);
        mMineItemAboutRv.setNestedScrollingEnabled(false);
        mMineItemAboutRv.setItemViewCacheSize(15);
        aboutAdapter.bindToRecyclerView(mMineItemAboutRv);
        aboutAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(aboutAdapter);
        aboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Nothing opens when checkLogin returns false. Positions follow the order in which
                // aboutList is filled below; for example, tapping the fifth cell (position 4)
                // opens CollectActivity. Positions past 7 do nothing.
                if (!checkLogin()) {
                    return;
                }
                if (position == 0) {
                    startActivityWithParams(MyCourseActivity.class, null);//我的课程
                } else if (position == 1) {
                    startActivityWithParams(MyQuestionActivity.class, null);//我的习题
                } else if (position == 2) {
                    startActivityWithParams(MyLibraryActivity.class, null);//我的题库
                } else if (position == 3) {
                    startActivityWithParams(LearnProgressActivity.class, null);//学习进度
                } else if (position == 4) {
                    startActivityWithParams(CollectActivity.class, null);//我的收藏
                } else if (position == 5) {
                    startActivityWithParams(ErrorActivity.class, null);//我的错题
                } else if (position == 6) {
                    startActivityWithParams(NotesActivity.class, null);//我的笔记
                } else if (position == 7) {
                    startActivityWithParams(DownloadActivity.class, null);//我的下载
                }
            }
        });
        // The order here fixes the positions that the click handler above maps to activities, so
        // inserting or moving an entry shifts every later mapping.
        ArrayList<MineAboutBean> aboutList = new ArrayList<>();
        aboutList.add(new MineAboutBean(getString(R.string.mine_about1), R.drawable.icon_my_class_01));
        aboutList.add(new MineAboutBean(getString(R.string.mine_about2), R.drawable.icon_my_class_02));
        aboutList.add(new MineAboutBean(getString(R.string.mine_about3), R.drawable.icon_my_class_03));
        aboutList.add(new MineAboutBean(getString(R.string.mine_about4), R.drawable.icon_my_class_03_1));
        aboutList.add(new MineAboutBean(getString(R.string.mine_about5), R.drawable.icon_my_class_04));
        aboutList.add(new MineAboutBean(getString(R.string.mine_about6), R.drawable.icon_my_class_05));
        aboutList.add(new MineAboutBean(getString(R.string.mine_about7), R.drawable.icon_my_class_06));
        aboutList.add(new MineAboutBean(getString(R.string.mine_about8), R.drawable.icon_my_class_08));
        aboutAdapter.setNewData(aboutList);
    }

    /**
     * Builds the four-row list, where span 1 with VERTICAL orientation stacks the rows and each
     * row uses icon_right_gray as its icon.
     */
    private void setupOtherAdapter() {
        otherAdapter = new MineAboutAdapter(R.layout.mine_other_item);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mMineItemAboutLiveRv.setLayoutManager(myGridLayoutManager);
        mMineItemAboutLiveRv.setHasFixedSize(true);
        mMineItemAboutLiveRv.setNestedScrollingEnabled(false);
        mMineItemAboutLiveRv.setItemViewCacheSize(15);
        otherAdapter.bindToRecyclerView(mMineItemAboutLiveRv);
        otherAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(otherAdapter);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same login gate as the grid, and positions follow otherList. Position 3
                // opens SinglePageActivity with type singlePage_type5 and the mine_other4 string
                // as its title, which is the same string that labels that row.
                if (!checkLogin()) {
                    return;
                }
                if (position == 0) {
                    startActivityWithParams(OrderActivity.class, null);//我的订单
                } else if (position == 1) {
                    startActivityWithParams(JoinActivity.class, null);//我要入驻
                } else if (position == 2) {
                    startActivityWithParams(FeedbackActivity.class, null);//意见反馈
                } else if (position == 3) {
                    startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type5)).putExtra("title", getString(R.string.mine_other4)));
                }
            }
        });
        ArrayList<MineAboutBean> otherList = new ArrayList<>();
        otherList.add(new MineAboutBean(getString(R.string.mine_other1), R.drawable.icon_right_gray));
        otherList.add(new MineAboutBean(getString(R.string.mine_other2), R.drawable.icon_right_gray));
        otherList.add(new MineAboutBean(getString(R.string.mine_other3), R.drawable.icon_right_gray));
        otherList.add(new MineAboutBean(getString(R.string.mine_other4), R.drawable.icon_right_gray));
        otherAdapter.setNewData(otherList);
    }

    @Override
    public void setUserVisible(boolean isVisible) {
        super.setUserVisible(isVisible);
        if (isVisible && presenter != null) {
            presenter.loadUserInfo();
        }
    }

    /**
     * Always returns false. The profile is requested from prepare and setUserVisible instead.
     */
    @Override
    public boolean isNeedLoad() {
        return false;
    }

    /**
     * 打电话
     */
    public void callPhone(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }


    @Override
    public int getLayoutId() {
        // Records that the layout id was requested before returning it.
        hasLayoutInflated = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        setupLists();
    }

    @Override
    public void loadData() {

    }

    /**
     * Both lists register this fragment as their child-click listener, yet no child click is
     * handled here and false is returned.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isNeedLoad();
    }

    @OnClick({R.id.setting_iv, R.id.balance_rl, R.id.header_ll})
    public void onClick(View view) {
        // Taps for which ClickUtils.isDoubleClick returns true are ignored.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.header_ll:
                // A non-blank authorization string opens the profile settings, and otherwise the
                // login screen opens. Unlike the list items, this path makes no checkLogin call.
                String authorization = MyApplication.getAuthorization();
                if (StringUtils.isNotBlank(authorization)) {
                    startActivityWithParams(PersonSettingActivity.class, null);
                } else {
                    startActivityWithParams(LoginActivity.class, null);
                }
                break;
            case R.id.setting_iv:
                startActivityWithParams(SettingActivity.class, null);//系统设置
                break;
            case R.id.balance_rl:
                startActivityWithParams(BalanceActivity.class, null);//我的余额
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Dials dialPhoneNumber when the first grant result is PERMISSION_GRANTED. A denial shows
        // a short toast instead of dialling.
        if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone(dialPhoneNumber);
        } else {
            Toast.makeText(context, "请允许拨号权限后重试", Toast.LENGTH_SHORT).show();
        }
    }

    public void reloadData() throws Exception {

    }

    @Override
    public void prepare() throws Exception {
        refreshUserInfo();
    }

    /**
     * 修改系统设置
     */
    public void launchSystemSettings() {
        ActivityUtils.openSettings(getActivity());
    }

    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        super.onUserInfo(userInfoBean);
        userInfo = userInfoBean;
        Glide.with(context).load(AppUtils.nullToEmpty(userInfoBean.getAvatar())).into(mHeadIv);
        mNicknameTv.setText(userInfoBean.getRealname());
        mMoneyTv.setText(AppUtils.nullToEmpty(userInfoBean.getLearn_coin()));
        mHintTv.setText(AppUtils.nullToEmpty(userInfoBean.getMobile()));
    }

    public MineFragment getFragment() {
        return this;
    }
}

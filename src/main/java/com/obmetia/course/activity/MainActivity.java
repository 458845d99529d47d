/*
 * Hosts four tab fragments in one container and switches among them from a bottom RadioGroup. init
 * creates the fragments and adds them all to replace_fl in one transaction. It marks every
 * fragment except the first as not needing a load, sizes the tab icons and installs the check
 * listener. It loads user info only when an authorization string is present, then posts a delayed
 * message that shows the first tab. selectTab shows one fragment, hides the rest, and calls
 * loadData the first time a deferred fragment is shown. currentIndex, written by showFragment and
 * read by onResume2, decides which fragment gets prepare on resume.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;
import com.obmetia.course.fragment.CourseFragment;
import com.obmetia.course.fragment.HomeFragment;
import com.obmetia.course.fragment.MineFragment;
import com.obmetia.course.fragment.QuestionFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.core.base.handler.CallbackHandler;
import app.core.base.util.ActivityUtils;
import app.network.ApiCallback;
import app.network.BaseFragment;
import app.pay.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 主页
 */

public class MainActivity extends BaseActivity<BasePresenter, ApiCallback> implements ApiCallback {

    @BindView(R.id.home_rb)
    public RadioButton mHomeRb;
    @BindView(R.id.course_rb)
    public RadioButton mCourseRb;
    @BindView(R.id.library_rb)
    public RadioButton mLibraryRb;
    @BindView(R.id.me_rb)
    public RadioButton mMeRb;
    @BindView(R.id.replace_fl)
    public FrameLayout mReplaceFl;
    @BindView(R.id.switch_rg)
    public RadioGroup mSwitchRg;
    @BindView(R.id.view)
    public View mView;
    // 底部导航ui
    public RadioButton[] tabButtons;
    public FragmentManager fragmentManager;
    /**
     * Holds the four tab fragments in tab order: index 0 home, 1 course, 2 library, 3 me. The same
     * index selects the matching entry in tabButtons.
     */
    public ArrayList<BaseFragment> fragments;
    /**
     * Written only by showFragment. Its default of 0 points at the home fragment if the activity
     * resumes before any tab has been shown.
     */
    public int currentIndex;
    /**
     * Handles message code 1, which init posts 50 ms after its setup, by showing tab 0. Any
     * exception is logged and not rethrown.
     */
    public CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        selectTab(0, -1);
                        break;
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    // 底部导航
    private void initTabs() {
        // Four slots, matching the four fragments, because checkTab and selectTab share the same
        // indexes.
        tabButtons = new RadioButton[4];
        tabButtons[0] = mHomeRb;
        tabButtons[1] = mCourseRb;
        tabButtons[2] = mLibraryRb;
        tabButtons[3] = mMeRb;
        for (RadioButton rb : tabButtons) {
            // Index 1 of getCompoundDrawables is the top drawable. Every tab button therefore
            // needs a drawableTop, or setTabIcon receives null.
            setTabIcon(rb.getCompoundDrawables()[1], rb);
        }
    }

    // 底部导航图标 大小
    private void setTabIcon(Drawable drawable, RadioButton rb) {
        // A square of 40 mm per side, converted to pixels by AutoSizeUtils. setCompoundDrawables
        // keeps these explicit bounds instead of using the drawable's intrinsic size.
        Rect bounds = new Rect(0, 0, AutoSizeUtils.mm2px(context, 40), AutoSizeUtils.mm2px(context, 40));
        drawable.setBounds(bounds);
        rb.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Returns the live list held by the given activity; it is null until that activity's init has
     * run.
     */
    public static ArrayList getFragments(MainActivity mainActivity) {
        return mainActivity.fragments;
    }

    /**
     * Checking a button in the RadioGroup fires the group's listener, which calls selectTab. The
     * index must be 0 to 3, and initTabs must have run first.
     */
    public void checkTab(int index) {
        tabButtons[index].setChecked(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void init() throws Exception {
        super.init();
        //add fragments
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(CourseFragment.newInstance());
        fragments.add(QuestionFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment f = fragments.get(i);
            // Fragments 1 to 3 start with needLoad false, so their data waits until selectTab
            // first shows them. Fragment 0 keeps its own setting.
            if (i != 0) {
                f.setNeedLoad(false);
            }
            // All four fragments share one container, and from here on show and hide decide which
            // one is visible.
            ft.add(R.id.replace_fl, f);
        }
        ft.commit();
        // Runs after the fragments exist and before the listener is attached, so tabButtons is
        // filled before any selection can happen.
        initTabs();
        // 底部导航点击事件
        mSwitchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                try {
                    // Each branch hides the soft keyboard and then shows the matching fragment.
                    // The -1 passed as the second argument is not read by selectTab.
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.home_rb:
                            ActivityUtils.hideSoftKeyboard(MainActivity.this);
                            //show fragment
                            selectTab(0, -1);
                            break;
                        case R.id.course_rb:
                            ActivityUtils.hideSoftKeyboard(MainActivity.this);
                            selectTab(1, -1);
                            break;
                        case R.id.library_rb:
                            ActivityUtils.hideSoftKeyboard(MainActivity.this);
                            selectTab(2, -1);
                            break;
                        case R.id.me_rb:
                            ActivityUtils.hideSoftKeyboard(MainActivity.this);
                            selectTab(3, -1);
                            break;
                    }
                } catch (Exception e) {
                    MyApplication.logException(e);
                }
            }
        });
        // User info is requested only when the authorization string is not blank.
        if (StringUtils.isNotBlank(MyApplication.getAuthorization())) {
            //在用户登录状态下
            presenter.loadUserInfo();
        }

        // 发送一个Message并在延迟后执行
        handler.sendEmptyMessageDelayed(1, 50L);
    }

    // 切换导航界面index
    public void selectTab(int index, int currentIndex) {
        //显示备选碎片
        showFragment(index, fragments, fragmentManager);
        // The first show of a deferred fragment loads it once. For example, the first tap on the
        // course tab finds needLoad false, sets it true and calls loadData; later taps skip this
        // block.
        BaseFragment f = fragments.get(index);
        if (!f.isNeedLoad()) {
            f.setNeedLoad(true);
            f.loadData();
        }
    }

    // 切换界面showIndex 所有界面fragments fragment管理器manager
    private void showFragment(int showIndex, List<BaseFragment> fragments, FragmentManager manager) {
        // Recorded before the transaction runs, so onResume2 can prepare the fragment that was
        // shown last.
        this.currentIndex = showIndex;
        FragmentTransaction transaction = manager.beginTransaction();
        BaseFragment f;
        for (int i = 0; i < fragments.size(); i++) {
            f = fragments.get(i);
            if (i == showIndex) {
                // Each fragment is also told whether it is the visible tab, in addition to the
                // show or hide call.
                f.setUserVisible(true);
                transaction.show(f);
            } else {
                f.setUserVisible(false);
                transaction.hide(f);
            }
        }
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once state
        // has been saved, at the cost that this show or hide may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    // 监听对应事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the home screen instead of finishing this activity, so the app moves to the
        // background. If startActivity throws, the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            } catch (Exception e) {

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 暂停
    @Override
    public void onPause2() throws Exception {
        super.onPause2();
        // Releases every GSY video player each time the activity pauses.
        GSYVideoManager.releaseAllVideos();
    }

    // 停止
    @Override
    public void onStop2() throws Exception {
        super.onStop2();
    }

    // 恢复
    @Override
    public void onResume2() throws Exception {
        super.onResume2();
        // fragments is null until init runs. After that, only the fragment at currentIndex gets
        // prepare.
        if (fragments != null) {
            fragments.get(currentIndex).prepare();
        }
    }

    @Override
    public void onFailure(String path, String errMsg) {
    }

    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        super.onUserInfo(userInfoBean);
    }

    @Override
    public void dismissLoading() {

    }
}

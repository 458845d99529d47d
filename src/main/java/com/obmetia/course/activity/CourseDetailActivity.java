/*
 * Shows one course: the id from the launching intent is sent to the presenter, and its answer in
 * showCourseDetail fills the buy bar, the two tab pages (details and coursewares) and the video
 * player's cover. Tapping a courseware in the courseware tab calls onPlayClickListener, which
 * saves progress for the video that was playing, sets up the new video and, through a delayed
 * handler message, seeks to the second saved in its log. Progress is also reported from onPause2
 * and onDestroy1, and the presenter's answer is passed to the courseware fragment in
 * onProgressUpdated. A payment result of code 3 from the order screen loads the details again.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.adapter.CourseWareAdapter;
import com.obmetia.course.bean.CourseDetailBean;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.bean.CourseWareBean;
import com.obmetia.course.bean.DownloadBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.SampleCoverVideo;
import com.obmetia.course.fragment.CourseDetailFragment;
import com.obmetia.course.fragment.CourseListFragment;
import com.obmetia.course.fragment.CoursewareFragment;
import com.obmetia.course.presenter.CourseDetailPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import app.core.base.handler.CallbackHandler;
import app.helpers.ClickUtils;
import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.dialog.ShareDialog;
import app.dialog.CommentInputDialog;
import app.widget.TabPagerAdapter;
import app.pay.AppUtils;
import app.pay.DecimalUtils;
import app.pay.StringUtils;
import app.view.CourseDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Course detail页 Activity
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter<CourseDetailView>, CourseDetailView>
        implements CourseDetailView, BaseQuickAdapter.OnItemChildClickListener, CourseWareAdapter.CourseWareClickListener {
    /**
     * Message codes for handler; MSG_SEEK is posted by onPlayClickListener with a 200 ms delay.
     */
    private static final int MSG_REFRESH_PACKAGES = 1;
    private static final int MSG_SEEK = 2;
    /**
     * Request code for the order screen, matched again in onActivityResult.
     */
    private static final int REQ_PAY_ORDER = 1;

    @BindView(R.id.player)
    public SampleCoverVideo mPlayer;
    @BindView(R.id.tab1_tv)
    public TextView mTab1Tv;
    @BindView(R.id.tab1_v)
    public View mTab1V;
    @BindView(R.id.tab1_ll)
    public LinearLayout mTab1Ll;
    @BindView(R.id.tab2_tv)
    public TextView mTab2Tv;
    @BindView(R.id.tab2_v)
    public View mTab2V;
    @BindView(R.id.tab2_ll)
    public LinearLayout mTab2Ll;
    @BindView(R.id.tab_ll)
    public LinearLayout mTabLl;
    @BindView(R.id.tab_viewpager)
    public ViewPager mTabViewpager;
    @BindView(R.id.swipe_target)
    public LinearLayout mSwipeTarget;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.bg_img)
    public ImageView mBgImg;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.back2_img)
    public ImageView mBack2Img;
    @BindView(R.id.share_img)
    public ImageView mShareImg;
    @BindView(R.id.topBg_rl)
    public RelativeLayout mTopBgRl;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.kf_ll)
    public LinearLayout mKfLl;
    @BindView(R.id.buy_tv)
    public TextView mBuyTv;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;

    /**
     * Read only by the MSG_REFRESH_PACKAGES branch of handler.
     */
    public List<CoursePackageBean> coursePackages;
    /**
     * Built in init with the detail fragment at index 0 and the courseware fragment at index 1;
     * selectTab and showCourseDetail cast by these positions, so the order must stay as it is.
     */
    public ArrayList<BaseFragment> fragments;
    public CoursewareFragment coursewareFragment;
    public OrientationUtils orientationUtils;
    public boolean videoPrepared;
    /**
     * True between onPause2 and onResume2; onConfigurationChanged does nothing while it is set.
     */
    public boolean paused;
    /**
     * currentCourseWareId, chapterId and teacherId describe the courseware that is playing;
     * onPlayClickListener compares a tap against them and updates them only after saving progress.
     */
    public int currentCourseWareId, teacherId, chapterId, tabCount, currentTab;
    public String lastUrl, price;
    public int courseId;
    /**
     * Written by onPlayClickListener and read when MSG_SEEK is delivered, so a second tap within
     * the 200 ms delay changes the position the first message seeks to.
     */
    public long seekPositionMs;

    public CourseDetailBean.InfoBean courseInfo;
    /**
     * Null until a courseware is tapped; onDownClickListener and onDialogReady branch on it.
     */
    public CourseWareBean.ListBean.SonBean currentCourseWare;

    public CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // An exception thrown while handling either message is logged rather than passed to
            // the message loop.
            try {
                switch (msg.what) {
                    case MSG_REFRESH_PACKAGES:
                        ((CourseListFragment) fragments.get(currentTab)).showPackages(coursePackages);
                        break;
                    case MSG_SEEK:
                        if (mPlayer != null) {
                            mPlayer.getGSYVideoManager().seekTo(seekPositionMs);
                        }
                        break;
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    private void loadCourseDetail() {
        presenter.loadCourseDetail(courseId);
    }

    /**
     * teacherId starts at -1 in init, so nothing is saved until a courseware has been chosen
     * through onPlayClickListener.
     */
    private void saveStudyProgress() {
        if (teacherId >= 0 &&
                mPlayer != null) {
            // The player reports milliseconds and the server gets whole seconds, truncated: 125900
            // ms is sent as 125.
            int position = (int) (mPlayer.getGSYVideoManager().getCurrentPosition() / 1000L);
            presenter.reportProgress(courseId, teacherId, currentCourseWareId, position);
        }
    }

    private void initPlayer() {
        orientationUtils = new OrientationUtils(this, mPlayer);
        orientationUtils.setEnable(false);
        // The player starts with a placeholder string as its URL; a real path is only set up in
        // onPlayClickListener.
        mPlayer.setUp(getString(R.string.nothing), true, null);
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.GONE);
        configurePlayerOptions();
        AppUtils.setStartButtonSize(AutoSizeUtils.mm2px(context, 96), AutoSizeUtils.mm2px(context, 96), context, mPlayer);
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is dropped, so fullscreen is not started twice.
                if (ClickUtils.isDoubleClick()) {
                    return;
                }
                // The orientation is resolved first, then the player opens in a fullscreen window.
                orientationUtils.resolveByClick();
                startWindowFullscreen(mPlayer);
            }
        });
        mPlayer.hideWidgets();
    }

    private void configurePlayerOptions() {
        GSYVideoOptionBuilder options = new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(mPlayer.isRotateWithSystem());
                        // videoPrepared is set to true once any video is prepared, in or out of
                        // fullscreen. onConfigurationChanged and onDestroy2 act on this flag.
                        videoPrepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen puts the screen back in portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                });
        options.build(mPlayer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursedetail);
        ButterKnife.bind(this);
    }

    @Override
    public void init() throws Exception {
        super.init();
        fragments = new ArrayList<>();
        // -1 means no courseware has been played yet. saveStudyProgress checks for it.
        teacherId = -1;
        fragments.add(CourseDetailFragment.newInstance());
        coursewareFragment = CoursewareFragment.newInstance();
        fragments.add(coursewareFragment);
        // Without an "id" extra the course id is -1 and that value is sent to the presenter
        // unchanged.
        courseId = getIntent().getIntExtra("id", -1);
        TabPagerAdapter tabAdapter = new TabPagerAdapter(fragments, getSupportFragmentManager(), null);
        mTabViewpager.setAdapter(tabAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // selectTab(0) only restyles the headers; the detail request runs after the tabs exist,
        // and its result may arrive later, once initPlayer has run.
        currentTab = 0;
        selectTab(0);
        loadCourseDetail();
        initPlayer();
    }

    @Override
    public void closeActivity() {
        // speed is a static field, so it is reset before the screen closes and a speed chosen here
        // does not carry over to the next player.
        SampleCoverVideo.speed = 1.0F;
        super.closeActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
    }

    @Override
    public void onResume2() throws Exception {
        super.onResume2();
        paused = false;
        if (mPlayer != null) {
            mPlayer.getCurrentPlayer().onVideoResume(false);
        }
    }

    @Override
    public void onPause2() throws Exception {
        super.onPause2();
        paused = true;
        // Saved here as well: the request sent from onDestroy1 is disposed with the presenter.
        saveStudyProgress();
        if (mPlayer != null) {
            mPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public void onDestroy1() throws Exception {
        // Progress is sent before super.onDestroy1 and before every video is released, while the
        // player can still report its position.
        saveStudyProgress();
        super.onDestroy1();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy2() throws Exception {
        super.onDestroy2();
        // release is called only once a video has been prepared; a player that only ever held the
        // placeholder is left alone.
        if (videoPrepared &&
                mPlayer != null) {
            mPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPrepared && !paused) {
            mPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // In fullscreen, back only leaves fullscreen. Otherwise it runs closeActivity.
                // Exceptions fall through to the default key handling.
                if (GSYVideoManager.isFullState(this)) {
                    GSYVideoManager.backFromWindowFull(context);
                    return true;
                }
                closeActivity();
                return true;
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @OnClick({R.id.tab1_ll, R.id.tab2_ll, R.id.back_img, R.id.share_img, R.id.buy_tv, R.id.kf_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.back2_img:
                closeActivity();
                break;
            case R.id.share_img:
                if (courseInfo == null) {
                    return;
                }
                // The course content is turned into plain text before it is used as the share
                // description.
                showShareDialog("https://www.baidu.com", courseInfo.getTitle(), StringUtils.toPlainText(courseInfo.getContent()), courseInfo.getImage());
                break;
            case R.id.tab1_ll:
                selectTab(0);
                // When the page really changes, setCurrentItem fires onPageSelected, so selectTab
                // runs a second time with the same position.
                mTabViewpager.setCurrentItem(currentTab);
                break;
            case R.id.tab2_ll:
                selectTab(1);
                mTabViewpager.setCurrentItem(currentTab);
                break;
            case R.id.kf_ll:
                kfClick();
                break;
            case R.id.buy_tv:
                if (courseInfo == null) {
                    return;
                }
                // The price goes under the key "pirce" together with type 2, the course id, title
                // and image; the reply comes back to onActivityResult under REQ_PAY_ORDER.
                startActivityForResult(new Intent(context, PayOrderActivity.class)
                                .putExtra("type", 2)
                                .putExtra("id", courseId)
                                .putExtra("pirce", price)
                                .putExtra("title", courseInfo.getTitle())
                                .putExtra("image", courseInfo.getImage()),
                        REQ_PAY_ORDER);
                break;
        }
    }

    @Override
    public void onDownClickListener() {
        if (mPlayer == null) {
            return;
        }
        // Nothing can be downloaded until a courseware has been tapped; the user is shown a hint
        // instead.
        if (currentCourseWare == null) {
            showToast(getString(R.string.download_hint));
            return;
        }

        DownloadBean downloadBean = new DownloadBean();
        String originUrl = currentCourseWare.getPath();
        downloadBean.setUrl(originUrl);

        // The extension runs from the last dot to the end: for "video/a.mp4" it is ".mp4".
        int lastIndex = originUrl.lastIndexOf(".");
        // With no dot, or a dot only at index 0, the download keeps its URL, title and icon but
        // gets no id and no file name.
        if (lastIndex > 0) {
            String extension = originUrl.substring(lastIndex);
            // The id is the course id and the courseware id joined as text. For example, 12 and 34
            // give "12_34".
            downloadBean.setId(courseInfo.getId() + "_" + currentCourseWare.getId());
            // The file name is a random UUID followed by the current time in milliseconds and the
            // extension, so two downloads of the same courseware get different names.
            downloadBean.setFileName(UUID.randomUUID() + String.valueOf(System.currentTimeMillis()) + extension);
        }
        downloadBean.setTitle(courseInfo.getTitle() + getString(R.string.space) + currentCourseWare.getTitle());
        downloadBean.setIconUrl(courseInfo.getImage());

        startDownload(downloadBean);
    }

    /**
     * 启动全屏
     */
    private void startWindowFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(context, true, true);
    }

    private void selectTab(int position) {
        currentTab = position;
        if (position == 0) {
            styleTab(true, mTab1Tv);
            styleTab(false, mTab2Tv);
            mTab1V.setVisibility(View.VISIBLE);
            mTab2V.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            ((CoursewareFragment) fragments.get(1)).bindCourseInfo(courseInfo, this);
            styleTab(false, mTab1Tv);
            styleTab(true, mTab2Tv);
            mTab1V.setVisibility(View.INVISIBLE);
            mTab2V.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    private void styleTab(boolean selected, TextView view) {
        if (selected) {
            view.setTextColor(getResources().getColor(R.color.base_black));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            view.setTextColor(getResources().getColor(R.color.base_gray));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void showCourseDetail(CourseDetailBean data) {
        courseInfo = data.getInfo();
        // The bottom bar with the buy button is shown only when is_pay is 1.
        if (courseInfo.getIs_pay() == 1) {
            mBottomLl.setVisibility(View.VISIBLE);
        } else {
            mBottomLl.setVisibility(View.GONE);
        }
        price = courseInfo.getPrice();
        // The label is the apply text, a space, the currency sign and the price formatted by
        // DecimalUtils.
        mBuyTv.setText(getString(R.string.course_detail_apply) +
                getString(R.string.space) +
                getString(R.string.rmb) +
                DecimalUtils.formatDecimal(price));
        // Index 0 holds the CourseDetailFragment built in init.
        if (fragments.size() > 0) {
            ((CourseDetailFragment) fragments.get(0)).setInfo(courseInfo);
        }
        // A reload (after paying) binds the coursewares again, so their lock follows is_pay.
        if (coursewareFragment.courseInfo != null) {
            coursewareFragment.courseInfo = null;
            coursewareFragment.bindCourseInfo(courseInfo, this);
        }
        // The course image is shown as the player's cover until a courseware starts.
        mPlayer.loadCover(courseInfo.getImage(), 0);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String code, String msg) {

    }

    @Override
    public void onPlayClickListener(CourseWareBean.ListBean.SonBean courseware, int chapter, int teacher) {
        // Tapping the courseware that is already playing, in the same chapter and of the same
        // teacher, does nothing.
        if (currentCourseWareId == courseware.getId() &&
                this.chapterId == chapter &&
                this.teacherId == teacher) {
            return;
        }
        currentCourseWare = courseware;
        // Progress for the previous courseware is saved before the new one is set up. The chapter
        // and teacher fields still hold the old values at this point.
        saveStudyProgress();
        mPlayer.setUp(courseware.getPath(), true, null);
        mPlayer.showWifiDialog();
        coursewareFragment.setSelectedIds(courseware.getId(), chapter, teacher);
        //播放到上次跳转的位置
        CourseWareBean.ListBean.SonBean.CourseLogBean log = courseware.getCourse_log();
        // Without a log the video plays from the start.
        if (log != null) {
            // The log holds seconds and the player seeks in milliseconds: a log of 95 seeks to
            // 95000.
            seekPositionMs = log.getSecond() * 1000;
            if (mPlayer.getGSYVideoManager() != null) {
                // The seek waits 200 ms on the handler instead of running right after setUp.
                handler.sendEmptyMessageDelayed(MSG_SEEK, 200);
            }
        }
        // These are updated last, so the next tap on this same courseware returns early.
        currentCourseWareId = courseware.getId();
        this.chapterId = chapter;
        this.teacherId = teacher;
    }

    @Override
    public void onProgressUpdated(EmptyBean data, int courseId, int teacherId, int courseWareId, int second) {
        // Passes the reported second to the courseware fragment, which keeps the course log.
        coursewareFragment.updateCourseLog(courseId, teacherId, courseWareId, second);
    }

    @Override
    public void onEditClickListener(CommentInputDialog dialog, String text, CourseWareBean.ListBean.SonBean courseware, int position) {
        // The dialog goes to the presenter and back in onNoteAdded, which closes it after a
        // successful save.
        presenter.addNote(courseId, position, courseware.getId(), text, dialog);
    }

    @Override
    public void onNoteAdded(EmptyBean data, int position, int id, int star, CommentInputDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        showToast(getString(R.string.save_succ));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_PAY_ORDER:
                // Only result code 3 from the order screen triggers a reload; showCourseDetail
                // then refreshes the buy bar and the bound coursewares.
                if (resultCode == 3) {
                    loadCourseDetail();
                }
                break;
        }
    }

    @Override
    public void onDialogReady(ShareDialog shareDialog) {
        // The share dialog gets one logo before any courseware is chosen and another after.
        if (currentCourseWare == null) {
            shareDialog.setLogoDrawable(getResources().getDrawable(R.drawable.icon_lxxz_01));
        } else {
            shareDialog.setLogoDrawable(getResources().getDrawable(R.drawable.icon_lxxz_02));
        }
    }
}

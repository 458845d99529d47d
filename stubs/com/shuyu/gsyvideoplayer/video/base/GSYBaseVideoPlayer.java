// Stand-in for GSYVideoPlayer's base player (com.shuyu.gsyvideoplayer.video.base, not served by any registry). A video
// player is not rebuilt: this FrameLayout inflates the player's layout (getLayoutId()) and runs the player's states,
// controls, full-screen copy and callbacks over the shared GSYVideoManager engine, which decodes and draws nothing.
// The views are looked up by these ids in the layout, each optional unless noted: start (the start/pause button,
// ImageView or ENPlayView), thumb (RelativeLayout holding the cover), title (TextView, needed), back (ImageView,
// needed), fullscreen (ImageView, needed), layout_top and layout_bottom (ViewGroups of the controls), progress
// (SeekBar), bottom_progressbar (ProgressBar), loading (any View), lock_screen (ImageView).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Controls hide this long after they were shown while the video runs. */
    private static final int DISMISS_CONTROL_DELAY_MS = 2500;
    private static final int SMALL_ID = View.generateViewId();

    protected Context mContext;
    /** -1 until the first setUp. */
    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mTitle;
    protected float mSpeed = 1f;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mShowFullAnimation;
    /** There is no full-screen animation here, so it has always ended. */
    protected boolean mFullAnimEnd = true;
    protected boolean mRotateWithSystem = true;
    protected OrientationUtils mOrientationUtils;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected View mStartButton;
    protected RelativeLayout mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected ImageView mLockScreen;

    /** On a full-screen copy: the player it was opened from. */
    private GSYBaseVideoPlayer mFullOrigin;
    private boolean mHidStatusBar;

    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING) {
                hideAllWidget();
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mThumbImageViewLayout = find("thumb");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mProgressBar = find("progress");
        mBottomProgressBar = find("bottom_progressbar");
        mLoadingProgressBar = find("loading");
        mLockScreen = find("lock_screen");

        OnClickListener startClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        };
        if (mStartButton != null) {
            mStartButton.setOnClickListener(startClick);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(startClick);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        onBackFullscreen();
                    } else {
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        onBackFullscreen();
                    }
                }
            });
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLockCurScreen = !mLockCurScreen;
                    if (mLockCurScreen) {
                        hideAllWidget();
                        setViewShowState(mLockScreen, VISIBLE);
                    }
                    if (mLockClickListener != null) {
                        mLockClickListener.onClick(v, mLockCurScreen);
                    }
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    // ---- set-up and settings

    /** Takes the media to play and its title; the player goes (back) to its normal state. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored here; the library caches the media while it plays when it is
        // true.
        if (isEngineOwner()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mOriginUrl = url;
        mTitle = title;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    // ---- playback

    private boolean isEngineOwner() {
        return GSYVideoManager.instance().listener() == this;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelDismissControlViewTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                cancelDismissControlViewTimer();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelDismissControlViewTimer();
                changeUiToError();
                break;
        }
    }

    /** The start button: starts, pauses or resumes. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    /** Hands the media to the engine (which stops any other player) and waits for its answer. */
    protected void prepareVideo() {
        GSYVideoManager.instance().prepare(this, mOriginUrl, mSpeed);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** The engine opened the media. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        startAfterPrepared();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void startAfterPrepared() {
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** The engine could not open the media. */
    public void onError() {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    /** The engine was released or handed to another player. */
    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isEngineOwner()) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Continues from where the video was paused. */
    public void onVideoResume(boolean seek) {
        // seek is ignored: playback goes on wherever the engine is, while the library seeks back
        // to the saved position when seek is true.
        if (mCurrentState == CURRENT_STATE_PAUSE && isEngineOwner()) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (isEngineOwner()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
    }

    public void setSpeed(float speed, boolean soundTouch) {
        mSpeed = speed;
        // soundTouch is ignored here; the library uses it to keep the pitch when the speed
        // changes.
        if (isEngineOwner()) {
            GSYVideoManager.instance().setSpeed(speed);
        }
    }

    /** Called by a renderer when its surface is ready; this stand-in has no renderer, so nothing calls it. */
    public void onSurfaceAvailable(Surface surface) {
    }

    /** Called by a renderer when a frame was drawn; this stand-in draws no frames, so nothing calls it. */
    public void onSurfaceUpdated(Surface surface) {
    }

    // ---- controls

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps count here; the library also reads slides to seek and to change volume and
        // brightness.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onClickUiToggle(event);
        }
        return true;
    }

    /** A tap on the player hides the controls, or shows them again. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            setStateAndUi(mCurrentState);
            startDismissControlViewTimer();
        }
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(dismissControlTask, DISMISS_CONTROL_DELAY_MS);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /** The controls stay while the user drags the progress bar. */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No seek happens here; the library moves playback to the dragged position when the drag
        // ends.
        startDismissControlViewTimer();
    }

    // ---- full screen and small window

    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    private static ViewGroup contentOf(Activity activity) {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private GSYBaseVideoPlayer newCopy(Context context, boolean fullscreen) {
        try {
            return getClass().getConstructor(Context.class, Boolean.class).newInstance(context, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
    }

    /** The full-screen copy opened from this player if there is one, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        View full = activity == null ? null : contentOf(activity).findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).mFullOrigin == this) {
            return (GSYBaseVideoPlayer) full;
        }
        return this;
    }

    /**
     * Opens a full-screen copy of this player over the activity's content and hands it the engine. statusBar hides
     * the status bar meanwhile; the app's screens have no action bar to hide.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = contentOf(activity);
        View old = content.findViewById(getFullId());
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full = newCopy(activity, true);
        full.setId(getFullId());
        full.mFullOrigin = this;
        full.mHidStatusBar = statusBar;
        cloneParams(this, full);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isEngineOwner()) {
            GSYVideoManager.instance().setListener(full);
        }
        full.setStateAndUi(mCurrentState);
        return full;
    }

    /** Leaves full screen (the back key, the back or full-screen button of the copy). */
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    /** Removes the full-screen copy and hands its state and the engine back to the player it was opened from. */
    protected void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = contentOf(activity);
        View view = content.findViewById(getFullId());
        GSYBaseVideoPlayer full = view instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) view : this;
        GSYBaseVideoPlayer origin = full.mFullOrigin;
        if (view != null) {
            content.removeView(view);
        }
        if (full.mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (origin == null) {
            return;
        }
        cloneParams(full, origin);
        origin.mIfCurrentIsFullscreen = false;
        if (GSYVideoManager.instance().listener() == full) {
            GSYVideoManager.instance().setListener(origin);
        }
        origin.setStateAndUi(full.mCurrentState);
        if (origin.mVideoAllCallBack != null) {
            origin.mVideoAllCallBack.onQuitFullscreen(origin.mOriginUrl, origin.mTitle, origin);
        }
    }

    /** Copies what a copy of the player needs: media, title, speed, callbacks and lock setting. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mSpeed = from.mSpeed;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mNeedLockFull = from.mNeedLockFull;
        if (to.mTitleTextView != null && from.mTitle != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** Shows a copy of the player of the given size at the bottom end of the screen and hands it the engine. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = contentOf(activity);
        View old = content.findViewById(SMALL_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer small = newCopy(activity, false);
        small.setId(SMALL_ID);
        cloneParams(this, small);
        content.addView(small, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        if (isEngineOwner()) {
            GSYVideoManager.instance().setListener(small);
        }
        small.setStateAndUi(mCurrentState);
        return small;
    }

    /** Follows a rotation of the activity: landscape opens full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        boolean full = GSYVideoManager.isFullState(activity);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!full) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (full) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }
}

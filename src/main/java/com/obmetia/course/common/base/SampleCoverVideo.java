/*
 * A video player view built on StandardGSYVideoPlayer that adds a cover image, a playback-speed
 * picker and its own rules for showing controls. The cover comes from a URL or a resource. It
 * shows while the player is idle or in error and is hidden once a render surface exists. Its
 * source is stored so startWindowFullscreen can load the same cover into the full-screen copy. The
 * picked speed is kept in a static field, so every instance initialized afterwards starts at that
 * speed. The uiTouched flag is set by taps and seek drags and cleared on return to normal. It
 * decides whether the playing states keep the bottom bar and start button hidden.
 */
package com.obmetia.course.common.base;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obmetia.course.R;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.dialog.SpeedPopWindow;
import app.dialog.confirm.ConfirmDialog;

import moe.codeest.enviews.ENPlayView;

/**
 * 带封面的播放器
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer implements SpeedPopWindow.OnSpeedSelectListener{

    public ImageView thumbImage;

    // 倍速
    public TextView speedText;
    public SpeedPopWindow speedPopup;
    public boolean speedPopupShowing;
    /**
     * Shared by all instances. The value 1.0 shows the plain speed label rather than a number.
     */
    public static float speed = 1.0f;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);

        speedText = findViewById(R.id.speed);
        // The label and the playback take the shared speed when the view is built, not just after a
        // selection.
        setSpeed(speed, true);
        updateSpeedText();

        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click. speedPopupShowing is set to true so
                // hideAllWidget leaves the controls up while the popup is open, and the dismiss
                // listener resets it.
                speedPopup = new SpeedPopWindow(getContext());
                speedPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                speedPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                speedPopup.showOnAnchor(speedText, 1, 0, false);
                speedPopup.setOnSpeedClick(SampleCoverVideo.this);
                speedPopupShowing = true;
                speedPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        speedPopupShowing = false;
                    }
                });
            }
        });

        // Shows the cover when the state is -1, normal or error, so an idle or failed player shows
        // the cover instead of an empty surface.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }


    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // surface更新后隐藏封面
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            // Sets visibility directly because the setViewShowState override ignores any attempt
            // to hide the cover container. The surface callbacks are the only places the cover
            // gets hidden.
            mThumbImageViewLayout.setVisibility(INVISIBLE);

        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // 非默认渲染类型时，surface可用后隐藏封面
        if (GSYVideoType.getRenderType() != 0) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);

            }
        }
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        thumbImage.setScaleType(scaleType);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy has its start button hidden and the field set to null. An
        // instanceof test is false for null, so updateStartImage and setStartButtonSize do nothing
        // on that copy.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    /**
     * 全屏时将对应处理参数逻辑赋给全屏播放器
     *
     * @param context    上下文
     * @param actionBar  是否有actionBar，有的话需要隐藏
     * @param statusBar  是否有状态bar，有的话需要隐藏
     * @return  全屏Activity中的播放器
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;

        // A cover URL takes precedence over a resource. If neither was set, the full-screen copy
        // keeps whatever its layout shows.
        if (coverUrl != null) {
            sampleCoverVideo.loadCover(coverUrl, duration);
        } else if (coverResId != 0) {
            sampleCoverVideo.setCoverResource(coverResId, duration);
        }
        return gsyBaseVideoPlayer;
    }


    @Override
    public void showWifiDialog() {
        // Starts playback directly, without any network prompt.
        startPlayLogic();
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // In full screen with the screen locked and mNeedLockFull set, a tap only shows the lock
        // button and returns early. uiTouched stays unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        uiTouched = true;
        super.onClickUiToggle(e);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        uiTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    public boolean uiTouched;

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");

        // While preparing, the bottom bar and start button are hidden whether or not the user has
        // touched the player.
        setViewShowState(mBottomContainer, INVISIBLE);

        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        uiTouched = false;
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // Until the user taps or drags the seek bar, the playing state keeps the controls hidden.
        // After that, the base class's visibility stands.
        if (!uiTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!uiTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");

        // Once prepared, the bottom bar and start button are hidden and only the thin bottom
        // progress bar stays visible.
        setViewShowState(mBottomContainer, INVISIBLE);

        setViewShowState(mStartButton, INVISIBLE);

        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void hideAllWidget() {
        // 倍速
        if (speedPopupShowing) {
            return;
        }
        super.hideAllWidget();
    }

    // 退出全屏
    @Override
    public void clearFullscreenLayout() {
        // Does nothing until the enter-full-screen animation has finished.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // backToProtVideo returns the delay to wait before restoring the normal layout. The
            // delay is forced to 0 when the full-screen animation is turned off.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }
        final ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(getContext())
            .findViewById(android.R.id.content);
        // The full-screen copy found in the activity's content view is marked as no longer full
        // screen. The cast requires that copy to be a SampleCoverVideo.
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        // Restores at once when the delay is 0. Otherwise backToNormal is posted to run after
        // delay milliseconds.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    SampleCoverVideo.this.backToNormal();
                }
            }, delay);
        }

    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Copies mShowFullAnimation to the other player, so leaving full screen from the copy
        // follows the same delay rule.
        SampleCoverVideo sf = (SampleCoverVideo) from;
        SampleCoverVideo st = (SampleCoverVideo) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    public void updateStartImage() {
        if (this.mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) this.mStartButton;
            // The play and pause morph animates over 500 ms.
            enPlayView.setDuration(500);
            // Playing shows the playing icon and an error the error image. Every other state shows
            // the pause or start form.
            if (this.mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (this.mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (this.mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) this.mStartButton;
            // A plain ImageView start button gets one of three drawables, chosen by the current
            // state.
            if (this.mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_bof_on);
            } else if (this.mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.icon_video_play);
            }
        }
    }

    @Override
    public void startPlayLogic() {
        // Reports the thumbnail click with the URL and title when a callback is set. It then
        // prepares the video, hides the controls and starts the timer that hides them later.
        if (this.mVideoAllCallBack != null) {
            Debuger.printfLog("onClickStartThumb");
            this.mVideoAllCallBack.onClickStartThumb(this.mOriginUrl, this.mTitle, this);
        }

        this.prepareVideo();
        this.hideAllWidget();
        this.startDismissControlViewTimer();
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Any request to hide the cover container is ignored, so state changes in the base class
        // can only show it.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSpeedSelected(float speed) {
        // The static field is set first, so the label and any later instances use the new speed.
        // Dismissing the popup then triggers its listener, which resets speedPopupShowing.
        SampleCoverVideo.speed = speed;
        setSpeed(speed, true);
        updateSpeedText();
        if (speedPopup != null) {
            speedPopup.dismiss();
        }
    }


    private void updateSpeedText() {
        if (speedText != null) {
            // For example, 1.0 shows the speed string resource, and 1.5 shows "1.5" followed by
            // the speed_unit string.
            if (speed == 1f) {
                speedText.setText(getContext().getString(R.string.speed));
            } else {
                speedText.setText(speed + getContext().getString(R.string.speed_unit));
            }
        }
    }

    public void setStartButtonSize(int width, int height) {
        // Only resizes an ImageView start button. An ENPlayView or a null button is left
        // unchanged.
        if (mStartButton instanceof ImageView) {
            ViewGroup.LayoutParams layoutParams = mStartButton.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mStartButton.setLayoutParams(layoutParams);
        }
    }

    // 封面图片
    public String coverUrl;
    /**
     * A value of 0 means no cover resource, which is the value startWindowFullscreen checks for.
     */
    public int coverResId = 0;
    public int duration;

    public void loadCover(String url, int duration) {
        this.coverUrl = url;
        this.duration = duration;
        // Glide is given the application context, so the load is not tied to the hosting
        // activity's lifecycle. The URL is stored so a full-screen copy can load it again.
        Glide.with(getContext().getApplicationContext())
            .load(url)
            .into(thumbImage);
    }

    public void setCoverResource(int resourceId, int duration) {
        this.coverResId = resourceId;
        this.duration = duration;
        // Stores the resource and duration so startWindowFullscreen can apply the same cover to
        // the full-screen copy.
        thumbImage.setImageResource(resourceId);
    }

    public ConfirmDialog wifiDialog; // 非WiFi网络提示弹窗

    private void showWifiTipDialog(Context context) {
        if (wifiDialog == null) {
            wifiDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        }

        wifiDialog.show();
        // 设置点击外部不消失
        wifiDialog.setCanceledOnTouchOutside(false);

        wifiDialog.setTextStyles(26,R.color.login_dialog_title,0,22,R.color.login_dialog_otherTitle,View.GONE);
        wifiDialog.setContentText(getResources().getString(R.string.tips_not_wifi));
        wifiDialog.getConfirmView().setText(getResources().getString(R.string.tips_not_wifi_confirm));
        wifiDialog.getCancelView().setText(getResources().getString(R.string.tips_not_wifi_cancel));
        // 确定
        wifiDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiDialog.dismiss();
                startPlayLogic();
            }
        });
    }

    public void hideWidgets() {
        // Public entry to hideAllWidget, so the rule that skips hiding while the speed popup is
        // open still applies.
        hideAllWidget();
    }
}

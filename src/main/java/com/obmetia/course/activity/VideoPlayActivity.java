/*
 * Plays a downloaded video. init reads the DownloadBean extra, shows its title in the toolbar and
 * points the player at that file name inside DownLoadService.DOWNLOAD_DIR, then starts playback.
 * The pause, resume and destroy hooks keep the player in step with the activity. Back first leaves
 * full screen before it closes the screen.
 */
package com.obmetia.course.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obmetia.course.R;
import com.obmetia.course.bean.DownloadBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;
import com.obmetia.course.common.base.SampleCoverVideo;
import com.obmetia.course.download.DownLoadService;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.network.ApiCallback;

import java.io.File;

/**
 * Plays a finished download (extra "downloadBean") from the download directory.
 */
public class VideoPlayActivity extends BaseActivity<BasePresenter, ApiCallback> {

    public SampleCoverVideo mPlayer;

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);
    }

    @Override
    public void init() throws Exception {
        super.init();
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        DownloadBean bean = (DownloadBean) getIntent().getSerializableExtra("downloadBean");
        TextView title = findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText(bean.getTitle());
        mPlayer = findViewById(R.id.player);
        // The path is the download directory plus the file name stored in the bean. No title is
        // passed, because the player's own title view is hidden.
        mPlayer.setUp(new File(DownLoadService.DOWNLOAD_DIR, bean.getFileName()).getAbsolutePath(), false, null);
        // The toolbar already shows the title and a back button, so the player's own title and
        // back button are hidden.
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.GONE);
        mPlayer.startPlayLogic();
    }

    @Override
    public void onResume2() throws Exception {
        super.onResume2();
        if (mPlayer != null) {
            // getCurrentPlayer is used so that resume and pause reach whichever player is on
            // screen, including a full-screen one.
            mPlayer.getCurrentPlayer().onVideoResume(false);
        }
    }

    @Override
    public void onPause2() throws Exception {
        super.onPause2();
        if (mPlayer != null) {
            mPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public void onDestroy1() throws Exception {
        super.onDestroy1();
        // Releases the players held by GSYVideoManager once the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, back only leaves full screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && GSYVideoManager.backFromWindowFull(this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

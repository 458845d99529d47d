// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served by any registry): the one playback
// engine the players share. A video engine is not rebuilt: it decodes and draws nothing, but keeps what a player needs,
// the media it was given, whether it plays, its position (which runs with the clock while playing, times the speed)
// and seeks.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;

public class GSYVideoManager implements GSYVideoViewBridge {
    /** Id of the full-screen copy of a player in its activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYBaseVideoPlayer listener;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private long positionMs;
    private long startedAt;
    private float speed = 1f;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops playback; the player that had the engine goes back to its normal state. */
    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    /** Leaves full screen in the context's activity; false when no player is in full screen there. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = fullPlayer(context);
        if (full == null) {
            return false;
        }
        full.onBackFullscreen();
        return true;
    }

    private static GSYBaseVideoPlayer fullPlayer(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return null;
        }
        View view = activity.findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        return view instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) view : null;
    }

    /** The player the engine answers to. */
    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    /**
     * Opens the media at url for the player, from position 0. The answer comes on the main thread: onPrepared, or
     * onError when url names no media (no http(s)/rtmp/rtsp/file/content address and no existing file).
     */
    public void prepare(GSYBaseVideoPlayer player, final String url, float speed) {
        releaseMediaPlayer();
        listener = player;
        this.speed = speed;
        final int token = ++generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token != generation || listener == null) {
                    return;
                }
                // Here any http(s), rtmp, rtsp or content address prepares, even an unreachable
                // one, while the library reports an error when opening fails.
                if (isMedia(url)) {
                    prepared = true;
                    listener.onPrepared();
                } else {
                    listener.onError();
                }
            }
        });
    }

    private static boolean isMedia(String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return new File(url).isFile();
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "rtmp":
            case "rtsp":
            case "content":
                return true;
            case "file":
                return new File(Uri.parse(url).getPath()).isFile();
            default:
                return false;
        }
    }

    public void start() {
        if (prepared && !playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
        }
    }

    public void setSpeed(float speed) {
        if (playing) {
            positionMs = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        startedAt = SystemClock.uptimeMillis();
    }

    /** Position in ms. */
    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        // Here the position grows without bound: no media is read, so there is no duration and no
        // completion, which the library reports at the end.
        return positionMs + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    /** Closes the media; the player that had the engine goes back to its normal state. */
    public void releaseMediaPlayer() {
        generation++;
        prepared = false;
        playing = false;
        positionMs = 0;
        GSYBaseVideoPlayer player = listener;
        listener = null;
        if (player != null) {
            player.onVideoReset();
        }
    }
}

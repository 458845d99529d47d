// Stand-in for GSYVideoPlayer's GSYVideoViewBridge (com.shuyu.gsyvideoplayer.video.base, not served by any registry):
// what a player asks of the playback engine.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    void seekTo(long positionMs);

    long getCurrentPosition();
}

// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener, not served by any registry): the
// player's events, each with the url and (title, player).
package com.shuyu.gsyvideoplayer.listener;

/**
 * There are only four events here; the library's interface also declares others, such as
 * onAutoComplete and onEnterFullscreen.
 */
public interface VideoAllCallBack {
    void onClickStartThumb(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}

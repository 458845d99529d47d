// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer.utils, not served by any registry): the player's log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfLog(String message) {
        Log.i("GSYVideoPlayer", message);
    }
}

// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer.utils, not served by any registry).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** The default (texture view) render type, the only one here. */
    private static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}

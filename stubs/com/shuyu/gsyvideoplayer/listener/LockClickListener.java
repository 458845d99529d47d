// Stand-in for GSYVideoPlayer's LockClickListener (com.shuyu.gsyvideoplayer.listener, not served by any registry):
// told when the full-screen lock button locks or unlocks the screen.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}

// Stand-in for ENPlayView (moe.codeest.enviews, bundled with GSYVideoPlayer, not served by any registry): a play/pause
// button. It keeps its state; the original's morphing animation is drawing only and is not rebuilt.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike ENPlayView, which paints the play and pause forms.
 */
public class ENPlayView extends View {
    private int duration;
    private boolean playing;

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Length in ms of the change between the play and the pause form. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Shows the playing form. */
    public void play() {
        playing = true;
        invalidate();
    }

    /** Shows the paused (start) form. */
    public void pause() {
        playing = false;
        invalidate();
    }
}

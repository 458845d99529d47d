package app.core.base.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread Handler whose messages go to the given callback.
 */
public class CallbackHandler extends Handler {

    public CallbackHandler(Handler.Callback callback) {
        // Main looper: callbacks run on the UI thread, whichever thread constructs this.
        super(Looper.getMainLooper(), callback);
    }
}

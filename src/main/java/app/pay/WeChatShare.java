package app.pay;

import android.content.Context;
import android.widget.Toast;

/**
 * WeChat sign-in for the login screen. The WeChat app and its sign-in service are not available here, so a sign-in
 * request ends with a message and nobody is logged in.
 */
public class WeChatShare {
    private static WeChatShare instance;

    public Context context;

    /**
     * Public, so an instance made directly is separate from the one getInstance returns.
     */
    public WeChatShare(Context context) {
        this.context = context;
    }

    public static synchronized WeChatShare getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so no activity is held. Contexts passed on later
            // calls are ignored.
            instance = new WeChatShare(context.getApplicationContext());
        }
        return instance;
    }

    public void sendAuth() {
        Toast.makeText(context, "微信登录失败", Toast.LENGTH_SHORT).show();
    }
}

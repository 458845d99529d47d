package app.pay;

import android.app.Activity;
import android.widget.Toast;

import com.obmetia.course.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import billing.PaymentService;

/**
 * Payment (WeChat Pay, Alipay) and third-party sign-in (QQ, Alipay) for the screens. Payments go to the billing
 * service and end in the pay callback. A third-party sign-in never logs anyone in here: it ends with a message and no
 * auth callback.
 */
public class PayLoginManager {
    private static PayLoginManager instance;

    /**
     * One slot: the last screen to set it receives every payment result.
     */
    public PayCallback payCallback;
    public AuthCallback authCallback;
    public Activity loginActivity;
    public IUiListener qqLoginListener;

    public interface PayCallback {
        void onPaySuccess();

        void onPayFailure();
    }

    public interface AuthCallback {
        void onAuthSuccess(String returnCode, String openId);
    }

    /**
     * Created lazily and synchronized, so two threads never build two instances.
     */
    public static synchronized PayLoginManager getInstance() {
        if (instance == null) {
            instance = new PayLoginManager();
        }
        return instance;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public void payWithWechat(String payData) {
        // PaymentService.pay answers synchronously, so the callback runs on this thread before
        // this method returns.
        onPayResult(PaymentService.pay("wechat", payData));
    }

    public void payWithAlipay(Activity activity, String payData) {
        onPayResult(PaymentService.pay("alipay", payData));
    }

    private void onPayResult(boolean paid) {
        // With no callback set, the result is dropped.
        if (payCallback == null) {
            return;
        }
        if (paid) {
            payCallback.onPaySuccess();
        } else {
            payCallback.onPayFailure();
        }
    }

    public void setAuthCallback(AuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    public Tencent loginQQ(Activity activity) {
        // Kept for the shared listener, which reports to the screen that started the latest login.
        loginActivity = activity;
        Tencent tencent = Tencent.createInstance(activity.getString(R.string.QQ_APPID), activity.getApplicationContext());
        tencent.login(activity, "all", getQqLoginListener());
        return tencent;
    }

    /** Alipay sign-in with the auth info the server signed; the Alipay service is not available here. */
    public void setUserInfo(Activity activity, String authInfo) {
        showMessage(activity, "支付宝登录失败");
    }

    public IUiListener getQqLoginListener() {
        // Created once and reused, so every QQ login reports through the same listener and the
        // current loginActivity.
        if (qqLoginListener == null) {
            qqLoginListener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // No QQ answer can be checked here, so none signs anyone in.
                    showMessage(loginActivity, "QQ登录失败");
                }

                @Override
                public void onError(UiError error) {
                    showMessage(loginActivity, "QQ登录失败");
                }

                @Override
                public void onCancel() {
                    showMessage(loginActivity, "QQ登录已取消");
                }
            };
        }
        return qqLoginListener;
    }

    private static void showMessage(Activity activity, String text) {
        // With a null activity nothing is shown.
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}

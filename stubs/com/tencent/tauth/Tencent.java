// Stand-in for the QQ Open SDK's Tencent (com.tencent.tauth, not served by any registry). The QQ sign-in service and the
// QQ app are not rebuilt: a login ends in the listener's onError, and an activity result ends in onCancel; nobody is
// ever signed in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Asks QQ to sign the user in; returns -1, as the request cannot be sent. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ sign-in is not available (app " + appId + ")"));
        }
        return -1;
    }

    /** Hands a QQ activity result to the listener. No QQ screen was started, so the result is always a cancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Any request code is taken here; the SDK takes only its own.
        if (listener == null) {
            return false;
        }
        listener.onCancel();
        return true;
    }
}

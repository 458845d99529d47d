// Stand-in for Umeng share's UMShareAPI (com.umeng.umsdk:share-core, not served by any registry). No share ever reaches
// another app here (see ShareAction), so no activity result belongs to a share.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Empty here; the library's method forwards results to share callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

// Stand-in for Umeng's analytics core (com.umeng.umsdk:common). The served AAR's classes cannot load on the JVM that
// Robolectric runs (Java 7 class files without stack map frames fail verification), and analytics is a service
// that is not rebuilt: init keeps what it was given and reports nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}

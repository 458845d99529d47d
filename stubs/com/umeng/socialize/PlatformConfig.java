// Stand-in for Umeng share's PlatformConfig (com.umeng.umsdk:share-core, not served by any registry): keeps the keys and
// file-provider authorities set for each platform.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter stores its keys in a private map under a fixed name, and nothing in this stub reads
 * them back.
 */
public class PlatformConfig {
    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin.fileprovider", new String[]{authority});
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("qq", new String[]{appId, appKey});
    }

    public static void setQQFileProvider(String authority) {
        CONFIGS.put("qq.fileprovider", new String[]{authority});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setSinaFileProvider(String authority) {
        CONFIGS.put("sina.fileprovider", new String[]{authority});
    }
}

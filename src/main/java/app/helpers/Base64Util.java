package app.helpers;

import android.util.Base64;

/**
 * Base64Util类用于处理Base64编码和解码的功能。
 */
public class Base64Util {

    /**
     * 将字符串进行Base64编码。
     *
     * @param text 要进行编码的字符串。
     * @return 编码后的字符串。
     */
    public static String encode(String text) {
        // NO_PADDING drops the trailing '=' characters. NO_WRAP is not set, so long output
        // contains line breaks.
        byte[] encodedBytes = Base64.encode(text.getBytes(), Base64.NO_PADDING);
        return new String(encodedBytes);
    }

    /**
     * 将字符串进行Base64解码。
     *
     * @param data 要进行解码的数据（以字符串形式）。
     * @return 解码后的字节数组。
     */
    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_PADDING);
    }
}

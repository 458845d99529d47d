/*
 * Static helpers that read the active network's state and type from ConnectivityManager, find a
 * non-loopback local address, and probe real reachability. Reachability is checked either by
 * opening an HTTP connection to a fixed host or by running the system ping binary and parsing its
 * average round-trip time. getNetworkStatus combines both kinds of check: an active, connected
 * network is then probed with isInternetReachable. As a result it blocks for up to the connect
 * timeout.
 */
package app.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * These are the return codes of getNetworkStatus. STATUS_ERROR also covers a missing service
     * or a missing active network, since both fall through to the end.
     */
    public static int STATUS_OK = 1;
    public static int STATUS_NO_INTERNET = 2;
    public static int STATUS_DISCONNECTED = 3;
    public static int STATUS_ERROR = 4;

    /**
     * Connect timeout in milliseconds for isInternetReachable; only the connect step is limited.
     */
    public static int TIMEOUT_MS = 3000;

    /**
     * 获取网络连接状态
     *
     * @param context 上下文
     * @return 网络连接状态码，包括正常连接、无网络、网络断开
     */
    public static int getNetworkStatus(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // An available, connected network still gets the HTTP probe, so a link with no
                    // route out reports STATUS_NO_INTERNET rather than STATUS_OK.
                    if (networkInfo.isAvailable() && networkInfo.isConnected()) {
                        // 检测是否可以访问网络
                        if (!isInternetReachable()) {
                            return STATUS_NO_INTERNET;
                        }
                        return STATUS_OK;
                    } else {
                        return STATUS_DISCONNECTED;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the service or the active network is null, or when any exception was
        // caught.
        return STATUS_ERROR;
    }

    /**
     * 判断是否是2g网络
     *
     * @param context 上下文
     * @return 是否是2g网络
     */
    public static boolean is2GNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the EDGE, GPRS and CDMA subtypes count; any other subtype, or no active network,
        // gives false.
        if (info != null && (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE ||
                info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS ||
                info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA)) {
            return true;
        }
        return false;
    }

    /**
     * 获取本地IP
     *
     * @return 本地IP
     */
    public static String getLocalIpAddress() {
        String localIp = "";
        try {
            // Each non-loopback address on each interface overwrites localIp. The result is
            // therefore the last one enumerated, which may be an IPv6 address. It is an empty
            // string if there is none or on SocketException.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> ips = networkInterface.getInetAddresses(); ips.hasMoreElements(); ) {
                    InetAddress ipAddress = ips.nextElement();
                    if (!ipAddress.isLoopbackAddress()) {
                        localIp = ipAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return localIp;
    }

    /**
     * 判断当前网络是否可用
     *
     * @return 如果当前网络可用则返回true，否则返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        // This check uses the application context and tests only isAvailable, not isConnected, so
        // an available network that is still connecting counts as available.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                // 获取网络连接信息
                return ni.isAvailable();
            }
            return false;
        }
    }

    /**
     * 判断当前网络类型是否为WiFi
     *
     * @return true：WiFi，false：非WiFi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        // No active network means false; otherwise only TYPE_WIFI returns true, and any other type
        // returns false.
        if (info == null) {
            return false;
        }

        int netType = info.getType();

        return netType == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 判断是否联网
     *
     * @param context 上下文
     * @return true：联网，false：未联网
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the CONNECTED state counts; CONNECTING, SUSPENDED or no active network give false.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * 获取ping延迟
     *
     * @return ping延迟
     */
    public static String getPingDelay() {
        String delay = "";
        try {
            // Sends four echo requests to a fixed host with the device's ping binary and blocks
            // until the output ends.
            Process ping = Runtime.getRuntime().exec("/system/bin/ping -c 4 BAIDU.COM");
            BufferedReader in = new BufferedReader(new InputStreamReader(ping.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // The summary line looks like "rtt min/avg/max/mdev = 10.1/23.4/40.2/5.0 ms". The
                // first "/" at or after index 20 (here 27) precedes the average, and the text up
                // to the next "." is its whole-millisecond part, "23". With no such line, or on
                // IOException, "" is returned.
                if (line.contains("avg")) {
                    int start = line.indexOf("/", 20);
                    int end = line.indexOf(".", start);
                    System.out.println("延迟:" + line.substring(start + 1, end));
                    delay = line.substring(start + 1, end);
                }
            }
            in.close();
            ping.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return delay;
    }

    /**
     * 判断当前网络是否为移动网络
     *
     * @return 当前网络是否为移动网络
     */
    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否可以访问网络
     *
     * @return 是否可以访问网络
     */
    public static boolean isInternetReachable() {
        HttpURLConnection urlConnection = null;
        try {
            // Returns true as soon as connect() succeeds, without reading any response; any
            // IOException, including a timeout or a failed lookup, gives false.
            URL url = new URL("http://www.baidu.com");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(TIMEOUT_MS);
            urlConnection.connect();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // The connection is released on every path, including after the return true.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

}

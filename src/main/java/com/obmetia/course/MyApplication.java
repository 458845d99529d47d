/*
 * Application class that does process-wide setup and keeps session and configuration values in
 * static fields, which other code reads directly or through the getters. A static initializer
 * registers default SmartRefreshLayout header and footer factories when the class loads; onCreate
 * then configures AutoSize, publishes the application context, probes a ROM property, replaces the
 * StrictMode VM policy, creates the ServiceManager and starts Logger. Umeng and Bugly are set up
 * separately through initSdks, which needs appContext and so must run after onCreate. Most session
 * getters read the "user" preference file only while their cached field is empty, decoding some
 * entries and also encrypting the payment and key values, while saveLoginInfo writes token and
 * user id to both places. The remaining helpers show one shared Toast, restart the app, log
 * exceptions and forward calls to the activity at the end of activityStack.
 */
package com.obmetia.course;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.common.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.helpers.PrefsStore;
import lib.app.core.util.RsaCipher;
import app.network.BaseFragment;
import app.network.ServiceManager;
import app.pay.StringUtils;
import app.pay.AppUtils;
import app.util.Logger.InitListener;
import app.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate together with appContext; null before onCreate runs.
     */
    public static MyApplication instance;
    /**
     * 全局上下文对象
     */
    public static Context appContext;
    /**
     * 会话业务数据
     */
    public static String userId = "";
    public static String longitude;
    public static String latitude;
    public static String address;
    /**
     * ServiceManager对象（网络请求服务）
     */
    public static ServiceManager serviceManager;
    public static String userName = "";
    public static long startTime;
    /**
     * With the platform separator "/" this builds the absolute path /mnt/sdcard/HousingEstate,
     * fixed when the class loads.
     */
    public static final String storageDirPath = File.separator + "mnt" + File.separator + "sdcard" + File.separator
            + "HousingEstate";
    public static String feedbackType = "feedback";
    public final static String defaultPageSize = "10";// 每页显示条数
    /**
     * ui页面栈
     */
    public static List<BaseActivity> activityStack;
    /**
     * Activities and fragments opened while no one is logged in. These lists are never created
     * here. Callers must allow for null, as the stack helpers below do.
     */
    public static List<BaseActivity> guestActivities;
    public static List<BaseFragment> guestFragments;
    //保存登陆的用户token全局变量
    public static String token = "";
    public static boolean isFirstRun = true;
    public static boolean isInitialized = false;
    public static boolean isLoggedIn = false;

    public static final String cloudAppKey = "YOUR_COS_APP_KEY";
    public static final String cloudProjectId = "YOUR_COS_BUCKET";
    public static final String cloudRegion = "ap-shanghai"; //所属区域
    public static final String cloudSecretId = "YOUR_COS_SECRET_ID"; //秘钥id
    public final static String cloudSecretKey = "YOUR_COS_SECRET_KEY";
    public final static String cloudSecretKeyAlt = "YOUR_COS_SECRET_KEY";

    static {
        //启用全局默认方案
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called for each refresh layout that has no header of its own; it sets that layout's
            // primary colors first, then returns a plain ClassicsHeader, so the color choice is
            // applied per layout.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局主题颜色
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Footer counterpart of the header factory: it sets no colors, only an icon drawable
            // size of 20 through setDrawableSize.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);//符号大小
            }
        });
    }

    public static String language = "";
    /**
     * 手机rom名称，例如：huawei
     */
    public static String romName = "";
    public static String deviceModel = "";
    public static String authorization;
    public static Locale locale;
    public static final String updateStatusAction = "com.umeng.message.example.action.UPDATE_STATUS";
    public static int retryCount = 0;

    public static String loginGameTicket;
    public static String pcAppId = "";
    public static String pcAppKey = "";
    public static long lastEventTime = 0;
    public static String pcAppSecret = "";
    public static String payAppId = "";
    public static String payAppKey = "";

    public static String shareUrl = "";
    public static boolean isPayEnabled = false;
    public static boolean isUpdating = false;
    public static String appSecret = "";
    public final static String legacyKey = "YOUR_LEGACY_KEY";
    /**
     * 日志输出定义
     */
    public final static String logTag = MyApplication.class.getName();

    /**
     * Toast
     */
    public static int countdownSeconds = 60;
    /**
     * Single shared Toast: showToast creates it once and afterwards only changes its text, so a
     * new message replaces the one on screen instead of queuing behind it.
     */
    public static Toast toast;
    public Handler mainHandler;
    /**
     * Relaunches the app through restartApp for any uncaught throwable, but only on a thread where
     * this object is installed as the handler.
     */
    public Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // 如程序有未捕获的异常，则重新启动本 Android 程序
            restartApp();
        }
    };
    /**
     * 标记是否调试模式
     */
    public static boolean isDebug = false;
    /**
     * 是否初始化SDK
     */
    public static boolean isSdkInited = false;

    /**
     * 保存登录用户的 token 和 user_id
     *
     * @param token
     */
    public static void saveLoginInfo(String token, String customerId) {
        // Each value is stored only when non-empty, preferences first and then the static field,
        // so an empty argument keeps the previous token or id in both places.
        if (StringUtils.isNotEmpty(token)) {
            PrefsStore.putString(appContext, "user", "token", token);
            MyApplication.token = token;
        }


        if (StringUtils.isNotEmpty(customerId)) {
            PrefsStore.putString(appContext, "user", "user_id", customerId);
            MyApplication.userId = customerId;
        }
    }

    /**
     * Bugly 初始化（崩溃上报、升级）
     */

    public static void initBugly() {

        // 获取当前包名
        String packageName = appContext.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        BuglyStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Reporting is enabled only in the process whose name equals the package name; when the
        // name cannot be read and is null, reporting stays enabled.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Beta.upgradeDialogLayoutId = R.layout.update_layout;
        // Beta.upgradeDialogLayoutId is assigned before init so the upgrade dialog uses this app's
        // layout; the false argument is the SDK's debug flag. The log cache after this is 1024 *
        // 30 = 30720 bytes.
        Bugly.init(appContext, appContext.getString(R.string.Bugly_APPID), false, strategy);
        //日志缓存 30KB
        BuglyLog.setCache(1024 * 30);
    }

    /**
     * 友盟初始化及分享平台配置
     *
     */
    public static void initUmeng() {


        // Reads appContext and resource strings, so it only works after onCreate has assigned the
        // context; initSdks is the entry point that calls this and initBugly once.
        UMConfigure.init(appContext, appContext.getString(R.string.UM_APPKEY),
                "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        //微信 appId appSecret
        PlatformConfig.setWeixin(appContext.getString(R.string.WX_APPID), appContext.getString(R.string.WX_SECRET));
        PlatformConfig.setWXFileProvider("${applicationId}.fileprovider");

        //QQ	AppID, AppKey
        PlatformConfig.setQQZone(appContext.getString(R.string.QQ_APPID), appContext.getString(R.string.QQ_SECRET));
        PlatformConfig.setQQFileProvider("${applicationId}.fileprovider");

        //新浪 App Key, App Secret, redirectURL
        PlatformConfig.setSinaWeibo(appContext.getString(R.string.SINA_APPID), appContext.getString(R.string.SINA_SECRET), "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider("${applicationId}.fileprovider");

    }


    /**
     * * Toast关闭方法
     */
    public static void dismissToast() {
        // Only cancels; the Toast object is kept, so the next showToast reuses it instead of
        // creating a new one.
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * 用于配置AutoSize框架，对屏幕进行适配的
     */
    private void configAutoSize() {
        // AutoSize adapts only SP values and the millimetre subunit; dp values are left as the
        // system computes them, and the refresh header and footer rely on the mm unit.
        AutoSizeConfig.getInstance().getUnitsManager()
                //dp转化成px
                .setSupportDP(false)
                //sp转化成px
                .setSupportSP(true)
                //针对毫米表达的
                .setSupportSubunits(Subunits.MM);
    }

    /**
     * Authorization
     */
    public static String getAuthorization() {

        // The value is cached only once it is non-empty; while it stays empty, each call reads and
        // decodes the stored "Authorization" entry again.
        if (StringUtils.isEmpty(authorization)) {
            String encryption = PrefsStore.getString(appContext, "user", "Authorization");
            authorization = AppUtils.decode(encryption);
        }
        return authorization;
    }

    /**
     * 全局 context
     */
    public static Context getAppContext() {
        // Null until onCreate has run.
        return appContext;
    }

    //获取保存的 loginGameTicket
    public static String getLoginGameTicket() {
        // Stored as plain text, unlike the authorization and location entries, so it is returned
        // without a decode step.
        if (StringUtils.isEmpty(loginGameTicket)) {
            loginGameTicket = PrefsStore.getString(appContext, "user", "loginGameTicket");
        }
        return loginGameTicket;
    }

    /**
     * serviceManager
     */
    public static ServiceManager getServiceManager() {
        // Created in onCreate, and left null if any step before initServiceManager in onCreate
        // threw.
        return serviceManager;
    }

    /**
     * 纬度
     */
    public static String getLatitude() {

        if (StringUtils.isEmpty(latitude)) {
            String encryption = PrefsStore.getString(appContext, "user", "Latitude");
            latitude = AppUtils.decode(encryption);
        }
        // Falls back to a fixed coordinate string when nothing is stored. The fallback is then
        // cached in the field, so a value saved later is not read until latitude is cleared.
        if (StringUtils.isEmpty(latitude)) {
            latitude = "31.885135";
        }
        return latitude;
    }

    /**
     * 经度
     */
    public static String getLongitude() {

        if (StringUtils.isEmpty(longitude)) {
            String encryption = PrefsStore.getString(appContext, "user", "Longitude");
            longitude = AppUtils.decode(encryption);
        }
        // Same decode, fallback and caching rule as getLatitude, with its own fixed fallback
        // value.
        if (StringUtils.isEmpty(longitude)) {
            longitude = "117.316937";
        }
        return longitude;
    }

    /**
     * 保存的 pay_appId，经 RSA 公钥处理后返回
     */
    public static String getPayAppId() {

        if (StringUtils.isEmpty(payAppId)) {
            String encryption = PrefsStore.getString(appContext, "user", "pay_appId");
            payAppId = AppUtils.decode(encryption);
            // The decoded preference value is passed to RsaCipher.encrypt with the fixed key
            // string, and that encrypted result, not the decoded value, is cached and returned
            // from then on.
            payAppId = RsaCipher.encrypt("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL", payAppId);
        }
        return payAppId;
    }

    /**
     * 保存的 pay_appKey，经 RSA 公钥处理后返回
     */
    public static String getPayAppKey() {
        if (StringUtils.isEmpty(payAppKey)) {

            String encryption = PrefsStore.getString(appContext, "user", "pay_appKey");

            payAppKey = AppUtils.decode(encryption);
            // Same steps as getPayAppId: decode the "pay_appKey" entry, encrypt it with the same
            // key string, then cache the result.
            payAppKey = RsaCipher.encrypt("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL", payAppKey);
        }
        return payAppKey;
    }

    /**
     * 保存的 pc_appKey，经 RSA 公钥处理后返回
     */
    public static String getPcAppKey() {
        if (StringUtils.isEmpty(pcAppKey)) {

            String encryption = PrefsStore.getString(appContext, "user", "pc_appKey");

            pcAppKey = AppUtils.decode(encryption);
            // Same decode-then-encrypt step, applied to the "pc_appKey" entry and cached in
            // pcAppKey.
            pcAppKey = RsaCipher.encrypt("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL", pcAppKey);
        }
        return pcAppKey;
    }


    /**
     * Reads the "pc_appSecret" entry with the same decode-then-encrypt steps as the other key
     * getters.
     */
    public static String getPcAppSecret() {
        if (StringUtils.isEmpty(pcAppSecret)) {

            String encryption = PrefsStore.getString(appContext, "user", "pc_appSecret");

            pcAppSecret = AppUtils.decode(encryption);
            pcAppSecret = RsaCipher.encrypt("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL", pcAppSecret);
        }
        return pcAppSecret;
    }

    /**
     * Reads the "SECRET" entry and applies the same decode-then-encrypt steps; later calls return
     * the cached result without touching preferences.
     */
    public static String getAppSecret() {
        if (StringUtils.isEmpty(appSecret)) {

            String encryption = PrefsStore.getString(appContext, "user", "SECRET");

            appSecret = AppUtils.decode(encryption);
            appSecret = RsaCipher.encrypt("MIGfMA0GCSnVTJz3OQDHBCMZJ9RPUQYEiCTUyEEwcpZrKZLuQlS8Np5DhebBINSf433HUOuZxdkMiFIVlZf0NuNWw72Rq+vI86mYdv4wPW8jF1Ey4nRdr15uoDLz3pvN+22wt/6CtNlvmw4t++kQ6nMfnLm2H+ME+TaAsLaS0G1mxKwEXTxnzbmrxWN520vzhWBP/u5jlDXa1DJXvkCZMNQL", appSecret);
        }
        return appSecret;
    }

    /**
     * 获取保存的分享地址
     */
    public static String getShareUrl() {

        // Decoded like the location values but with no fallback, so it stays empty and is re-read
        // on each call while nothing is stored.
        if (StringUtils.isEmpty(shareUrl)) {

            String encryption = PrefsStore.getString(appContext, "user", "shareUrl");
            shareUrl = AppUtils.decode(encryption);
        }
        return shareUrl;
    }


    //获取保存的登陆用户token
    public static String getToken() {

        // Same lazy read as getSessionToken. Both fill and return the shared token field, which
        // saveLoginInfo also sets.
        if (StringUtils.isEmpty(token)) {
            token = PrefsStore.getString(appContext, "user", "token");
        }
        //返回改变后的token
        return token;
    }

    public static long getStartTime() {
        // Returns the field as it stands; a long field that was never assigned reads 0.
        return startTime;
    }

    //获取保存的登陆用户token
    public static String getSessionToken() {

        if (StringUtils.isEmpty(token)) {
            token = PrefsStore.getString(appContext, "user", "token");
        }
        //返回改变后的token
        return token;
    }

    /**
     * 返回 user_id
     */
    public static String getLoginUserId() {
        // Reads the "user_id" key that saveLoginInfo writes, but only while the cached id is
        // empty.
        if (StringUtils.isEmpty(userId)) {
            userId = PrefsStore.getString(appContext, "user", "user_id");
        }
        return userId;
    }

    /**
     * 初始化 SDK
     */
    public static void initSdks() {
        if (isSdkInited) {
            return;
        }
        // The flag is set before the SDK calls, so if initUmeng or initBugly throws, later calls
        // still return early and do not retry.
        isSdkInited = true;
        //友盟初始化
        initUmeng();
        //Bugly 初始化
        initBugly();
    }


    //给当前的主线程安排截取
    private void guardMainLooper() {
        // Posts a runnable to the main queue that re-enters Looper.loop(). An Exception thrown
        // while a message is dispatched unwinds only as far as this catch, is logged, and the
        // while loop starts the looper again, so the main thread keeps processing messages.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Exception e) {
                        logException(e);
                    }
                }
            }
        });

        //异常的截取
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            // Replaces the process default handler with one that ignores every throwable that
            // reaches it, so such threads end without a crash dialog or a restart.
            @Override
            public void uncaughtException(Thread t, Throwable e) {
            }
        });
    }

    /**
     * 初始化网络服务管理
     */
    private void initServiceManager() {
        // Needs appContext, which is why onCreate assigns the context before calling this.
        serviceManager = new ServiceManager(appContext);
    }

    @Override
    public void onCreate() {
        // Any failure below is logged rather than allowed to crash startup. Later steps may be
        // skipped, leaving appContext or serviceManager null.
        try {
            super.onCreate();
            // Runs before appContext is assigned; it only touches the AutoSize singleton.
            configAutoSize();
            // Assigned before anything that uses the static context, such as initServiceManager.
            appContext = this;
            instance = this;
            try {
                //读取 EMUI 版本号，判断是否华为系统
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");

                Method getProperty = systemProperties.getDeclaredMethod("get", String.class);

                // SystemProperties.get is static, so the Class object passed as receiver is
                // ignored. For a missing property it returns an empty string, the contains check
                // fails and romName stays empty.
                String version = (String) getProperty.invoke(systemProperties, "ro.build.version.emui");

                if (version.contains("EmotionUI")) {
                    romName = "huawei";
                }
            } catch (Exception e) {
                // Any reflection failure ends here, so onCreate continues with romName unchanged.
                e.printStackTrace();
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            initServiceManager();
            // Started last, so it is skipped whenever any earlier step in the outer try has
            // thrown.
            Logger.init(new InitListener());
        } catch (Exception ex) {
            logException(ex);
        }
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // Only delegates to the base class.
        super.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * 重新打开 MainActivity 并结束当前进程
     */
    public void restartApp() {
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK;
        // CLEAR_TOP removes activities above an existing MainActivity in that task.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The process is killed right after startActivity, so MainActivity comes up in a new
        // process where every static field here starts again from its initial value.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 拼接异常信息
     *
     * @param ex
     */
    public static void reportException(Exception ex) {

        // Reads the first stack frame, so an exception with an empty stack trace throws
        // ArrayIndexOutOfBoundsException here. The escaped \\n puts the two characters backslash
        // and n between the exception and that frame, not a line break.
        String message = "setError: " + ex + "\\n"
                + ex.getStackTrace()[0];
    }

    /**
     * 拼接系统错误信息
     *
     * @param ex 异常对象
     */
    public static void logException(Exception ex) {

        String message = "setError: " + ex + "\\n"
                + ex.getStackTrace()[0];
        // Logs under the tag "MyApplication" with the throwable attached, so logcat prints the
        // whole trace after the one-line summary.
        Log.e("MyApplication", message, ex);
    }

    /**
     * 显示 Toast 消息
     *
     * @param message
     */
    public static void showToast(final String message) {
        try {
            if (toast == null) {
                // Toast.makeText needs a thread that has a Looper, and a usable appContext.
                // Otherwise the exception is caught below and passed to reportException.
                toast = Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT);
            } else {
                // Reusing the one Toast means a new message overwrites the text of one already
                // showing, and the duration is reset to short.
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception ex) {
            reportException(ex);
        }
    }

    /**
     * 读取进程名称
     */
    public static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // /proc/<pid>/cmdline holds NUL-separated arguments with no newline, so readLine
            // returns the whole content. trim then removes the trailing NUL padding, because it
            // strips every leading and trailing char up to U+0020.
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an error; initBugly treats this null as a reason to leave reporting
        // enabled.
        return null;
    }

    /**
     * 通知栈顶 Activity
     *
     * @param message
     * @param status
     * @param offset
     */
    public static void dispatchToTopActivity(String message, int status, int offset) {
        // The top activity is the last list element; a null or empty stack makes the call do
        // nothing.
        if (activityStack != null && activityStack.size() > 0) {
            //取出来最后一个的
            activityStack.get(activityStack.size() - 1).showToast(message, status, offset);
        }
    }

    /**
     * 通知栈顶 Activity
     *
     * @param showLoading
     */
    public static void notifyTopActivity(boolean showLoading) {
        if (activityStack != null && activityStack.size() > 0) {
            // Same top-of-stack rule as dispatchToTopActivity, passing the loading flag to that
            // activity.
            activityStack.get(activityStack.size() - 1).showLoading(showLoading);
        }
    }


    /**
     * Empty body, so calling it has no effect.
     */
    public static void setUpEvent(Context ctx, int eventCode) {
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void handleEvent(int eventType, int eventValue) {
    }
}

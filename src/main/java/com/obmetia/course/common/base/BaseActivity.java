/*
 * Base class for the app's screens. Laying out a screen with setContentView(int) binds its views,
 * registers it in MyApplication's shared activity lists, attaches a presenter and runs a fixed
 * chain of init hooks, held back behind a privacy-consent dialog until the user accepts. The
 * lifecycle callbacks forward to overridable hooks named onStart2, onResume2 and so on, and report
 * any exception instead of letting it escape. It also supplies default ApiCallback behaviour:
 * loading and toast display (moved onto the handler when called off its looper), login data kept
 * in the "user" preferences, payment, sharing, download-service intents and the customer-service
 * QR dialog. State shared with other screens lives in MyApplication: activityStack,
 * guestActivities, the cached authorization and the isUpdating flag.
 */
package com.obmetia.course.common.base;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.activity.CheckPhoneActivity;
import com.obmetia.course.activity.HomeClassifyActivity;
import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.activity.SinglePageActivity;
import com.obmetia.course.bean.BaseDataBean;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.DownloadBean;
import com.obmetia.course.bean.LoginBean;
import com.obmetia.course.bean.OtherLoginBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.bean.SinglePageBean;
import com.obmetia.course.download.DownLoadService;
import com.obmetia.course.utils.base.FileUtil;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.core.base.handler.CallbackHandler;
import app.core.base.util.ActivityUtils;
import app.helpers.PrefsStore;
import app.download.DownloadConstants;
import app.network.ApiCallback;
import app.network.LoadingDialog;
import app.pay.AppUtils;
import app.pay.PayLoginManager;
import app.pay.StringUtils;
import app.dialog.PersonalInfoDialog;
import app.dialog.ServiceQrDialog;
import app.dialog.ShareDialog;
import app.dialog.confirm.ConfirmDialog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Subclasses must set their layout through setContentView(int): only that overload binds views,
 * registers the activity and runs the init chain, while setContentView(View) just delegates to the
 * framework.
 */
public abstract class BaseActivity<T extends BasePresenter, V extends ApiCallback>
        extends AppCompatActivity implements ApiCallback,
        PayLoginManager.PayCallback, ServiceQrDialog.OnServiceCommitListener, ShareDialog.OnShareActionListener {
    public static final String TAG = BaseActivity.class.getSimpleName();
    public T presenter;
    /**
     * Set by kfClick and cleared by onBaseData, so base data that arrives for any other reason
     * does not open the QR dialog.
     */
    public boolean pendingServiceDialog;
    /**
     * Tag of the last prepareConfirmDialog call; setContentView(int) starts it at -1.
     */
    public int lastDialogType;
    public ConfirmDialog confirmDialog;
    public LoadingDialog loadingDialog;
    public Unbinder unbinder;
    public Context context;
    /**
     * Created lazily by addDisposable; disposeAll disposes it and resets it to null, so a later
     * add starts a fresh container.
     */
    public CompositeDisposable disposables;
    public static final int STATUS_BAR_ALPHA = 0;
    /**
     * One Toast is reused by showToast, which gives it a new view on every call.
     */
    public Toast toast;
    /**
     * The four share fields are filled by showShareDialog and read later, when the user picks a
     * target in onShareClickListener.
     */
    public String shareUrl;
    public String shareDesc;
    public String shareTitle;
    public String shareImage;
    public ShareDialog shareDialog;
    public ServiceQrDialog serviceQrDialog;
    /**
     * While true, getResources skips the AutoSize density conversion; setAutoSizeStopped(true)
     * sets it and restoreAutoSize clears it.
     */
    public boolean autoSizeStopped;

    // 消息回调句柄
    public static CallbackHandler getHandler(BaseActivity activity) {
        return activity.handler;
    }

    /**
     * Message 11 carries a Boolean for showLoading and message 12 a String for showToast; a payload
     * of another type throws a ClassCastException, which is logged, not rethrown.
     */
    public CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 11:
                        showLoading((Boolean) msg.obj);
                        break;
                    case 12:
                        showToast((String) msg.obj);
                        break;
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            // A Handler.Callback that returns false lets the handler run its own handleMessage
            // after this one.
            return false;
        }
    });

    /**
     * filterDeniedPermissions never puts this permission in the request list, even when it is not
     * granted.
     */
    public static String backgroundLocationPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION;

    /**
     * Calls checkSelfPermission and shouldShowRequestPermissionRationale by reflection and keeps
     * each permission that is not granted or that reports a rationale. Below API 23, or with a
     * target SDK below 23, the list stays empty. A reflection failure ends the loop and returns
     * whatever was collected before it.
     */
    private List<String> filterDeniedPermissions(String... permissions) {
        List<String> deniedPermissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                for (String permission : permissions) {
                    // getMethod searches public methods of the runtime class, so it finds the ones
                    // the subclass inherits from Activity.
                    Method checkSelfMethod = getClass().getMethod("checkSelfPermission", String.class);
                    Method shouldShowRequestPermissionRationaleMethod = getClass().getMethod("shouldShowRequestPermissionRationale",
                            String.class);
                    if ((Integer) checkSelfMethod.invoke(this, permission) != PackageManager.PERMISSION_GRANTED
                            || (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, permission)) {
                        if (!backgroundLocationPermission.equals(permission)) {
                            deniedPermissionList.add(permission);
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
        }
        return deniedPermissionList;
    }

    /**
     * Returns true when there is nothing to ask for (all granted, an old platform, or no
     * arguments) and false when a system request has been started or reflection failed. For
     * example, with both storage permissions granted the list is empty and the result is true.
     */
    public boolean requestPermissions(String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissionList = filterDeniedPermissions(permissions);
                if (needRequestPermissionList != null &&
                        needRequestPermissionList.size() > 0) {
                    // The lookup uses the (String[], int) signature, so it reaches the framework's
                    // requestPermissions rather than this varargs overload; the request is sent
                    // with code 0.
                    Method requestPermissionsMethod = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});
                    requestPermissionsMethod.invoke(this,
                            needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]),
                            0);
                    // False tells the caller to stop now; the user has to repeat the action once
                    // the permission is granted.
                    return false;

                }
            }
        } catch (Throwable ignore) {
            return false;
        }
        return true;
    }

    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Returns true at once on platforms without runtime permissions; otherwise it checks and, if
     * needed, asks for both storage permissions.
     */
    private boolean requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            //需要检测
            return requestPermissions(storagePermissions);
        }
        return true;
    }

    /**
     * Checks through ContextCompat with no reflection and, unlike filterDeniedPermissions, does
     * not exempt background location; an empty array returns true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * 初始化presenter;
     * 若不需要使用则通过返回null的方式初始化，但不可删除此方法的重写！
     */
    abstract public T createPresenter();

    /**
     * Hook called from onDestroy before disposables, the confirm dialog and the view binding are
     * released; onDestroy2 runs after unbinding but before the presenter is detached.
     */
    public void onDestroy1() throws Exception {
    }

    /**
     * A successful share shows a toast; an error is only logged, and start and cancel do nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            if (throwable != null) {
                String message = "throw:" + throwable.getMessage();
                Log.e(TAG, message);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
        }
    };

    /**
     * Called from onResume2. If this activity had paused AutoSize, it clears its own flag and
     * restarts the global AutoSize config through the newest stacked activity, then applies the
     * density again.
     */
    public void restoreAutoSize() {
        if (autoSizeStopped) {
            autoSizeStopped = false;
            // The last entry of activityStack is the most recently laid-out activity;
            // setAutoSizeStopped(false) only restarts the config and leaves that activity's flag
            // as it is.
            MyApplication.activityStack.get(MyApplication.activityStack.size() - 1)
                    .setAutoSizeStopped(false);
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Views are bound first, so that every later hook sees bound fields, and context is set before
     * the presenter or the init hooks use it. An exception at any step skips the remaining steps
     * and is logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        try {
            unbinder = ButterKnife.bind(this);
            context = this;
            lastDialogType = -1;
            setupActivity();
            if (MyApplication.activityStack == null) {
                MyApplication.activityStack = new ArrayList<BaseActivity>();
            }
            // Every activity laid out here is pushed onto the shared stack; closeActivity or
            // onDestroy takes it off again.
            MyApplication.activityStack.add(this);
            if (MyApplication.guestActivities == null) {
                MyApplication.guestActivities = new ArrayList<BaseActivity>();
            }
            // Activities opened with no session token are also noted in guestActivities.
            if (StringUtils.isBlank(MyApplication.getSessionToken())) {
                MyApplication.guestActivities.add(this);
            }
            // The presenter is attached before the init hooks run, so those hooks can already
            // start requests through it.
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
            initParams();
            initExtras();
            initViews();
            initListener();
            initEvent();
            // When checkGuide returns false, the consent dialog is showing, and init and afterInit
            // run later from its accept button.
            if (checkGuide()) {
                init();
                afterInit();
            }
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    /**
     * AutoSize applies the global density again on every main-thread call unless stopped; calls
     * from other threads return the resources without converting.
     */
    @Override
    public Resources getResources() {
        if (!autoSizeStopped && Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    /**
     * stop(this) pauses AutoSize for this activity only. Passing false only restarts the config
     * and does not reset autoSizeStopped; restoreAutoSize does that.
     */
    public void setAutoSizeStopped(boolean stopped) {
        if (stopped) {
            autoSizeStopped = true;
            AutoSizeConfig.getInstance().stop(this);
        } else {
            AutoSizeConfig.getInstance().restart();
        }
    }

    public void setupActivity() {
        ActivityUtils.setup(this, STATUS_BAR_ALPHA, null);
    }

    /**
     * The dialog is created on first use, but not while the activity is finishing; in that case,
     * if no dialog exists yet, nothing is shown.
     */
    public void showLoading() {
        if (loadingDialog == null && !isFinishing()) {
            loadingDialog = new LoadingDialog(this,
                    R.style.ActionSheetDialogStyle);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Empty hook; the loading dialog is closed by hideLoading.
     */
    public void dismissLoading() {
    }

    /**
     * setContentView(int) calls these hooks in this order: initParams, initExtras, initViews,
     * initListener, initEvent, then init and afterInit once checkGuide passes.
     */
    public void initParams() throws Exception {
    }

    public void initExtras() throws Exception {
    }

    public void initViews() {
    }

    public void initListener() throws Exception {
    }

    public void initEvent() throws Exception {
    }

    public void afterInit() throws Exception {
    }

    /**
     * Called by onResume2 when MyApplication.isUpdating was set, and by onPaySuccess.
     */
    public void refreshData() {
    }

    /**
     * 初始化数据
     */
    public void init() throws Exception {
        // Subclasses that override init without calling super skip initData.
        initData();
    }

    /**
     * 初始化数据
     */
    public void initData() throws Exception {
    }

    /**
     * Closes every activity on the shared stack, this one too when it is registered, then clears
     * whatever entries are left.
     */
    public void finishAllActivities() {
        if (MyApplication.activityStack == null) {
            return;
        }
        // closeActivity removes each activity from the stack, so iterate over a copy
        List<BaseActivity> activities = new ArrayList<BaseActivity>(MyApplication.activityStack);
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) != null) {
                activities.get(i).closeActivity();
            }
        }
        MyApplication.activityStack.clear();
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Called from onDestroy; it cancels every subscription added through addDisposable.
     */
    public void disposeAll() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * The same pattern holds for each lifecycle override here: the framework call runs first, then
     * the matching "2" hook, and an exception from the hook is reported instead of thrown.
     */
    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
        try {
            onStart2();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.cancel();
        }
    }

    /**
     * Reuses the current dialog while the tag stays the same. For example, tag 1 followed by tag 1
     * keeps the same dialog, while tag 1 followed by tag 2 cancels the old dialog and builds a new
     * one. Callers then configure confirmDialog themselves.
     */
    public void prepareConfirmDialog(int tag) {
        if (lastDialogType != tag || confirmDialog == null) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.cancel();
            }
            confirmDialog = null;
            confirmDialog = new ConfirmDialog(this,
                    R.style.MyDialog);
        }
        lastDialogType = tag;
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Clears the handler before finishing, so that queued toast or loading messages are not
     * delivered to a closing screen, then removes the activity from both shared lists.
     */
    public void closeActivity() {
        try {
            clearHandler();
            finish();
            if (MyApplication.activityStack != null &&
                    MyApplication.activityStack.size() > 0 &&
                    MyApplication.activityStack.contains(this)) {
                MyApplication.activityStack.remove(this);
            }
            if (MyApplication.guestActivities != null &&
                    MyApplication.guestActivities.size() > 0 &&
                    MyApplication.guestActivities.contains(this)) {
                MyApplication.guestActivities.remove(this);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    /**
     * A null token removes every pending callback and message, whatever its code.
     */
    public void clearHandler() throws Exception {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns "0" when the stored coin value equals the R.string.nothing text; otherwise it
     * returns the stored string as read.
     */
    public String getLearnCoin() {
        String learnCoin = PrefsStore.getString(context, "user", "learn_coin");
        return AppUtils.nullToEmpty(learnCoin).equals(getString(R.string.nothing)) ? "0" : learnCoin;
    }

    public void onStart2() throws Exception {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            onResume2();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    /**
     * Subclasses that override this must call super to keep the AutoSize restore and the refresh.
     * isUpdating is one-shot: the first BaseActivity to resume clears it and refreshes, and any
     * other screen resumed later does not.
     */
    public void onResume2() throws Exception {
        restoreAutoSize();
        if (MyApplication.isUpdating) {
            MyApplication.isUpdating = false;
            refreshData();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            onRestart2();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public void onRestart2() throws Exception {
    }

    public void onPause2() throws Exception {
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            onPause2();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public void onStop2() throws Exception {
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            onStop2();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    /**
     * Removing the support-library fragment key keeps the recreated activity from restoring
     * fragments out of the saved bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            bundle.remove("android:support:fragments");
        }
    }

    /**
     * Every screen except MainActivity closes through closeActivity on back, so the shared lists
     * stay current. Back is consumed in both cases, so the default back handling never runs for
     * these activities.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                if (!(this instanceof MainActivity)) {
                    closeActivity();
                }
                return true;
            } catch (final Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes the activity from the shared lists even when it ends without closeActivity, then
     * runs the destroy hooks and releases disposables, the dialog, the view binding and the
     * presenter, in that order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // An activity destroyed without closeActivity (e.g. on rotation) leaves the stacks here.
            if (MyApplication.activityStack != null) {
                MyApplication.activityStack.remove(this);
            }
            if (MyApplication.guestActivities != null) {
                MyApplication.guestActivities.remove(this);
            }
            onDestroy1();
            disposeAll();
            if (confirmDialog != null) {
                confirmDialog.cancel();
                confirmDialog = null;
            }
            if (unbinder != null) {
                unbinder.unbind();
            }
            onDestroy2();
            if (presenter != null) {
                presenter.detachView();
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public void onDestroy2() throws Exception {
    }

    /**
     * Goes through the overridden getResources, so the AutoSize density is applied first.
     */
    public int getColorValue(int colorId) {
        return getResources().getColor(colorId);
    }

    /**
     * Carries only String extras; a null or empty map starts the activity with none.
     */
    public void startActivityWithExtras(Class aClass, Map<String, String> extras) {
        Intent intent = new Intent(this, aClass);
        if (extras != null && extras.size() > 0) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                intent.putExtra(key, extras.get(key));
            }
        }
        startActivity(intent);
    }

    /**
     * Returns true when the caller is on the main thread and should act directly. Otherwise it
     * posts msg to handler and returns false so the caller stops, and the handler's callback
     * repeats the call.
     */
    private boolean postToHandler(Message msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.sendMessage(msg);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Asks for storage so the QR image can be saved later, marks the dialog as wanted and requests
     * base data; onBaseData then shows the dialog. The subclass's createPresenter must have
     * returned a presenter.
     */
    public void kfClick() {
        requestStoragePermissions();
        pendingServiceDialog = true;
        presenter.loadBaseData();
    }

    /**
     * 加载网络图片或资源文件图片
     */
    public void loadImage(String path, ImageView view) {
        if (view == null) {
            return;
        }
        if (path != null && path.length() > 6 && !path.substring(0, 5).contains("http")) {
            path = "file://" + path;
        }
        Glide.with(context)
                .load(AppUtils.nullToEmpty(path))
                .into(view);
    }

    /**
     * Type 2 pays with WeChat and type 1 with Alipay; other values do nothing. The screen that pays
     * takes the pay result.
     */
    public void startPay(String payData, int type) {
        if (PayLoginManager.getInstance().getPayCallback() != this) {
            PayLoginManager.getInstance().setPayCallback(this);
        }
        if (type == 2) {
            PayLoginManager.getInstance().payWithWechat(payData);
        } else if (type == 1) {
            PayLoginManager.getInstance().payWithAlipay(this, payData);
        }
    }

    /**
     * Starts only when the storage permissions are already granted; otherwise the system request
     * is shown and the download must be started again. Stop and delete send the same bean and
     * extra key without a permission check.
     */
    public void startDownload(DownloadBean downloadBean) {
        if (!requestStoragePermissions()) {
            return;
        }
        Intent intent = new Intent(this, DownLoadService.class);
        intent.setAction(DownLoadService.ACTION_START);
        intent.putExtra("downloadBean", downloadBean);
        startService(intent);
    }

    public void stopDownload(DownloadBean downloadBean) {
        Intent intent = new Intent(this, DownLoadService.class);
        intent.setAction(DownLoadService.ACTION_STOP);
        intent.putExtra("downloadBean", downloadBean);
        startService(intent);
    }

    public void deleteDownload(DownloadBean downloadBean) {
        Intent intent = new Intent(this, DownLoadService.class);
        intent.setAction(DownLoadService.ACTION_DELETE);
        intent.putExtra("downloadBean", downloadBean);
        startService(intent);
    }

    /**
     * SinglePageActivity always passes, so the agreement pages opened from the consent dialog can
     * load. A stored is_guide equal to R.string.one initialises the SDKs and passes; any other
     * value shows a dialog that cannot be cancelled and returns false.
     */
    public boolean checkGuide() {
        if (this instanceof SinglePageActivity) {
            return true;
        }
        String guideFlag = PrefsStore.getString(context, "user", "is_guide");
        if (getString(R.string.one).equals(guideFlag)) {
            MyApplication.initSdks();
            return true;
        }
        final PersonalInfoDialog dialog = new PersonalInfoDialog(this);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Declining closes every stacked screen and this one, so the app leaves
                    // without running init.
                    case R.id.text_cancel:
                        finishAllActivities();
                        closeActivity();
                        break;
                    // Accepting stores the flag, so later launches skip the dialog, then runs the
                    // SDK setup and the init steps that setContentView skipped.
                    case R.id.text_sure:
                        dialog.dismiss();
                        PrefsStore.putString(context, "user", "is_guide", getString(R.string.one));
                        try {
                            MyApplication.initSdks();
                            init();
                            afterInit();
                        } catch (Exception e) {
                            MyApplication.logException(e);
                        }
                        break;
                    case R.id.text_userProtocol:
                        startActivity(new Intent(context, SinglePageActivity.class)
                                .putExtra("type", getString(R.string.singlePage_type1))
                                .putExtra("title", getString(R.string.service_ag)));
                        break;
                    case R.id.text_privacyPolicy:
                        startActivity(new Intent(context, SinglePageActivity.class)
                                .putExtra("type", getString(R.string.singlePage_type2))
                                .putExtra("title", getString(R.string.service_pri)));
                        break;
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return false;
    }

    /**
     * The result is inverted: true means there is no login. It shows a toast, and the caller is
     * expected to stop.
     */
    public boolean checkLogin() {
        if (StringUtils.isBlank(MyApplication.getAuthorization())) {
            showToast(getString(R.string.error_notLogin), 0, 0);
            return true;
        }
        return false;
    }

    /**
     * Sets the empty view only when the adapter holds no data at call time; a blank hint is
     * replaced by the common default text.
     */
    public void showEmptyView(final BaseQuickAdapter adapter, String hint) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView textView = view.findViewById(R.id.nothing_tv);
            if (StringUtils.isBlank(hint)) {
                hint = getString(R.string.nothing_common);
            }
            textView.setText(hint);
            adapter.setEmptyView(view);
        }
    }

    /**
     * The dialog is built once, with the service code from the first response that arrives after
     * kfClick; later clicks show that same dialog again.
     */
    @Override
    public void onBaseData(final BaseDataBean base) {
        if (pendingServiceDialog) {
            pendingServiceDialog = false;
            if (serviceQrDialog == null) {
                serviceQrDialog = new ServiceQrDialog(context);
                serviceQrDialog.setServiceDialogClickListener(this);
                serviceQrDialog.setContent(base.getKefu_code());
            }
            serviceQrDialog.show();
        }
    }

    /**
     * Logs the user in only when no session token exists yet and the response carries user info.
     */
    @Override
    public void onOtherLogin(OtherLoginBean login) {
        LoginBean loginBean = login.getUserinfo();
        if (StringUtils.isBlank(MyApplication.getSessionToken()) && loginBean != null) {
            onLoginSuccess(loginBean);
        }
    }

    /**
     * Closes every stacked screen, stores the profile and token under "user", then opens
     * HomeClassifyActivity and closes this one.
     */
    public void onLoginSuccess(LoginBean data) {
        finishAllActivities();
        // 保存用户信息到preference
        PrefsStore.putString(context, "user", "mobile", AppUtils.nullToEmpty(data.getMobile()));
        PrefsStore.putString(context, "user", "avatar", AppUtils.nullToEmpty(data.getAvatar()));
        PrefsStore.putString(context, "user", "nickname", AppUtils.nullToEmpty(data.getNickname()));
        PrefsStore.putString(context, "user", "Authorization", AppUtils.nullToEmpty(data.getToken()));
        // getAuthorization caches the token: drop the cached one so the new login's token is read
        MyApplication.authorization = null;
        startActivityWithExtras(HomeClassifyActivity.class, null);
        closeActivity();
    }

    /**
     * Drops the stored login (the Authorization saved by onLoginSuccess), so checkLogin fails again.
     */
    public void clearLoginInfo() {
        PrefsStore.putString(context, "user", "Authorization", "");
        MyApplication.authorization = "";
    }

    @Override
    public void onOtherLoginUnbound(String code, String msg, String platformId) {
        startActivity(new Intent(context, CheckPhoneActivity.class)
                .putExtra("name", getString(R.string.checkPhone_binding_title))
                .putExtra("platform_id", platformId));
    }

    /**
     * Each user gets their own download table name; for example, user id 42 gives "thread_info42".
     */
    @Override
    public void onUserInfo(UserInfoBean user) {
        PrefsStore.putString(context, "user", "mobile", AppUtils.nullToEmpty(user.getMobile()));
        PrefsStore.putString(context, "user", "user_id", String.valueOf(user.getUser_id()));
        PrefsStore.putString(context, "user", "avatar", AppUtils.nullToEmpty(user.getAvatar()));
        PrefsStore.putString(context, "user", "nickname", AppUtils.nullToEmpty(user.getRealname()));
        PrefsStore.putString(context, "user", "QQ", AppUtils.nullToEmpty(user.getQq_code()));
        PrefsStore.putString(context, "user", "learn_coin", AppUtils.nullToEmpty(user.getLearn_coin()));
        DownloadConstants.TABLE_NAME = "thread_info" + user.getUser_id();
    }

    @Override
    public void onEmpty(EmptyBean bean) {
    }

    @Override
    public void onSinglePage(final SinglePageBean single) {
    }

    @Override
    public void onCreateOrder(CreateOrderBean order) {
    }

    @Override
    public void onPayOrder(final PayOrderBean pay) {
    }

    public void onTextResult(String text) {
    }

    /**
     * Each call creates a new ShareDialog and replaces the stored share content.
     */
    public void showShareDialog(String url, String title, String desc, String image) {
        this.shareUrl = url;
        this.shareTitle = title;
        this.shareDesc = desc;
        this.shareImage = image;
        shareDialog = new ShareDialog(context);
        shareDialog.setShareDialogClick(this);
        shareDialog.show();
    }

    /**
     * Positions 0 to 3 map to WeChat chat, WeChat Moments, QQ and Sina Weibo; position 4 copies
     * the URL to the clipboard with a toast and returns without sharing.
     */
    @Override
    public void onShareClickListener(int position) {
        try {
            SHARE_MEDIA platform = null;
            if (position == 0) {
                platform = SHARE_MEDIA.WEIXIN;
            } else if (position == 1) {
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (position == 2) {
                platform = SHARE_MEDIA.QQ;
            } else if (position == 3) {
                platform = SHARE_MEDIA.SINA;
            } else if (position == 4) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(shareUrl);
                showToast(getString(R.string.copy_hint), 0, 0);
                return;
            }
            UMWeb umWeb = new UMWeb(shareUrl);
            umWeb.setTitle(shareTitle);
            umWeb.setThumb(new UMImage(this, shareImage));
            umWeb.setDescription(shareDesc);
            new ShareAction(this)
                    .withMedia(umWeb)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    /**
     * A blank message is ignored. Every call inflates a fresh layout into the reused Toast and
     * sets its box to 414 mm in AutoSize units, so its width follows screen scaling.
     */
    @Override
    public void showToast(String msg, int status, int yOffset) {
        if (StringUtils.isBlank(msg)) {
            return;
        }
        if (toast == null) {
            toast = new Toast(context);
        }
        // yOffset is a vertical offset in mm; a value of 0 centres the toast.
        toast.setGravity(Gravity.CENTER, 0, AutoSizeUtils.mm2px(context, yOffset));
        View view = LayoutInflater.from(context)
                .inflate(R.layout.toast_common, null);
        TextView tvToast = view.findViewById(R.id.toast_tv);
        LinearLayout llToast = view.findViewById(R.id.toast_ll);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = AutoSizeUtils.mm2px(context, 414);
        llToast.setLayoutParams(params);
        tvToast.setText(msg);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onFailure(String code, String msg) {
    }

    /**
     * When called off the main thread, it goes through message 11 so the dialog is touched only
     * from the handler.
     */
    @Override
    public void showLoading(boolean showLoading) {
        Message msg = Message.obtain();
        msg.what = 11;
        msg.obj = showLoading;
        if (!postToHandler(msg)) {
            return;
        }
        if (showLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, 0, 0);
    }

    @Override
    public void onFinish() {
    }

    /**
     * A successful payment reloads the screen's data through refreshData.
     */
    @Override
    public void onPaySuccess() {
        refreshData();
    }

    @Override
    public void onPayFailure() {
    }

    /**
     * Writes the QR bitmap as a JPEG of quality 100 with a random UUID name into the image
     * directory on a worker thread, then asks the media scanner to index it so galleries show it.
     * The success toast is sent as message 12, because a toast cannot be shown from this thread;
     * on an IOException the error is only logged and no toast appears.
     */
    @Override
    public void onServiceCommitClick(Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String fileName = UUID.randomUUID().toString();
                    File file = new File(FileUtil.getImageDir() + fileName + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    }
                    Uri uri = Uri.fromFile(file);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    Message message = Message.obtain();
                    message.what = 12;
                    message.obj = getString(R.string.save_succ);
                    getHandler(BaseActivity.this).sendMessage(message);
                } catch (IOException e) {
                    MyApplication.logException(e);
                }
            }
        }).start();
    }

    @Override
    public void onDownClickListener() {

    }

    @Override
    public void onDialogReady(ShareDialog dialog) {

    }
}

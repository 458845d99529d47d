/*
 * Runs the settings screen. After ButterKnife binds the views in onCreate, init fills the title,
 * the version name and the cache size, and onClick sends each bound row to another screen, a
 * confirm dialog or an update check. The clear-cache and logout dialogs share one confirmDialog
 * instance, which is created on first use and set up again on every show. The confirm button of
 * the logout dialog, onLogoutSuccess, and onLogoutFailure for an authentication failure all lead
 * to performLogout. performLogout stops downloads, wipes app data except the "is_guide"
 * preference, clears the in-memory authorization, opens LoginActivity and closes this screen.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.download.DownLoadService;
import com.obmetia.course.presenter.SettingPresenter;
import com.tencent.bugly.beta.Beta;

import shared.modules.base.cache.CacheUtils;
import app.helpers.ClickUtils;
import app.helpers.PrefsStore;
import app.download.DownloadConstants;
import app.view.SettingView;
import app.dialog.confirm.ConfirmDialog;

/**
 * 设置界面。
 */
public class SettingActivity extends BaseActivity<SettingPresenter<SettingView>,SettingView> implements SettingView {


	@BindView(R.id.statusBarView)
	public StatusBarView mStatusBarView;
	@BindView(R.id.cancel_tv)
	public TextView mCancelTv;
	@BindView(R.id.back_img)
	public ImageView mBackImg;
	@BindView(R.id.toolbar_title)
	public TextView mToolbarTitle;
	@BindView(R.id.nodeDesc)
	public TextView mNodeDesc;
	@BindView(R.id.one_img)
	public ImageView mOneImg;
	@BindView(R.id.two_img)
	public ImageView mTwoImg;
	@BindView(R.id.click_tv)
	public TextView mClickTv;
	@BindView(R.id.view1)
	public View mView1;
	@BindView(R.id.person_ll)
	public LinearLayout mPersonLl;
	@BindView(R.id.changePs_ll)
	public LinearLayout mChangePsLl;
	@BindView(R.id.cache_tv)
	public TextView mCacheTv;
	@BindView(R.id.clearCache_ll)
	public LinearLayout mClearCacheLl;
	@BindView(R.id.serve_ll)
	public LinearLayout mServeLl;
	@BindView(R.id.version_tv)
	public TextView mVersionTv;
	@BindView(R.id.update_ll)
	public LinearLayout mUpdateLl;
	@BindView(R.id.exit_tv)
	public TextView mExitTv;
    @BindView(R.id.title_ll)
    public RelativeLayout title_ll;

	/**
	 * Version name read from the PackageManager in init and shown in mVersionTv.
	 */
	public String appVersion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Must follow setContentView so the ids exist in the layout; this fills the @BindView
		// fields and wires the @OnClick ids to onClick.
		ButterKnife.bind(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 重写来实现activity的初始化
	 */
	@Override
	public void init() throws Exception {
		super.init();

		mToolbarTitle.setText(getString(R.string.setting_title));
		mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		title_ll.setBackgroundColor(getResources().getColor(R.color.white));


		// getVersionName throws if the package lookup fails; init declares throws Exception, so
		// the error leaves init before the cache size is set.
		appVersion = getVersionName();
		mVersionTv.setText(appVersion);//版本文本
		// This same label text is appended to the clear-cache dialog message, so the dialog shows
		// the size computed here.
		mCacheTv.setText( CacheUtils.getCacheSize(context));//缓存数据文本

	}

	@Override
	public SettingPresenter<SettingView> createPresenter() {
		return new SettingPresenter<>();
	}

	/**
	 * 按钮点击事件监听。
	 * @param view
	 */
	@OnClick({R.id.back_img, R.id.person_ll, R.id.changePs_ll, R.id.clearCache_ll, R.id.serve_ll, R.id.update_ll, R.id.exit_tv,R.id.privacy_ll})
	public void onClick(View view) {

		// When ClickUtils.isDoubleClick() reports true, the click is dropped before any branch
		// runs; the binding's debouncing listener filters clicks as well.
		if (ClickUtils.isDoubleClick()){return;}

		switch (view.getId()) {
			case R.id.back_img:
				//关闭当前页面，返回上个页面
				closeActivity();//销毁自己
				break;

			//account information
			case R.id.person_ll:
				startActivityWithExtras(PersonSettingActivity.class,null );
				break;

			//update password
			case R.id.changePs_ll:
				startActivityWithExtras(ChangePsActivity.class,null );
				break;

			//clean cache
			case R.id.clearCache_ll:
				showClearCacheDialog();
				break;

			//service agreement
			case R.id.serve_ll:
				// SinglePageActivity reads the "type" and "title" extras, and singlePage_type1
				// makes its onBaseData load the user agreement field.
				startActivity(new Intent(context, SinglePageActivity.class).putExtra("type",getString(R.string.singlePage_type1)).putExtra("title",getString(R.string.service_ag)));
				break;

			//privacy agreement
			case R.id.privacy_ll:
				// singlePage_type2 makes SinglePageActivity load the user policy field.
				startActivity(new Intent(context, SinglePageActivity.class).putExtra("type",getString(R.string.singlePage_type2)).putExtra("title",getString(R.string.service_pri)));
				break;

			//update the latest version
			case R.id.update_ll:
				checkUpdate();
				break;

			//logout
			case R.id.exit_tv:
				showLogoutDialog();
				break;
		}
	}


	public ConfirmDialog showClearCacheDialog() {
		 lastDialogType = -1;
		// The same dialog object also serves the logout dialog, so every text, style and confirm
		// listener is set again here on each call.
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(this, R.style.MyDialog);
		}
		// show() comes before the setters, so the texts and styles are applied to a dialog that is
		// already on screen.
		confirmDialog.show();
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setTextStyles(26f, R.color.login_dialog_title, 0, 22f, R.color.login_dialog_otherTitle, 0);
		confirmDialog.setTitleText(getString(R.string.setting_cachehint_title));
		confirmDialog.setContentText(getString(R.string.setting_cachehint_content)+mCacheTv.getText());
		confirmDialog.getConfirmView().setText(getString(R.string.confirm));
		confirmDialog.getCancelView().setText(getString(R.string.cancel));
		confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				confirmDialog.dismiss();
				CacheUtils.clearCache(context);
				// The label is set to "0K" directly instead of calling CacheUtils.getCacheSize
				// again.
				mCacheTv.setText("0K");
			}

		});

		return confirmDialog;
	}

	public ConfirmDialog showLogoutDialog() {
		 lastDialogType = -1;
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(this, R.style.MyDialog);
		}
		confirmDialog.show();
		confirmDialog.setCanceledOnTouchOutside(false);
		// Uses a larger title than the cache dialog and passes View.GONE as the last argument
		// where that dialog passes 0; no content text is set.
		confirmDialog.setTextStyles(32f, R.color.base_black, 0, 0f, R.color.login_dialog_otherTitle, View.GONE);

		confirmDialog.setTitleText(getString(R.string.setting_loginOut));
		confirmDialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		confirmDialog.getConfirmView().setText(getString(R.string.confirm));
		confirmDialog.getConfirmView().setTextColor(context.getResources().getColor(R.color.baseColor));
		confirmDialog.getCancelView().setText(getString(R.string.cancel));
		confirmDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
		confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				confirmDialog.dismiss();
				// Confirming logs out locally through performLogout; the presenter is not called
				// from here.
				performLogout();
				
			}

		});

		return confirmDialog;
	}

	/*logout*/
	@Override
	public void onLogoutSuccess(EmptyBean bean) {
		performLogout();
	}

	@Override
	public void onLogoutFailure(String method, String errorInfo) {
		// A failure whose method equals the authentication_failure string still logs out locally;
		// any other failure only shows a toast and the user stays logged in.
		if (getString(R.string.authentication_failure).equals(method)) {
			performLogout();
		} else {
			showToast(MyApplication.getAppContext().getString(R.string.exit_login_fail), 0, 0);
		}
	}


	private void stopDownloadService() {
		// Sends ACTION_STOP to DownLoadService through startService, which delivers the intent to
		// the service.
		Intent downServiceInt = new Intent(this, DownLoadService.class);
		downServiceInt.setAction(DownLoadService.ACTION_STOP);
		startService(downServiceInt);
	}

	private void performLogout() {
		stopDownloadService();
		hideLoading();

		String isGuide=PrefsStore.getString( context,  "user",  "is_guide");

		//清除用户数据，退出登录
		CacheUtils.clearAppData(context, new String[0]);
		// Clears the in-memory token held in MyApplication in addition to the stored data.
		MyApplication.authorization = "";

		PrefsStore.putString(context,"user","is_guide",isGuide);

		startActivityWithExtras(LoginActivity.class,null );

		//数据表名称恢复初始值
		DownloadConstants.TABLE_NAME = "thread_info";
        // Closes the settings screen so going back from LoginActivity does not return here.
        closeActivity();

	}


	/**
	 * 获取当前应用程序的版本号。
	 * @return
	 * @throws Exception
	 */
	private String getVersionName() throws Exception {
		// 获取PackageManager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是当前应用的包名，0表示不附加任何标志
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
		return packInfo.versionName;
	}

	/**
	 * 检查更新，没有更新信息时提示。
	 */
	private void checkUpdate() {
		// When Beta.getUpgradeInfo() returns null, the no-update toast is shown and
		// Beta.checkUpgrade() is not called.
		if (Beta.getUpgradeInfo() == null) {
			showToast(getString(R.string.update_no_hint), 0, 0);
			return;
		}
		Beta.checkUpgrade();
	}

	@Override
	public void onDestroy1() throws Exception {
		super.onDestroy1();
	}

	@Override
	public void onStart2() throws Exception {
		super.onStart2();
	}

	@Override
	public void onStop2() throws Exception {
		super.onStop2();
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onFailure(String method, String errorInfo) {

	}


}

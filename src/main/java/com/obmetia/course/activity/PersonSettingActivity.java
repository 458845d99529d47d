/*
 * Shows and edits the user's profile. It fills the avatar image, the mobile text and the nickname
 * and QQ inputs from the "user" prefs group, and the commit button hands nickname, QQ and any
 * picked avatar path to the presenter. Tapping the avatar row opens an image picker. Its result
 * comes back through onActivityResult to handleSelectedMedia, which records the path in avatarPath
 * and previews the image. After the presenter reports a successful save, a toast is shown and the
 * presenter is asked to load the user info again.
 */
package com.obmetia.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.obmetia.course.presenter.PersonSettingPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;

import app.core.base.picture.ImageEngineFactory;
import app.helpers.PrefsStore;
import app.pay.AppUtils;
import app.view.PersonSettingView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Profile settings screen. It shows the nickname, mobile, QQ and avatar stored under the "user"
 * prefs group and saves edits through the presenter.
 */
public class PersonSettingActivity extends BaseActivity<PersonSettingPresenter<PersonSettingView>, PersonSettingView> implements PersonSettingView {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_ll)
    public RelativeLayout mToolbarRl;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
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
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.head_ll)
    public LinearLayout mHeadLl;
    @BindView(R.id.name_et)
    public EditText mNameEt;
    @BindView(R.id.nickname_ll)
    public LinearLayout mNicknameLl;
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.phone_ll)
    public LinearLayout mPhoneLl;
    @BindView(R.id.QQ_et)
    public EditText mQQEt;
    @BindView(R.id.QQ_ll)
    public LinearLayout mQQLl;
    @BindView(R.id.icon_iv)
    public ImageView mIconIv;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.vip_icon_gf)
    public GeneralRoundFrameLayout mVipIconGf;
    /**
     * Avatar address read from prefs in init and handed to Glide unchanged.
     */
    public String avatar;
    public String nickname;
    public String avatarPath;
    /**
     * Caps the picker at one image, so even in MULTIPLE selection mode the returned list holds at
     * most one item.
     */
    public int maxSelectNum = 1;

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personsetting);
        // Binding must follow setContentView: ButterKnife looks each view up by ID in the window's
        // decor view and throws if a required one is not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onUserInfoSaved(EmptyBean bean) {
        showToast(getString(R.string.save_succ));
        // Runs after the toast so the screen reloads its data once the save has been confirmed.
        presenter.loadUserInfo();
    }

    @Override
    public void onEmpty(EmptyBean bean) {

    }

    @Override
    public void onFailure(String url, String msg) {

    }


    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.setting_person));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
        //初始化
        String nickname = PrefsStore.getString(context, "user","nickname");
        String mobile = PrefsStore.getString(context, "user","mobile");
        avatar = PrefsStore.getString(context, "user","avatar");
        String qq = PrefsStore.getString(context, "user","QQ");
        //头像
        Glide.with(context).load(avatar).into(mIconIv);
        mPhoneTv.setText(AppUtils.nullToEmpty(mobile));
        mNameEt.setText(AppUtils.nullToEmpty(nickname));
        // Places the cursor after the last character, so a five-character nickname ends with
        // selection index 5.
        mNameEt.setSelection(mNameEt.getText().toString().length());
        mQQEt.setText(AppUtils.nullToEmpty(qq));
    }

    @Override
    public void onDestroy1() throws Exception {
        super.onDestroy1();
    }

    @Override
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public PersonSettingPresenter<PersonSettingView> createPresenter() {
        return new PersonSettingPresenter<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            //刷新昵称和手机号
            if (requestCode == 1 && resultCode == 1) {
                mNameEt.setText(AppUtils.nullToEmpty(PrefsStore.getString(context, "user","nickname")));
                mPhoneTv.setText(AppUtils.nullToEmpty(PrefsStore.getString(context, "user","mobile")));
            }
            // The branch is chosen by the result code alone; the picker started with
            // PictureConfig.CHOOSE_REQUEST returns RESULT_OK here when the user confirms a pick.
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                handleSelectedMedia(selectList);
            }
        } catch (Exception e) {
            // Any exception from either branch, including one thrown inside handleSelectedMedia,
            // is logged here and not rethrown.
            MyApplication.logException(e);
        }
    }

    @OnClick({R.id.back_img, R.id.commit_tv, R.id.head_ll, R.id.nickname_ll, R.id.phone_ll})
    public void onClick(View view) {
        // nickname_ll and phone_ll are wired to this handler too, but no case matches them, so
        // their clicks reach default and do nothing.
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.commit_tv:
                // avatarPath stays null until an image has been picked, and that null is passed on
                // to updatePersonSetting.
                String nickname = mNameEt.getText().toString();
                String qq = mQQEt.getText().toString();
                presenter.updatePersonSetting(nickname, qq, avatarPath);
                break;
            case R.id.head_ll:
                openPictureSelector();
                break;
            default:
                break;
        }
    }

    private void openPictureSelector() {
        setAutoSizeStopped(true);
        // Images only, with a camera entry, no crop and compression at quality 80; the result
        // arrives in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionData(null)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(0)
                .imageEngine(ImageEngineFactory.create())
                .imageSpanCount(4)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(true)
                .maxVideoSelectNum(3)
                .isOriginalImageControl(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void handleSelectedMedia(List<LocalMedia> selectList) {
        // An empty list leaves avatarPath and the shown image as they were; otherwise only the
        // first item is used.
        if (selectList.size() > 0) {
            LocalMedia lm = selectList.get(0);
            String filePath;
            // On Android 10 and later the picker's Q-specific path is read instead of getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                filePath = lm.getAndroidQToPath();
            } else {
                filePath = lm.getPath();
            }
            avatarPath = filePath;
            if (filePath.length() > 6 && (!filePath.substring(0, 5).contains("http"))) {
                //本地文件,加上 file:// 前缀
                filePath = "file://" + filePath;
            }
            loadImage(filePath, mIconIv);
        }
    }
}

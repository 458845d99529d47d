/*
 * Lets the user change their password. Three text fields collect the current password, the new one
 * and its repeat, and the commit button checks them before handing all three to the presenter. The
 * presenter answers through the PasswordFlowView callbacks. Only onPasswordChanged has a visible
 * effect, showing a saved toast and closing the screen, while the failure callbacks leave the form
 * as it is. The back image closes the screen without sending anything.
 */
package com.obmetia.course.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.ChangePsPresenter;

import app.helpers.ClickUtils;
import app.pay.StringUtils;
import app.view.PasswordFlowView;

public class ChangePsActivity extends BaseActivity<ChangePsPresenter<PasswordFlowView>, PasswordFlowView>
        implements PasswordFlowView {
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
    @BindView(R.id.new_et)
    public EditText mNewEt;
    @BindView(R.id.again_et)
    public EditText mAgainEt;
    @BindView(R.id.original_et)
    public EditText mOriginalEt;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.title_ll)
    public RelativeLayout mToolbarRl;

    /**
     * Holds the new password from the last commit tap that got past the blank check on the current
     * password.
     */
    public String mNewPassword;


    @Override
    public void initParams() throws Exception {
        super.initParams();

    }

    @Override
    public void initEvent() throws Exception {
        super.initEvent();
    }

    @Override
    public void initExtras() throws Exception {
        super.initExtras();
    }

    @Override
    public void onPasswordChangeFailed() {
    }

    @Override
    public void onFailure(String url, String msg) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onPasswordChanged(EmptyBean result) {
        showToast(getString(R.string.save_succ), 0, 0);
        closeActivity();
    }


    @Override
    public void init() throws Exception {
        super.init();
        // This uses bound views, so the ButterKnife binding in onCreate must already be done.
        mToolbarTitle.setText(getString(R.string.setting_changePs_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Resources.getColor(int) resolves the color without applying a theme.
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeps);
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

    @Override
    public ChangePsPresenter<PasswordFlowView> createPresenter() {
        return new ChangePsPresenter<>();
    }

    /**
     * 点击事件监听器
     *
     * @param view View
     */
    @OnClick({R.id.back_img, R.id.commit_tv})
    public void onClick(View view) {
        // Returns early when ClickUtils.isDoubleClick reports a repeated tap, so a quick second
        // press does not reach the checks below.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.commit_tv:
                // Only the current password is trimmed, so a value made only of spaces counts as
                // blank.
                String originalPw = mOriginalEt.getText().toString().trim();

                if (StringUtils.isBlank(originalPw)) {
                    showToast(getString(R.string.changeps_original_hint), 0, 0);
                    return;
                }
                // The new password and its repeat are not trimmed, so spaces count: "pw1 " and
                // "pw1" fail the equality check and show the mismatch toast.
                mNewPassword = mNewEt.getText().toString();
                String againPw = mAgainEt.getText().toString();

                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast: empty new password, then empty repeat, then mismatch.
                if (mNewPassword.isEmpty()) {
                    showToast(getString(R.string.changeps_new_hint), 0, 0);
                    return;
                } else if (againPw.isEmpty()) {
                    showToast(getString(R.string.changeps_again_hint), 0, 0);
                    return;
                } else if (!mNewPassword.equals(againPw)) {
                    showToast(getString(R.string.hint_password_inconformity), 0, 0);
                    return;
                }
                // Both the new password and its repeat are sent, even though they are equal at
                // this point.
                presenter.changePassword(originalPw, mNewPassword, againPw);
                break;
            default:
                break;
        }
    }


}

/*
 * Shows an exam result: right and wrong counts for single- and multiple-choice questions, plus the
 * correct rate. init reads paperId and book_id from the intent and asks MarkingPresenter for the
 * details. The presenter delivers them to showMarkingDetail through the MarkingView callback. The
 * back button closes the screen without setting a result; the count and collect areas close it
 * with result codes 2 and 3.
 */
package com.obmetia.course.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.bean.MarkingDetailBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.MarkingPresenter;

import app.view.MarkingView;
import app.network.BaseFragment;

import java.util.ArrayList;

/**
 * 考试结果
 */

public class MarkingActivity extends BaseActivity<MarkingPresenter<MarkingView>, MarkingView> implements MarkingView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.rightSingle_tv)
    public TextView mRightSingleTv;
    @BindView(R.id.errorSingle_tv)
    public TextView mErrorSingleTv;
    @BindView(R.id.rightMultiple_tv)
    public TextView mRightMultipleTv;
    @BindView(R.id.errorMultiple_tv)
    public TextView mErrorMultipleTv;
    @BindView(R.id.percent_tv)
    public TextView mPercentTv;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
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
    @BindView(R.id.count_ll)
    public LinearLayout mCountLl;
    @BindView(R.id.collect_ll)
    public LinearLayout mCollectLl;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.count_tv)
    public TextView mCountTv;
    @BindView(R.id.top_title)
    public TextView mTopTitle;
    @BindView(R.id.collect_tv)
    public TextView mCollectTv;
    @BindView(R.id.view)
    public View mView;
    /**
     * Read from the "paperId" intent extra, and -1 when that extra is absent. bookId below works
     * the same way with "book_id".
     */
    public int paperId;
    public int pendingIndex;
    public int bookId;
    public ArrayList<BaseFragment> fragments;

    @Override
    public MarkingPresenter<MarkingView> createPresenter() {
        return new MarkingPresenter<>();
    }

    /**
     * The caller can tell the exits apart by result code: 2 for the count area, 3 for the collect
     * area, and none set for back.
     */
    @OnClick({R.id.back_img, R.id.count_ll, R.id.collect_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                //返回
                closeActivity();
                break;
            case R.id.count_ll:
                // The result is set before closing so that it reaches the calling activity.
                setResult(2);
                closeActivity();
                break;
            case R.id.collect_ll:
                setResult(3);
                closeActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking);
        // Binding runs after setContentView, because the annotated views must already exist in the
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.marking_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The -1 defaults are passed to the presenter unchanged.
        paperId = getIntent().getIntExtra("paperId", -1);
        bookId = getIntent().getIntExtra("book_id", -1);
        presenter.loadMarkingDetail(paperId, bookId);
    }

    @Override
    public void onPause2() throws Exception {
        super.onPause2();
    }

    @Override
    public void onStop2() throws Exception {
        super.onStop2();
    }

    @Override
    public void onResume2() throws Exception {
        super.onResume2();
    }

    @Override
    public void showMarkingDetail(MarkingDetailBean markingDetailBean) {
        // The wrong count is total minus correct. For example, radio_count 10 and
        // radio_correct_count 7 give "3" and "7", each followed by the slash string and "10".
        int radio_count = markingDetailBean.getRadio_count();
        int radio_correct_count = markingDetailBean.getRadio_correct_count();
        int checkbox_count = markingDetailBean.getCheckbox_count();
        int checkbox_correct_count = markingDetailBean.getCheckbox_correct_count();
        mErrorSingleTv.setText((radio_count - radio_correct_count) + getString(R.string.slash) + radio_count);
        mRightSingleTv.setText(radio_correct_count + getString(R.string.slash) + radio_count);
        mErrorMultipleTv.setText((checkbox_count - checkbox_correct_count) + getString(R.string.slash) + checkbox_count);
        mRightMultipleTv.setText(checkbox_correct_count + getString(R.string.slash) + checkbox_count);
        //考试正确率
        mPercentTv.setText(markingDetailBean.getCorrect_rate());
    }

    @Override
    public void onFailure(String path, String errMsg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}

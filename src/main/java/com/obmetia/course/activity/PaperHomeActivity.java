/*
 * Shows the summary of one paper passed in as a serialized PaperBean under the "bean" extra: its
 * title, intro, duration, question count and join count, plus a contact icon in the toolbar. init
 * reads the paper and the "packageId" and "book_id" extras, styles the toolbar and fills the views
 * in bindData. The exercise and test buttons both open ExerciseActivity with request code 2. When
 * that activity finishes with result code 2, this screen sets result 2 for its own caller, passing
 * the outcome one level up.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.HomeClassifyAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.bean.PaperBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;

import app.network.ApiCallback;
import app.network.BaseFragment;
import app.pay.AppUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PaperHomeActivity extends BaseActivity<BasePresenter<ApiCallback>, ApiCallback> implements ApiCallback, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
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

    /**
     * 标题
     */
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.countTime_tv)
    public TextView mCountTimeTv;
    @BindView(R.id.questionNum_tv)
    public TextView mQuestionNumTv;
    @BindView(R.id.doingNum_tv)
    public TextView mDoingNumTv;
    @BindView(R.id.line_v)
    public View mLineV;
    @BindView(R.id.describeTitle_tv)
    public TextView mDescribeTitleTv;
    @BindView(R.id.describe_tv)
    public TextView mDescribeTv;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.exercise_tv)
    public TextView mExerciseTv;
    @BindView(R.id.test_tv)
    public TextView mTestTv;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;

    /**
     * 试卷数据
     */
    public PaperBean paper;
    public ArrayList<CategoriesSelectBean> categories;
    public ArrayList<BaseFragment> items;
    public HomeClassifyAdapter classifyAdapter;
    public int packageId;
    public int bookId;
    public int pageIndex;
    public List<CoursePackageBean> packages;


    @Override
    public BasePresenter<ApiCallback> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperhome);

        ButterKnife.bind(this);

    }

    @Override
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void init() throws Exception {
        super.init();

        // The toolbar shows a fixed string resource rather than the paper's title, which goes into
        // mTitleTv instead.
        mToolbarTitle.setText(getString(R.string.question_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mOneImg.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // bindData reads paper without a null check, so the "bean" extra must be present when the
        // activity starts.
        paper = (PaperBean) intent.getSerializableExtra("bean");

        // Both ids default to -1 when the extra is absent and are passed on unchanged to
        // ExerciseActivity.
        packageId = getIntent().getIntExtra("packageId", -1);
        bookId = getIntent().getIntExtra("book_id", -1);

        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_contact));
        // Converts 6 mm to pixels for the current screen and applies it on all four sides,
        // shrinking the icon inside the image view's bounds.
        int padding = AutoSizeUtils.mm2px(context, 6f);
        mOneImg.setPadding(padding, padding, padding, padding);

        //绑定数据
        bindData();
    }

    private void bindData() {
        mTitleTv.setText(AppUtils.nullToEmpty(paper.getTitle()));
        mDescribeTv.setText(AppUtils.nullToEmpty(paper.getIntro()));
        // Each line is a prefix string, then the raw value, then an optional suffix; with a
        // duration of 90 the text is the paperhome_countTime_left string, then "90", then the
        // time_min string.
        mCountTimeTv.setText(getString(R.string.paperhome_countTime_left) + paper.getDuration() + getString(R.string.time_min));
        mQuestionNumTv.setText(getString(R.string.paperhome_questionNum_left) + paper.getQuestion_count());
        mDoingNumTv.setText(getString(R.string.paperhome_doingNum_left) + paper.getJoin_num() + getString(R.string.paperhome_doingNum_right));

        //滚动支持
        mDescribeTv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request 2 and result 2 is forwarded; both buttons start
        // ExerciseActivity with request code 2, and any other result leaves this activity's result
        // untouched.
        if (requestCode == 2 && resultCode == 2) {
            setResult(2);
        }
    }

    @OnClick({R.id.back_img, R.id.one_img, R.id.exercise_tv, R.id.test_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;

            case R.id.one_img:
                kfClick();
                break;

            case R.id.exercise_tv:
                //做题交互
                if (paper == null) {
                    return;
                }
                PaperBean.DoQuestionLogBean exerciseLog = paper.getDo_question_log();
                // Request code 2 ties the result to onActivityResult above; lastQuestionId is the
                // logged question id when a do-question log exists, else -1.
                startActivityForResult(new Intent(context, ExerciseActivity.class).putExtra("paperId", paper.getId())
                        .putExtra("lastQuestionId", exerciseLog != null ? exerciseLog.getQuestion_id() : -1)
                        .putExtra("book_id", bookId)
                        .putExtra("type", 1)
                        .putExtra("packageId", packageId), 2);
                break;

            case R.id.test_tv:
                //考试交互
                if (paper == null) {
                    return;
                }
                PaperBean.DoQuestionLogBean testLog = paper.getDo_question_log();
                // Same extras as the exercise branch, including type 1, plus the whole paper under
                // "bean".
                startActivityForResult(new Intent(context, ExerciseActivity.class).putExtra("bean", paper)
                        .putExtra("paperId", paper.getId())
                        .putExtra("lastQuestionId", testLog != null ? testLog.getQuestion_id() : -1)
                        .putExtra("book_id", bookId)
                        .putExtra("type", 1)
                        .putExtra("packageId", packageId), 2);
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onFailure(String method, String msg) {

    }
}

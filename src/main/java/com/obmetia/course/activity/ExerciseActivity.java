/*
 * Shows a paper's questions one per page and handles answering, collecting, resetting and
 * submitting them. init reads the intent, starts a countdown when a PaperBean is passed (timed
 * mode) and asks the presenter for paper detail. showPaperDetail turns the examinations into
 * QuestionBeans, buildFragments makes one ExerciseFragment per question, and showQuestion keeps
 * currentIndex, the counter, the collect icon and the page's mode in step. questions and fragments
 * are parallel lists, and currentIndex indexes both. Submitting opens MarkingActivity with request
 * code 2, and its result either restarts the session in memory mode or closes the screen.
 */
package com.obmetia.course.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.adapter.HomeClassifyAdapter;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.bean.ExaminationBean;
import com.obmetia.course.bean.PaperBean;
import com.obmetia.course.bean.PaperDetailBean;
import com.obmetia.course.bean.QuestionBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.fragment.ExerciseFragment;
import com.obmetia.course.presenter.ExercisePresenter;

import app.view.ExerciseView;
import app.request.CountDownHelper;
import app.network.BaseFragment;
import app.dialog.QuestionTagDialog;
import app.dialog.SizeAdjustDialog;
import app.dialog.confirm.ConfirmDialog;
import app.pay.StringUtils;
import app.widget.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ExerciseActivity extends BaseActivity<ExercisePresenter<ExerciseView>, ExerciseView> implements ExerciseView, BaseQuickAdapter.OnItemChildClickListener, QuestionTagDialog.OnTagClickListener, SizeAdjustDialog.OnSizeAdjustListener {
    public HomeClassifyAdapter classifyAdapter;
    /**
     * Total number of examinations in the paper, used as the counter's denominator;
     * restartExercise sets it to 0 until new detail arrives.
     */
    public int questionCount;
    public int currentIndex;
    /**
     * Scratch value used while building questions: 1 unanswered, 2 answered correctly, 3 answered
     * with non-blank text.
     */
    public int answerState;
    public int bookId;
    public int packageId;
    /**
     * Question id to open at; -1 means none, and timed mode forces -1 so an exam starts at the
     * first question.
     */
    public int lastQuestionId;
    public int paperId;
    /**
     * Recomputed by the exit and commit dialogs; true when no question still has type 1.
     */
    public boolean allAnswered;
    public boolean isSingle;
    public List<ExaminationBean> examinations;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<QuestionBean> questions;
    public TabPagerAdapter pagerAdapter;
    public QuestionTagDialog questionTagDialog;
    public SizeAdjustDialog sizeDialog;
    public CountDownHelper countDownTimer;
    public List<CoursePackageBean> packages;
    public ExaminationBean currentExam;
    public PaperBean paper;
    public PaperDetailBean paperDetail;
    /**
     * 1 is answer mode and 2 is memory mode, following the answer_rb and memory_rb buttons; every
     * visible fragment is given this value.
     */
    public int mode;
    /**
     * Mirrors currentExam's is_collect: true for 2, false for 1.
     */
    public boolean collected;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_rl)
    public RelativeLayout mTitleRl;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.switch_rg)
    public RadioGroup mSwitchRg;
    @BindView(R.id.timeTitle_tv)
    public TextView mTimeTitleTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.tab_viewpager)
    public ViewPager mTabViewpager;
    @BindView(R.id.collect_iv)
    public ImageView mCollectIv;
    @BindView(R.id.collect_tv)
    public TextView mCollectTv;
    @BindView(R.id.collect_ll)
    public LinearLayout mCollectLl;
    @BindView(R.id.count_iv)
    public ImageView mCountIv;
    @BindView(R.id.count_tv)
    public TextView mCountTv;
    @BindView(R.id.count_ll)
    public LinearLayout mCountLl;
    @BindView(R.id.submit_iv)
    public ImageView mSubmitIv;
    @BindView(R.id.submit_tv)
    public TextView mSubmitTv;
    @BindView(R.id.submit_ll)
    public LinearLayout mSubmitLl;
    @BindView(R.id.reset_iv)
    public ImageView mResetIv;
    @BindView(R.id.reset_tv)
    public TextView mResetTv;
    @BindView(R.id.reset_ll)
    public LinearLayout mResetLl;
    @BindView(R.id.answer_rb)
    public RadioButton mAnswerRb;
    @BindView(R.id.memory_rb)
    public RadioButton mMemoryRb;
    /**
     * Selects which paper is requested and which empty-list toast appears; only 1 and 2 have any
     * effect.
     */
    public int examType;

    @Override
    public ExercisePresenter createPresenter() {
        return new ExercisePresenter<>();
    }

    private void startMarking() {
        // Request code 2 is the only code that onActivityResult turns into a restart; any other
        // result closes this screen.
        startActivityForResult(new Intent(context, MarkingActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("book_id", bookId), 2);
    }

    private void refreshFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment instanceof ExerciseFragment) {
                ExerciseFragment exerciseFragment = (ExerciseFragment) fragment;
                exerciseFragment.updateQuestionType();
                if (paper != null) {
                    exerciseFragment.markAnswered();
                }
            }
        }
    }

    /**
     * Calls updateQuestionType on every fragment; the count button runs it before opening the
     * question tag dialog.
     */
    private void resetFragmentStates() {
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = fragments.get(i);
            if (baseFragment instanceof ExerciseFragment) {
                ExerciseFragment exerciseFragment = (ExerciseFragment) baseFragment;
                exerciseFragment.updateQuestionType();
            }
        }
    }

    /**
     * Both branches send the same request; any other examType, such as the -1 default, sends
     * nothing, so no questions ever load.
     */
    private void requestPaper() {
        if (examType == 1) {
            presenter.loadPaperDetail(packageId, paperId, bookId, examType);
        } else if (examType == 2) {
            presenter.loadPaperDetail(packageId, paperId, bookId, examType);
        }
    }

    /**
     * A non-null paper means timed mode: the answer/memory switch is hidden and the remaining time
     * replaces it.
     */
    private void setupTimer() {
        if (paper != null) {
            lastQuestionId = -1;
            mSwitchRg.setVisibility(View.GONE);
            mTimeTitleTv.setVisibility(View.VISIBLE);
            // Duration is in minutes, converted to milliseconds; for example 45 becomes 45 × 60 ×
            // 1000 = 2,700,000.
            countDownTimer = new CountDownHelper(paper.getDuration() * 60 * 1000);
            countDownTimer.startCountDown();
            countDownTimer.setListener(new CountDownHelper.CountDownListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    mTimeTitleTv.setText(hour + getString(R.string.colon_english) + minute + getString(R.string.colon_english) + second);
                }

                @Override
                public void onFinished() {
                    countDownTimer.cancel();
                    List<BaseActivity> activityStack = MyApplication.activityStack;
                    if (activityStack != null && activityStack.get(activityStack.size() - 1) instanceof MarkingActivity) {
                        return;
                    }
                    startMarking();
                }
            });
        } else {
            mSwitchRg.setVisibility(View.VISIBLE);
            mTimeTitleTv.setVisibility(View.GONE);
        }
    }

    private void showCurrentFragment() {
        BaseFragment baseFragment = fragments.get(currentIndex);
        if (baseFragment instanceof ExerciseFragment) {
            ExerciseFragment exerciseFragment = (ExerciseFragment) baseFragment;
            exerciseFragment.resetExercise();
            exerciseFragment.setMode(mode);
        }
    }

    /**
     * Appends one fragment per question at the same position, so fragments.get(i) pairs with
     * questions.get(i); a question whose id equals lastQuestionId becomes the starting page.
     */
    private void buildFragments() {
        int size = questions.size();
        for (int i = 0; i < size; i++) {
            QuestionBean questionBean = questions.get(i);
            if (lastQuestionId != -1 && lastQuestionId == questionBean.getExaminationBean().getQuestion_id()) {
                currentIndex = i;
            }
            // Each fragment gets its position and questionCount up front, so it can label itself
            // without asking the activity.
            fragments.add(ExerciseFragment.newInstance().bindQuestion(questionBean, i, packageId, paperId, bookId, paper, questionCount));
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Only the values 1 and 2 are handled; any other is_collect leaves collected and the icon as
     * they were.
     */
    private void refreshCollectState() {
        if (currentExam.getIs_collect() == 1) {
            collected = false;
            mCollectTv.setText(getString(R.string.collect));
            mCollectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_test_bar_01));
        } else {
            if (currentExam.getIs_collect() == 2) {
                collected = true;
                mCollectTv.setText(getString(R.string.collected));
                mCollectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_test_bar_01_t));
            }
        }
    }

    /**
     * Asks for confirmation only in timed mode when at least one question is unanswered (type 1);
     * otherwise it closes at once and returns null.
     */
    public ConfirmDialog showExitDialog() {
        if (paper == null) {
            closeActivity();
            return null;
        }
        allAnswered = true;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getType() == 1) {
                allAnswered = false;
            }
        }
        if (allAnswered) {
            closeActivity();
            return null;
        }
        // One confirmDialog is shared by the exit, reset and commit prompts; each call rewrites
        // its text and confirm listener, so confirm does whatever the most recent prompt set.
        lastDialogType = -1;
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, R.style.MyDialog);
        }
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTextStyles(32, R.color.base_black, 0, 0, R.color.login_dialog_otherTitle, View.GONE);
        confirmDialog.setContentText(getString(R.string.exit_question));
        confirmDialog.getMessageView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmDialog.getConfirmView().setText(getString(R.string.confirm));
        confirmDialog.getConfirmView().setTextColor(context.getResources().getColor(R.color.baseColor));
        confirmDialog.getCancelView().setText(getString(R.string.cancel));
        confirmDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                closeActivity();
            }
        });
        return confirmDialog;
    }

    /**
     * Always asks before resetting; on confirm presenter.redoPaper runs, and its success arrives
     * in onPaperReset.
     */
    public ConfirmDialog showResetDialog() {
        lastDialogType = -1;
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, R.style.MyDialog);
        }
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTextStyles(32, R.color.base_black, 0, 0, R.color.login_dialog_otherTitle, View.GONE);
        confirmDialog.setContentText(getString(R.string.reset_question));
        confirmDialog.getMessageView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmDialog.getConfirmView().setText(getString(R.string.confirm));
        confirmDialog.getConfirmView().setTextColor(context.getResources().getColor(R.color.baseColor));
        confirmDialog.getCancelView().setText(getString(R.string.cancel));
        confirmDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                presenter.redoPaper(bookId, paperId);
            }
        });
        return confirmDialog;
    }

    public void nextQuestion() {
        // The index grows even at the last question; for example, with 5 fragments and
        // currentIndex 4 it becomes 5 and nothing is shown.
        currentIndex = currentIndex + 1;
        if (currentIndex < fragments.size()) {
            showQuestion(currentIndex);
        }
    }

    /**
     * Unlike exit, this is not tied to timed mode. With no unanswered (type-1) question it goes
     * straight to marking without a prompt.
     */
    public ConfirmDialog showCommitDialog() {
        allAnswered = true;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getType() == 1) {
                allAnswered = false;
            }
        }
        if (allAnswered) {
            startMarking();
            return null;
        }
        lastDialogType = -1;
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, R.style.MyDialog);
        }
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTextStyles(32, R.color.base_black, 0, 0, R.color.login_dialog_otherTitle, View.GONE);
        confirmDialog.setContentText(getString(R.string.commit_question));
        confirmDialog.getMessageView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmDialog.getConfirmView().setText(getString(R.string.confirm));
        confirmDialog.getConfirmView().setTextColor(context.getResources().getColor(R.color.baseColor));
        confirmDialog.getCancelView().setText(getString(R.string.cancel));
        confirmDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                startMarking();
            }
        });
        return confirmDialog;
    }

    /**
     * Called after the presenter reports that answers were saved; a toast confirms this and the
     * screen closes.
     */
    @Override
    public void onQuestionAnswered(EmptyBean emptyBean) {
        showToast(getString(R.string.commit_success), 0, 0);
        closeActivity();
    }

    @Override
    public void onPaperReset(EmptyBean emptyBean) {
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = fragments.get(i);
            if (baseFragment instanceof ExerciseFragment) {
                ExerciseFragment exerciseFragment = (ExerciseFragment) baseFragment;
                exerciseFragment.resetExercise();
                if (currentIndex == i) {
                    exerciseFragment.setMode(mode);
                }
            }
        }
        showQuestion(0);
    }

    @Override
    public void init() throws Exception {
        super.init();
        mOneImg.setVisibility(View.VISIBLE);
        currentIndex = 0;
        fragments = new ArrayList<>();
        questions = new ArrayList<>();
        Intent intent = getIntent();
        // Every id defaults to -1 when the extra is missing; paper is null unless the caller
        // passed a PaperBean, and that null selects practice mode.
        lastQuestionId = intent.getIntExtra("lastQuestionId", -1);
        packageId = intent.getIntExtra("packageId", -1);
        isSingle = intent.getBooleanExtra("isSingle", false);
        bookId = intent.getIntExtra("book_id", -1);
        paperId = intent.getIntExtra("paperId", -1);
        examType = intent.getIntExtra("type", -1);
        paper = (PaperBean) intent.getSerializableExtra("bean");
        // Runs after lastQuestionId is read, so timed mode can override it with -1 before
        // buildFragments uses it.
        setupTimer();
        requestPaper();
        mode = 1;
        // The 6 mm padding is converted to pixels for the current screen by AutoSizeUtils.
        mOneImg.setPadding(AutoSizeUtils.mm2px(context, 6), AutoSizeUtils.mm2px(context, 6), AutoSizeUtils.mm2px(context, 6), AutoSizeUtils.mm2px(context, 6));
        mSwitchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Reads the group's checked id rather than checkedId; both name the button just
                // checked, and showing the current question again pushes the new mode to its
                // fragment.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.answer_rb:
                        mode = 1;
                        showQuestion(currentIndex);
                        return;
                    case R.id.memory_rb:
                        mode = 2;
                        showQuestion(currentIndex);
                        return;
                    default:
                        return;
                }
            }
        });
        pagerAdapter = new TabPagerAdapter(fragments, getSupportFragmentManager(), null);
        // Keeps up to 100 pages on each side of the current page alive, so fragments keep their
        // state while swiping; beyond that distance the ViewPager may destroy and recreate pages.
        mTabViewpager.setOffscreenPageLimit(100);
        mTabViewpager.setAdapter(pagerAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping goes through showQuestion, so currentIndex, the counter and the collect
                // icon follow the visible page.
                showQuestion(position);
            }
        });
    }

    @Override
    public void showPaperDetail(PaperDetailBean paperDetailBean) {
        paperDetail = paperDetailBean;
        examinations = paperDetail.getList();
        // With no examinations only a toast appears; questions and fragments keep whatever they
        // held before.
        if (examinations == null || examinations.size() == 0) {
            if (examType == 1) {
                showToast(getString(R.string.exercise_nothing), 0, 0);
            } else if (examType == 2) {
                showToast(getString(R.string.exercise_error_nothing), 0, 0);
            }
            return;
        }
        // This counts all examinations even when isSingle keeps just one, which then shows its place
        // in the paper, e.g. "2/20".
        questionCount = examinations.size();
        questions.clear();
        for (int i = 0; i < examinations.size(); i++) {
            ExaminationBean examinationBean = examinations.get(i);
            // With isSingle, only the examination whose id equals lastQuestionId is kept;
            // otherwise every examination is kept.
            if (!isSingle || lastQuestionId == examinationBean.getQuestion_id()) {
                ExaminationBean.UserAnswerBean userAnswerBean = examinationBean.getUser_answer();
                // For example, an answer with is_correct 0 and a non-blank ask becomes 3; with no
                // user_answer the value stays 1.
                answerState = 1;
                if (userAnswerBean != null) {
                    if (userAnswerBean.getIs_correct() == 1) {
                        answerState = 2;
                    } else if (StringUtils.isNotBlank(userAnswerBean.getAsk())) {
                        answerState = 3;
                    }
                }
                QuestionBean questionBean = new QuestionBean(examinationBean, answerState);
                questions.add(questionBean);
            }
        }
        buildFragments();
        // currentIndex is either 0 or the page buildFragments matched to lastQuestionId.
        showQuestion(currentIndex);
    }

    private void showQuestion(int position) {
        // currentIndex is stored before the bounds check, so an out-of-range position is still
        // remembered even though nothing is shown.
        currentIndex = position;
        if (currentIndex >= questions.size()) {
            return;
        }
        // getIndex() + 1 is added as numbers before the string is joined, and it uses the
        // examination's own index rather than the list position; for example, index 0 of 5 shows
        // "1/5".
        mCountTv.setText(questions.get(currentIndex).getExaminationBean().getIndex() + 1 + getString(R.string.slash) + questionCount);
        currentExam = questions.get(currentIndex).getExaminationBean();
        refreshCollectState();
        BaseFragment baseFragment = fragments.get(currentIndex);
        if (baseFragment instanceof ExerciseFragment) {
            ExerciseFragment exerciseFragment = (ExerciseFragment) baseFragment;
            exerciseFragment.setPaper(paper);
            exerciseFragment.setMode(mode);
        }
        // Passing false switches pages without animation; when the call comes from onPageSelected
        // the page is already current.
        mTabViewpager.setCurrentItem(currentIndex, false);
    }

    @Override
    public void onQuestionCollected(EmptyBean emptyBean) {
        // The new state is the opposite of collected, turning is_collect 1 into 2 and 2 into 1,
        // then the icon and text are refreshed.
        if (!collected) {
            currentExam.setIs_collect(2);
        } else {
            currentExam.setIs_collect(1);
        }
        refreshCollectState();
    }

    @Override
    public void onPause2() throws Exception {
        super.onPause2();
        // The timer is paused here while the screen is not in the foreground; onResume2 starts it
        // again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailure(String code, String msg) {
    }

    @Override
    public void onNoteAdded(EmptyBean emptyBean) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marking result code 2 restarts as type 1 and result code 3 as type 2; any other result
        // code or request code closes this screen.
        if (requestCode == 2 && resultCode == 2) {
            restartExercise(1);
        } else if (requestCode == 2 && resultCode == 3) {
            restartExercise(2);
        } else {
            closeActivity();
        }
    }

    @OnClick({R.id.back_img, R.id.one_img, R.id.collect_ll, R.id.reset_ll, R.id.count_ll, R.id.submit_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                showExitDialog();
                return;
            case R.id.collect_ll:
                toggleCollect(!collected);
                return;
            case R.id.count_ll:
                // Does nothing until questions have loaded.
                if (questions == null || questions.size() == 0) {
                    return;
                }
                // The dialog is created once and stays bound to this questions list;
                // restartExercise passes the list to it again.
                if (questionTagDialog == null) {
                    questionTagDialog = new QuestionTagDialog(context);
                    questionTagDialog.setQuestions(questions);
                    questionTagDialog.setQuestionTagDialogItemClick(this);
                }
                resetFragmentStates();
                questionTagDialog.show();
                return;
            case R.id.one_img:
                if (sizeDialog == null) {
                    sizeDialog = new SizeAdjustDialog(context);
                    sizeDialog.setSizeAdjustDialogItemClick(this);
                }
                sizeDialog.show();
                return;
            case R.id.reset_ll:
                showResetDialog();
                return;
            case R.id.submit_ll:
                showCommitDialog();
                return;
            default:
                return;
        }
    }

    private void toggleCollect(boolean toCollect) {
        // Without a displayed question there is no id to send, so the click is ignored.
        if (currentExam == null) {
            return;
        }
        // Both directions send the same collectQuestion request; onQuestionCollected decides which
        // way the local state flips, based on collected.
        if (toCollect) {
            presenter.collectQuestion(packageId, paperId, currentExam.getQuestion_id());
        } else {
            presenter.collectQuestion(packageId, paperId, currentExam.getQuestion_id());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the @BindView fields and @OnClick
        // handlers find their views.
        setContentView(R.layout.activity_exercise);
        ButterKnife.bind(this);
        // The window pans instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent through showExitDialog, which can close the screen at once or
        // ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSizeClickListener(int position) {
        // The chosen size position is applied to every fragment, including pages that are off
        // screen.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = fragments.get(i);
            if (baseFragment instanceof ExerciseFragment) {
                ExerciseFragment exerciseFragment = (ExerciseFragment) baseFragment;
                exerciseFragment.setTextSize(position);
            }
        }
    }

    @Override
    public void onTagClickListener(int index) {
        // index is the examination's own index, not a list position, so the matching page is
        // looked up; moving the pager then runs showQuestion through onPageSelected.
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getExaminationBean().getIndex() == index) {
                mTabViewpager.setCurrentItem(i);
                break;
            }
        }
        // The tag dialog is dismissed even when no question matched.
        if (questionTagDialog != null && questionTagDialog.isShowing()) {
            questionTagDialog.cancel();
        }
    }

    @Override
    public void onStart2() throws Exception {
        super.onStart2();
    }

    @Override
    public void onResume2() throws Exception {
        super.onResume2();
        // onPause2 cancelled the exam's countdown; the time left runs on from where it stopped.
        if (paper != null && countDownTimer != null && countDownTimer.disposable.isDisposed() && countDownTimer.remainingMillis > 0) {
            countDownTimer.startCountDown();
        }
    }

    private void restartExercise(int type) {
        // Restarts always enter memory mode, even when there is no paper detail and nothing else
        // happens.
        mode = 2;
        if (paperDetail == null) {
            return;
        }
        // Both lists are emptied before the new request, so the new showPaperDetail builds pages
        // from empty lists.
        questions.clear();
        fragments.clear();
        resetFragmentStates();
        // Leaving timed mode: the timer stops, paper becomes null and setupTimer shows the mode
        // switch again; later fragments receive a null paper.
        if (paper != null) {
            countDownTimer.cancel();
            paper = null;
            setupTimer();
        }
        if (questionTagDialog != null) {
            questionTagDialog.setQuestions(questions);
        }
        pagerAdapter.notifyDataSetChanged();
        // Checking memory_rb fires the switch listener, but its showQuestion returns early because
        // questions is empty.
        mMemoryRb.setChecked(true);
        questionCount = fragments.size();
        currentIndex = 0;
        // The marking result picks the next examType, which requestPaper uses to choose what to
        // load.
        examType = type;
        requestPaper();
    }

    @Override
    public void onDestroy1() throws Exception {
        super.onDestroy1();
    }
}

/*
 * Shows one question inside an exercise screen and drives the answering of it. bindQuestion
 * supplies the question, ids and optional paper; initData builds the option list and its click
 * handling; initView calls setMode, whose refreshQuestion draws the title, images, options and
 * answer panel. Option clicks update the ChoiceBean objects held by the adapter, through
 * renderChoices when no paper is set and through fillChoices when one is. Both rebuild the
 * comma-joined selection in mMyAnswerTv, and that text is what gets submitted. Presenter callbacks
 * such as onQuestionAnswered and onNoteAdded write results back into the cached ExaminationBean
 * and into the answered and answeredWrong flags, which computeQuestionType turns into a status of
 * 1, 2 or 3.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.activity.CommitErrorActivity;
import com.obmetia.course.activity.ExerciseActivity;
import com.obmetia.course.adapter.ExerciseRvAdapter;
import com.obmetia.course.adapter.ImageAdapter;
import com.obmetia.course.bean.ChoiceBean;
import com.obmetia.course.bean.ExaminationBean;
import com.obmetia.course.bean.PaperBean;
import com.obmetia.course.bean.PaperDetailBean;
import com.obmetia.course.bean.QuestionBean;
import com.obmetia.course.common.base.ImageListShowActivity;
import com.obmetia.course.presenter.ExercisePresenter;

import app.network.BaseFragment;
import app.pay.AppUtils;
import app.pay.StringUtils;
import app.view.ExerciseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每道题
 */
public class ExerciseFragment extends BaseFragment<ExercisePresenter<ExerciseView>, ExerciseView> implements ExerciseView, ExerciseRvAdapter.WrongAnswerCallback {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.analysisContent_tv)
    public TextView mAnalysisContentTv;
    @BindView(R.id.correct_tv)
    public TextView mCorrectTv;
    @BindView(R.id.count_tv)
    public TextView mCountTv;
    @BindView(R.id.QAInput_ll)
    public LinearLayout mQAInputLl;
    @BindView(R.id.QAInput_et)
    public EditText mQAInputEt;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.QAAnswerTitle_tv)
    public TextView mQAAnswerTitleTv;
    @BindView(R.id.QAAnswer_tv)
    public TextView mQAAnswerTv;
    @BindView(R.id.order_remark_et)
    public EditText mOrderRemarkEt;
    /**
     * Its visibility doubles as a marker: submitAnswerIfNeeded sends an answer only while this
     * panel is GONE.
     */
    @BindView(R.id.answer_ll)
    public LinearLayout mAnswerLl;
    /**
     * Made visible by renderChoices once the multiple-choice click count reaches the number of
     * correct keys. Tapping it reveals the answer on every option.
     */
    @BindView(R.id.lookAnswer_tv)
    public TextView mLookAnswerTv;
    @BindView(R.id.QAInputCommit_tv)
    public TextView mQAInputCommitTv;
    @BindView(R.id.selectAnswer_ll)
    public LinearLayout mSelectAnswerLl;
    /**
     * Holds the comma-joined keys of the selected options. getMyAnswerText returns this text for
     * choice questions, so it is filled before each submission.
     */
    @BindView(R.id.myAnswer_tv)
    public TextView mMyAnswerTv;
    @BindView(R.id.myAnswerTitle_tv)
    public TextView mMyAnswerTitleTv;
    //1：做题模式  2：背题模式
    public int mode;
    @BindView(R.id.error_tv)
    public TextView mErrorTv;
    @BindView(R.id.type_tv)
    public TextView mTypeTv;

    /**
     * The last size given to setTextSize, applied to the title in millimetres.
     */
    public int textSize;
    /**
     * Taken from the question in bindQuestion. Every render reads the options, correct answer,
     * saved user answer, analysis and note from it, and the answer and note callbacks write back
     * into it.
     */
    public ExaminationBean examination;
    public QuestionBean question;
    /**
     * Set from the examination's type in bindQuestion and used for most branching. It has the same
     * meaning as answerType: 1 single choice, 2 multiple choice, 3 question and answer.
     */
    public int questionType;
    /**
     * Emptied and refilled on each full render. In paper mode, onQuestionAnswered and
     * resetExercise walk this list to judge or clear the selections.
     */
    public List<ChoiceBean> choices;
    //题目id
    public int questionId;

    public int courseId;
    public int paperId;
    public int chapterId;
    public int lessonId;

    public ExerciseRvAdapter choiceAdapter;

    /**
     * Reused to hold the comma-joined keys of options with status 1. It is emptied before each
     * rebuild so that earlier selections do not linger.
     */
    public StringBuffer answerBuffer;

    //是否已经回答过
    public boolean answered;
    //是否答错
    public boolean answeredWrong;
    /**
     * Kept from the last question-and-answer submission so that onQuestionAnswered can store it as
     * the saved answer.
     */
    public String answerText;
    /**
     * Kept from the last note submission so that onNoteAdded can copy it into the examination.
     */
    public String remarkText;
    //选中的选项
    public int selectedIndex;
    //已点击选项的次数
    public int answerCount;
    /**
     * When null, clicks go through renderChoices and choices are judged per click. When set,
     * fillChoices submits on every click, and onQuestionAnswered judges the answer and may move on
     * to the next question.
     */
    public PaperBean paper;
    //是否需要刷新题目
    public boolean needRefresh;
    //是否需要显示查看答案
    public boolean showLookAnswer;

    //题目类型  1：单选  2：多选  3：问答题
    public int answerType;

    public ImageAdapter imageAdapter;
    /**
     * Denominator of the count label. For example, index 4 with a total of 20 shows 5, the slash
     * string and 20.
     */
    public int totalCount;

    @BindView(R.id.question_rv)
    public RecyclerView mQuestionRv;
    public MyGridLayoutManager layoutManager;

    /**
     * Gives the question images their own one-column grid. A tap opens ImageListShowActivity with
     * the tapped position and the adapter's whole image list, cast to ArrayList as
     * putStringArrayListExtra requires.
     */
    private void initImageList() {

        //题目多图
        mQuestionRv.setLayoutManager(new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));

        imageAdapter = new ImageAdapter(R.layout.exercise_question_image_item);
        imageAdapter.bindToRecyclerView(mQuestionRv);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<String> list = imageAdapter.getData();
                Intent intent = new Intent(context, ImageListShowActivity.class);
                intent.putExtra("currentItem", position);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercise;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoginStateChanged() {

    }

    /**
     * 返回fragment中所对应的item data
     */
    public QuestionBean getQuestion() {
        // Returns the object passed to bindQuestion, whose type field updateQuestionType may
        // overwrite with the 1/2/3 answer status.
        return question;
    }

    @Override
    public void initView() {

        // Passing the current mode leaves the mode unchanged, so setMode only runs
        // refreshQuestion. That draws the question if needRefresh is set, as initData leaves it.
        showLoading(false);
        //初始化mode
        setMode(mode);
    }

    @Override
    public ExercisePresenter createPresenter() {
        return new ExercisePresenter<>();
    }

    @Override
    public void initData() {
        super.initData();

        choices = new ArrayList<>();

        //初始化是否回答过
        answered = false;

        mode = 1;

        answerBuffer = new StringBuffer();
        needRefresh = true;
        answerCount = 0;

        //设置列表视图适配器
        choiceAdapter = new ExerciseRvAdapter(R.layout.choice_item, questionType, paper);
        // Lets the adapter report a wrong pick through onWrongAnswer.
        choiceAdapter.setCallback(this);

        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        choiceAdapter.bindToRecyclerView(mRecyclerView);

        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An option that already shows its answer, or recitation mode 2, ignores clicks,
                // so a revealed question cannot be answered again.
                boolean showAnswer = choiceAdapter.getData().get(position).isShowAnswer();

                //当选项的答案没有显示出来,且不是背题模式
                if (!showAnswer && mode != 2) {

                    // Counts every accepted click. For multiple choice, renderChoices compares
                    // this count with the number of correct keys.
                    answerCount = answerCount + 1;

                    //索引赋值
                    selectedIndex = position;

                    //获取问题类型
                    if (questionType == 1) {

                        // Passing null makes both renderers update the adapter's existing beans in
                        // place instead of building new ones.
                        if (paper == null) {
                            renderChoices(null);
                        } else {
                            fillChoices(null);
                        }
                    } else if (questionType == 2) {
                        if (paper == null) {
                            renderChoices(null);
                        } else {
                            fillChoices(null);
                        }
                    } else if (questionType == 3) {
                        mTypeTv.setText(getString(R.string.question_answers));
                    }
                }
            }
        });

        initImageList();
    }

    @OnClick({R.id.commit_tv, R.id.lookAnswer_tv, R.id.QAInputCommit_tv, R.id.error_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                //提交笔记
                remarkText = mOrderRemarkEt.getText().toString();
                if (StringUtils.isBlank(remarkText)) {
                    showToast(getString(R.string.remark_hint), 0, 0);
                    break;
                }
                presenter.saveNote(courseId, questionId, remarkText);

                break;
            case R.id.error_tv:
                //提交纠错
                Intent errorIntent = new Intent(context, CommitErrorActivity.class);
                errorIntent.putExtra("id", examination.getQuestion_id());
                startActivity(errorIntent);
                break;
            case R.id.lookAnswer_tv:

                //将查看答案的按钮隐藏
                mLookAnswerTv.setVisibility(View.GONE);

                // Flagging every bean also blocks further option clicks, because the click handler
                // ignores options that show their answer.
                List<ChoiceBean> choiceBeans = choiceAdapter.getData();
                //显示出所有选项的答案
                showAnswer(true);

                for (ChoiceBean choiceBean : choiceBeans) {

                    choiceBean.setShowAnswer(true);
                }

                choiceAdapter.notifyDataSetChanged();

                break;
            case R.id.QAInputCommit_tv:

                //提交答案
                answerText = mQAInputEt.getText().toString();
                if (StringUtils.isBlank(answerText)) {
                    showToast(getString(R.string.exercise_QA_input), 0, 0);
                    break;
                }

                // For question-and-answer items, getMyAnswerText reads the input field again, so
                // the submitted text is the same text that was checked above.
                presenter.submitAnswer(courseId, paperId, questionId, chapterId, getMyAnswerText(), getString(R.string.nothing));
                break;
            default:
                break;
        }
    }

    @Override
    public void onQuestionAnswered(EmptyBean bean) {

        // Paper answers are judged afresh below, so the wrong flag is cleared first.
        if (paper != null) {
            answeredWrong = false;
        }

        // Result code 2 is set on the hosting activity after every successful submission.
        getActivity().setResult(2);

        //题类型是问答题
        if (questionType == 3) {

            showToast(getString(R.string.commit_success), 0, 0);

            ExaminationBean.UserAnswerBean userAnswerBean = examination.getUser_answer();
            if (userAnswerBean == null) {
                userAnswerBean = new ExaminationBean.UserAnswerBean();
                examination.setUser_answer(userAnswerBean);
            }
            // The typed text is copied into the cached answer (made here if the question had
            // none), so the refresh below sees the question as answered and shows the answer
            // panel instead of the input.
            if (StringUtils.isNotBlank(answerText)) {
                userAnswerBean.setAsk(answerText);
            }

            //标记已回答
            answered = true;

            //标记需要刷新
            needRefresh = true;

            refreshQuestion();
        } else if ((questionType == 1 || questionType == 2) && paper != null) {
            answered = true;

            //判断选项是否答错了
            if (choices == null) return;
            // Example: the correct keys are A and C and the user picked A and B. A passes, B is
            // wrong but selected, and C is correct but unselected, so answeredWrong ends true.
            for (int i = 0; i < choices.size(); i++) {

                ChoiceBean choice = choices.get(i);
                int status = choice.getStatus();
                if (choice.isCorrect()) {
                    // A correct option left unselected or a wrong one selected makes the answer
                    // wrong; computeQuestionType maps that to 3, the "answered wrong" state.
                    if (status != 1) {
                        answeredWrong = true;
                    }
                } else {
                    if (status == 1) {
                        answeredWrong = true;
                    }
                }
            }
        }

        // answerType is assigned only in refreshQuestion. A single-choice paper question moves the
        // host ExerciseActivity straight to the next question after a successful submission;
        // multiple-choice questions stay.
        if (answerType == 1 && paper != null
                && activity != null && activity instanceof ExerciseActivity) {
            ((ExerciseActivity) activity).nextQuestion();
        }
    }

    /**
     * Marks the question answered from outside the fragment. It then reveals the answer panel,
     * which for single choice may submit first, and judges the current selections.
     */
    public void markAnswered() {
        answered = true;

        showAnswer(true);

        //判断选项是否答错了
        if (choices == null) return;
        // Repeats the error check from onPaperStarted after revealing the answer. The flag is
        // never cleared here, so an earlier mismatch is kept.
        for (int i = 0; i < choices.size(); i++) {

            ChoiceBean choice = choices.get(i);
            int status = choice.getStatus();
            if (choice.isCorrect()) {
                if (status != 1) {
                    answeredWrong = true;
                }
            } else {
                if (status == 1) {
                    answeredWrong = true;
                }
            }
        }
    }

    public int computeQuestionType() {
        //1：未回答  2：已回答且答对  3：已回答但答错

        if (choiceAdapter == null) {
            // Before initData has created the adapter, the type stored on the question is returned
            // unchanged. Afterwards the return value is 1, 2 or 3 from the answered and
            // answeredWrong flags.
            return question.getType();
        }
        if (answered) {
            // A mismatch found maps to 3, "answered but wrong".
            if (answeredWrong) {
                return 3;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Overwrites the QuestionBean's type with the status from computeQuestionType and does nothing
     * before bindQuestion has set a question.
     */
    public void updateQuestionType() {

        if (question == null) return;
        question.setType(computeQuestionType());
    }

    /**
     * Used when no paper is set. Given a list, it builds fresh beans into it and hands it to the
     * adapter; given null, it updates the adapter's own beans after a click. Either way it sets
     * each correct flag, restores or applies the selection, rebuilds mMyAnswerTv and decides
     * whether the answer panel shows.
     */
    private void renderChoices(List<ChoiceBean> choiceBeans) {

        List<ExaminationBean.OptionsBean> options = examination.getOptions();
        ExaminationBean.UserAnswerBean userAnswer = examination.getUser_answer();

        //题目的类型
        int type = examination.getType();

        String userAsk = null;
        String[] ask = null;

        // A saved answer such as "A,C" splits on the comma string into the keys A and C. Blank
        // saved text leaves ask null, so nothing is restored.
        if (userAnswer != null) {
            userAsk = userAnswer.getAsk();
            if (StringUtils.isNotBlank(userAsk)) {
                ask = userAsk.split(getString(R.string.comma_english));
            }
        }

        String answer = examination.getAnswer();
        String[] corAnswer = null;

        if (StringUtils.isNotBlank(answer)) {
            corAnswer = answer.split(getString(R.string.comma_english));
        }

        fillAnswerDetail();
        //循环遍历所有选项
        for (int i = 0; i < options.size(); i++) {

            // An option counts as correct when its key occurs anywhere in the answer string, as
            // key C does in "A,C".
            ExaminationBean.OptionsBean optionsBean = options.get(i);

            ChoiceBean choiceBean;

            if (choiceBeans == null) {
                choiceBean = choiceAdapter.getData().get(i);
            } else {
                choiceBean = new ChoiceBean(optionsBean, 0).setRefresh(false);
            }

            //正确答案
            if (answer.contains(optionsBean.getKey())) {
                choiceBean.setCorrect(true);
            } else {
                choiceBean.setCorrect(false);
            }

            //已有作答记录时显示答案并还原选择
            if (StringUtils.isNotBlank(userAsk) && ask != null && ask.length > 0) {

                // A saved answer takes precedence over clicks. An option gets status 1 when its
                // key equals any saved key; otherwise status 0 is set on the last comparison. For
                // example, with ask A,C, option B gets status 0 after being compared with both A
                // and C.
                answered = true;
                choiceBean.setShowAnswer(true);

                for (int k = 0; k < ask.length; k++) {

                    String userKey = ask[k];

                    if (optionsBean.getKey().equals(userKey)) {
                        choiceBean.setStatus(1);
                        break;
                    }

                    if (k == ask.length - 1) {
                        choiceBean.setStatus(0);
                    }
                }
            } else if (choiceBeans != null) {

                //背题模式时显示出所有的答案
                if (mode == 2) {
                    // On a fresh build, answers stay hidden in practice mode and are shown in mode
                    // 2, and every status starts at 0.
                    choiceBean.setShowAnswer(true);
                } else {
                    choiceBean.setShowAnswer(false);
                }

                choiceBean.setStatus(0);
            } else if (type == 1) {

                // A single-choice click answers at once: the answers are revealed and only the
                // clicked option is selected.
                answered = true;
                choiceBean.setShowAnswer(true);

                if (selectedIndex == i) {
                    choiceBean.setStatus(1);
                } else {
                    choiceBean.setStatus(0);
                }
            } else if (type == 2) {

                // Multiple choice keeps answers hidden until the click count reaches the number of
                // correct keys. Statuses are never reset here, so earlier picks stay selected. For
                // example, answer A,C gives two keys: the first click only marks an option, and
                // the second shows the look-answer button.
                if (answerCount < corAnswer.length) {

                    choiceBean.setShowAnswer(false);
                    if (selectedIndex == i) {
                        choiceBean.setStatus(1);
                    }
                } else {

                    // Only the click that reaches the count submits; later clicks do not
                    // submit again.
                    if (!answered) {
                        showLookAnswer = true;
                    }
                    answered = true;
                    //将查看答案的按钮显示出来
                    mLookAnswerTv.setVisibility(View.VISIBLE);
                    if (selectedIndex == i) {
                        choiceBean.setStatus(1);
                    }
                }
            }

            if (choiceBeans != null) {
                choiceBeans.add(choiceBean);
            }
        }

        if (choiceBeans != null) {
            choiceAdapter.setNewData(choiceBeans);
        } else {
            choiceAdapter.notifyDataSetChanged();
        }

        List<ChoiceBean> choiceBeanList = choiceAdapter.getData();
        // Selections are read back from the adapter in display order, so statuses on A and C give
        // "A,C". INVISIBLE below keeps the title's space when nothing is chosen.
        answerBuffer.delete(0, answerBuffer.length());
        //设置自己的选择答案，
        for (int i = 0; i < choiceBeanList.size(); i++) {
            ChoiceBean choice = choiceBeanList.get(i);
            int status = choice.getStatus();
            if (status == 1) {
                if (answerBuffer.length() > 0) {
                    answerBuffer.append(getString(R.string.comma_english));
                }
                answerBuffer.append(choice.getBean().getKey());
            }
        }

        if (answerBuffer.length() > 0) {
            mMyAnswerTitleTv.setVisibility(View.VISIBLE);
            mMyAnswerTv.setText(answerBuffer.toString());
        } else {
            mMyAnswerTitleTv.setVisibility(View.INVISIBLE);
        }

        // The first bean stands for all of them. If it shows its answer, or the mode is 2, the
        // answer panel is shown, and for single choice this also submits.
        if ((choiceBeanList != null && choiceBeanList.size() > 0 &&
                choiceBeanList.get(0).isShowAnswer()) || mode == 2) {
            showAnswer(true);
        } else {
            showAnswer(false);
        }

        // This one-shot flag submits a multiple-choice answer once. mAnswerLl is still GONE at
        // this point, because the first bean hides its answer, so submitAnswerIfNeeded can send in
        // mode 1.
        if (questionType == 2 && showLookAnswer) {
            showLookAnswer = false;
            submitAnswerIfNeeded();
        }
    }

    /**
     * Choice questions return mMyAnswerTv's text, so callers fill it first. Any other type value
     * falls back to the nothing string resource.
     */
    public String getMyAnswerText() {
        if (questionType == 1) {
            //单选的答案
            return mMyAnswerTv.getText().toString();
        } else if (questionType == 2) {
            //多选的答案
            return mMyAnswerTv.getText().toString();
        } else if (questionType == 3) {
            //问答题的答案
            return mQAInputEt.getText().toString();
        }
        return getString(R.string.nothing);
    }

    /**
     * Paper-mode counterpart of renderChoices. It marks the correct options and the clicked one,
     * rebuilds the selection text and submits whenever any option is selected, so each accepted
     * click sends the current selection.
     */
    private void fillChoices(List<ChoiceBean> choiceBeans) {

        List<ExaminationBean.OptionsBean> options = examination.getOptions();

        String answer = examination.getAnswer();

        for (int i = 0; i < options.size(); i++) {

            ExaminationBean.OptionsBean optionsBean = options.get(i);

            ChoiceBean choiceBean;

            if (choiceBeans == null) {
                choiceBean = choiceAdapter.getData().get(i);
            } else {
                choiceBean = new ChoiceBean(optionsBean, 0).setRefresh(false);
            }

            //正确答案
            if (answer.contains(optionsBean.getKey())) {
                choiceBean.setCorrect(true);
            } else {
                choiceBean.setCorrect(false);
            }

            if (questionType == 3) {
                //问答题不处理选项状态
            } else if (questionType == 2) {
                //多选

                if (i == selectedIndex && selectedIndex != -1) {
                    choiceBean.setStatus(1);
                }
            } else if (questionType == 1) {
                //单选
                if (i == selectedIndex && selectedIndex != -1) {
                    choiceBean.setStatus(1);
                } else {
                    choiceBean.setStatus(0);
                }
            }

            if (choiceBeans != null) {
                choiceBeans.add(choiceBean);
            }
        }

        if (choiceBeans != null) {
            choiceAdapter.setNewData(choiceBeans);
        } else {
            choiceAdapter.notifyDataSetChanged();
        }

        List<ChoiceBean> choiceBeanList = choiceAdapter.getData();
        answerBuffer.delete(0, answerBuffer.length());
        //设置自己的选择答案，
        for (int i = 0; i < choiceBeanList.size(); i++) {
            ChoiceBean choice = choiceBeanList.get(i);
            int status = choice.getStatus();
            if (status == 1) {
                if (answerBuffer.length() > 0) {
                    answerBuffer.append(getString(R.string.comma_english));
                }
                answerBuffer.append(choice.getBean().getKey());
            }
        }

        // When no option has status 1, as on a fresh single-choice render with selectedIndex -1,
        // the buffer stays empty and nothing is submitted.
        if (answerBuffer.length() > 0) {
            mMyAnswerTv.setText(answerBuffer.toString());

            //提交答案
            presenter.submitAnswer(courseId, paperId, questionId, chapterId, getMyAnswerText(), getString(R.string.nothing));
        }
    }

    private void showAnswer(boolean show) {

        if (show) {

            // The submission check runs before mAnswerLl turns VISIBLE below. submitAnswerIfNeeded
            // only sends while the panel is GONE, so a revealed question is not submitted twice.
            if (questionType == 1) {
                //单选题显示答案时提交答案
                submitAnswerIfNeeded();
            }

            mAnswerLl.setVisibility(View.VISIBLE);

            //题目类型是选择题
            if (questionType == 1 || questionType == 2) {

                //隐藏输入和提交按钮
                mQAInputLl.setVisibility(View.GONE);
                mSelectAnswerLl.setVisibility(View.VISIBLE);

                mQAAnswerTitleTv.setVisibility(View.GONE);
                mQAAnswerTv.setVisibility(View.GONE);
            } else {

                mQAInputLl.setVisibility(View.GONE);
                mSelectAnswerLl.setVisibility(View.GONE);

                //正确答案
                fillAnswerDetail();
            }
        } else {

            mAnswerLl.setVisibility(View.GONE);

            if (questionType == 3) {
                //问答题显示输入框
                mQAInputLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Question-and-answer items show the user's saved text with its title, or hide both when there
     * is none. Choice items show the correct answer. Every type then gets the analysis and the
     * saved note.
     */
    private void fillAnswerDetail() {

        //问答题
        if (questionType == 3) {
            ExaminationBean.UserAnswerBean userAnswer = examination.getUser_answer();
            if (userAnswer != null && StringUtils.isNotBlank(userAnswer.getAsk())) {
                mQAAnswerTv.setText(AppUtils.nullToEmpty(userAnswer.getAsk()));
                mQAAnswerTitleTv.setVisibility(View.VISIBLE);
                mQAAnswerTv.setVisibility(View.VISIBLE);
            } else {
                //隐藏问答题的答案
                mQAAnswerTitleTv.setVisibility(View.GONE);
                mQAAnswerTv.setVisibility(View.GONE);
            }
        } else {
            //正确答案
            mCorrectTv.setText(AppUtils.nullToEmpty(examination.getAnswer()));
        }

        //解析
        mAnalysisContentTv.setText(AppUtils.nullToEmpty(examination.getRefer()));
        //笔记
        mOrderRemarkEt.setText(AppUtils.nullToEmpty(examination.getNote()));
    }

    /**
     * Called for single choice when the answer is revealed, and for multiple choice once the click
     * count is reached.
     */
    private void submitAnswerIfNeeded() {
        //做题模式下尚未作答且答案区域未显示时提交答案
        if (mode == 1) {
            ExaminationBean.UserAnswerBean userAnswer = examination.getUser_answer();
            if (userAnswer == null ||
                    (userAnswer != null && StringUtils.isBlank(userAnswer.getAsk()))) {

                if (mAnswerLl.getVisibility() == View.GONE) {
                    presenter.submitAnswer(courseId, paperId, questionId, chapterId, getMyAnswerText(), getString(R.string.nothing));
                }
            }
        }
    }

    /**
     * Renders the whole question once per needRefresh. It returns early before the views are bound
     * (title null) or when nothing changed, and clears the flag so repeated calls do nothing.
     */
    private void refreshQuestion() {
        if (examination != null) {

            if (mTitleTv == null || !needRefresh) return;
            needRefresh = false;
            //设置题目
            mTitleTv.setText(examination.getIndex() + 1 + getString(R.string.point) + examination.getAsk());
            mCountTv.setText((examination.getIndex() + 1) + getString(R.string.slash) + totalCount);
            //题目类型  1：单选  2：多选  3：问答题
            answerType = examination.getType();

            // The same choices list is emptied and refilled by renderChoices and then handed to
            // the adapter, so onPaperStarted and resetExercise work on the beans the adapter
            // displays.
            choices.clear();

            // The image list is shown only when the question has at least one image, and is
            // otherwise collapsed.
            List<String> images = examination.getAsk_images();
            if (images != null && images.size() > 0) {
                mQuestionRv.setVisibility(View.VISIBLE);
                imageAdapter.setNewData(images);
            } else {
                mQuestionRv.setVisibility(View.GONE);
            }

            if (answerType == 1) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mQAInputLl.setVisibility(View.GONE);
                //单选题隐藏查看答案按钮
                mTypeTv.setText(getString(R.string.single_choice));
                mLookAnswerTv.setVisibility(View.GONE);

                renderChoices(choices);
            } else if (answerType == 2) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mQAInputLl.setVisibility(View.GONE);
                mTypeTv.setText(getString(R.string.multiple_choice));
                renderChoices(choices);
            } else if (answerType == 3) {

                mTypeTv.setText(getString(R.string.question_answers));
                mRecyclerView.setVisibility(View.GONE);

                ExaminationBean.UserAnswerBean userAnswer = examination.getUser_answer();
                //问答题的答案
                if (mode != 2 && (userAnswer == null ||
                        (userAnswer != null && !StringUtils.isNotBlank(userAnswer.getAsk())))) {
                    mQAInputLl.setVisibility(View.VISIBLE);
                    showAnswer(false);
                } else {
                    mQAInputLl.setVisibility(View.GONE);
                    showAnswer(true);
                }
            }
        }
    }

    /**
     * Draws a paper question through fillChoices instead of renderChoices. It reads
     * getUser_answer().getAsk() directly, so the examination needs a user-answer object, and it
     * picks the answer panel by whether that text is blank.
     */
    private void renderPaperQuestion() {
        //设置题目
        mTitleTv.setText(examination.getIndex() + 1 + getString(R.string.point) + examination.getAsk());

        List<String> images = examination.getAsk_images();
        if (images != null && images.size() > 0) {
            mQuestionRv.setVisibility(View.VISIBLE);
            imageAdapter.setNewData(images);
        } else {
            mQuestionRv.setVisibility(View.GONE);
        }

        choices.clear();

        if (StringUtils.isNotBlank(examination.getUser_answer().getAsk())) {
            showAnswer(true);
        } else {
            showAnswer(false);
        }

        if (questionType == 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mQAInputLl.setVisibility(View.GONE);
            mTypeTv.setText(getString(R.string.single_choice));
            mLookAnswerTv.setVisibility(View.GONE);
            fillChoices(choices);
        } else if (questionType == 2) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mQAInputLl.setVisibility(View.GONE);
            mTypeTv.setText(getString(R.string.multiple_choice));
            fillChoices(choices);
        } else if (questionType == 3) {
            mTypeTv.setText(getString(R.string.question_answers));
            mRecyclerView.setVisibility(View.GONE);
            mQAInputLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores practice mode 1 or recitation mode 2 and re-renders. Switching an unanswered question
     * to mode 2 while its options already show answers only marks it answered and returns, leaving
     * the stored mode and the view unchanged. Any other change of mode sets needRefresh, so
     * refreshQuestion redraws.
     */
    public void setMode(int mode) {


        //切换到做题模式
        if (mode == 1 && mode != this.mode && !answered) {
            //标记需要刷新
            needRefresh = true;
        } else if (mode == 2 && mode != this.mode && !answered) {
            //从非背题模式中切换到背题模式

            List<ChoiceBean> choiceBeanList = choiceAdapter.getData();

            // The options already show their answers when the first one does.
            boolean revealed = false;
            if (choiceBeanList != null &&
                    choiceBeanList.size() > 0 && choiceBeanList.get(0).isShowAnswer()) {
                revealed = true;
            }

            if (revealed) {
                //更新是否回答过的状态
                this.answered = true;
                return;
            } else {
                //标记需要刷新
                needRefresh = true;
            }

        }

        if (mode != this.mode) {
            needRefresh = true;
            this.mode = mode;
        }

        // Runs even when the mode is unchanged; it redraws only if needRefresh was already set.
        refreshQuestion();
    }

    @Override
    public void onQuestionCollected(EmptyBean bean) {

    }

    @Override
    public void onNoteAdded(EmptyBean emptyBean) {

        // Copies the submitted note into the cached examination so that later renders show it.
        if (examination == null) return;
        //更新笔记
        examination.setNote(remarkText);
        showToast(getString(R.string.commit_success), 0, 0);
    }

    @Override
    public void showPaperDetail(PaperDetailBean paperDetailBean) {
    }

    /**
     * Called by the adapter through WrongAnswerCallback. The flag is cleared only by resetExercise
     * or by a successful paper submission.
     */
    @Override
    public void onWrongAnswer() {
        answeredWrong = true;
    }

    /**
     * The bundle is empty. Question data arrive through bindQuestion, which returns the fragment
     * so the two calls can be chained.
     */
    public static ExerciseFragment newInstance() {
        Bundle args = new Bundle();
        ExerciseFragment fragment = new ExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before the question is rendered or clicked. It stores the ids, question, paper and
     * total, caches the examination with its id and type, and sets selectedIndex to -1 for no
     * selection.
     */
    public ExerciseFragment bindQuestion(QuestionBean question, int lessonId, int courseId, int paperId, int chapterId, PaperBean paper, int totalCount) {

        this.courseId = courseId;
        this.paperId = paperId;
        this.chapterId = chapterId;
        this.lessonId = lessonId;
        this.question = question;
        this.paper = paper;
        this.totalCount = totalCount;

        examination = question.getExaminationBean();

        questionId = examination.getQuestion_id();
        selectedIndex = -1;

        //获取选项
        List<ExaminationBean.OptionsBean> options = examination.getOptions();
        //获取问题类型
        questionType = examination.getType();

        return this;
    }


    @Override
    public void onPaperReset(EmptyBean emptyBean) {

    }

    /**
     * Clears the answer state, saved text, input and selection so the question can be answered
     * again. It sets needRefresh but does not redraw, leaving that to the next refreshQuestion.
     * Option statuses are cleared only in paper mode.
     */
    public void resetExercise() {

        //清空答题记录
        needRefresh = true;

        answerCount = 0;
        answeredWrong = false;
        answered = false;
        selectedIndex = -1;
        //将查看答案的按钮隐藏
        mLookAnswerTv.setVisibility(View.GONE);

        ExaminationBean.UserAnswerBean userAnswer = examination.getUser_answer();
        if (userAnswer != null) {
            userAnswer.setAsk(getString(R.string.nothing));
            examination.setUser_answer(userAnswer);
        }

        mQAInputEt.setText(getString(R.string.nothing));
        mMyAnswerTv.setText(getString(R.string.nothing));
        mMyAnswerTitleTv.setVisibility(View.INVISIBLE);

        if (paper != null) {
            for (int i = 0; i < choices.size(); i++) {
                ChoiceBean choice = choices.get(i);
                choice.setStatus(0);
            }
            choiceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the size only once the views are bound; before that it is just stored. The title
     * uses millimetres, and the adapter gets the same value.
     */
    public void setTextSize(int textSize) {

        this.textSize = textSize;
        if (mTitleTv != null) {
            mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_MM, textSize);
            choiceAdapter.setTextSize(textSize);
        }
    }

    /**
     * Forwards the paper to the adapter once initData has created it. Before that, the adapter
     * constructor in initData picks up the stored value.
     */
    public void setPaper(PaperBean paper) {
        this.paper = paper;
        if (choiceAdapter != null) {
            choiceAdapter.setPaper(paper);
        }
    }
}

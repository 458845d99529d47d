/*
 * Sorts a list of questions by examination type into three six-column grids in a bottom dialog.
 * Types 1, 2 and 3 go to separate grids, and any other type is dropped. Each grid and its label
 * are hidden when that group is empty. Tapping a tag reports the question's examination index to
 * OnTagClickListener. setQuestions works before or after onCreate. Before onCreate it only stores
 * the list, and onCreate sorts it. After onCreate it re-sorts into the same lists the adapters
 * were given and notifies them.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.QuestionTagAdapter;
import com.obmetia.course.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

import app.core.base.dialog.BaseBottomDialog;

public class QuestionTagDialog extends BaseBottomDialog {

    public RecyclerView singleRecycler, multipleRecycler, answersRecycler;

    public QuestionTagAdapter answersAdapter, multipleAdapter, singleAdapter;

    public List<QuestionBean> questions;

    /**
     * Created once in onCreate and handed to the adapters through setNewData. classifyQuestions
     * clears and refills them in place rather than replacing them.
     */
    public ArrayList<QuestionBean> singleQuestions, multipleQuestions, answerQuestions;

    public TextView singleTypeLabel, multipleTypeLabel, answersLabel, closeView;

    public Context context;

    public OnTagClickListener questionTagDialogItemClick;

    public QuestionTagDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
    }

    public OnTagClickListener getQuestionTagDialogItemClick() {
        return questionTagDialogItemClick;
    }

    /**
     * 分类题目
     */
    private void classifyQuestions() {
        // With no question list, the groups and their visibility are left exactly as they were.
        if (questions == null) {
            return;
        }
        // Clearing first keeps repeated calls from adding the same questions twice.
        singleQuestions.clear();
        multipleQuestions.clear();
        answerQuestions.clear();
        for (int i = 0; i < questions.size(); i++) {
            QuestionBean questionBean = questions.get(i);
            // Each question must carry a non-null examination bean. For example, types [1, 3, 1]
            // give two single questions, one answer question and an empty multiple group.
            int type = questionBean.getExaminationBean().getType();
            if (type == 1) {
                singleQuestions.add(questionBean);
            } else if (type == 2) {
                multipleQuestions.add(questionBean);
            } else if (type == 3) {
                answerQuestions.add(questionBean);
            }
        }
        // An empty group hides both its label and its grid with GONE, so the other groups close up
        // the space.
        if (singleQuestions.size() == 0) {
            singleTypeLabel.setVisibility(View.GONE);
            singleRecycler.setVisibility(View.GONE);
        } else {
            singleTypeLabel.setVisibility(View.VISIBLE);
            singleRecycler.setVisibility(View.VISIBLE);
        }
        if (multipleQuestions.size() == 0) {
            multipleTypeLabel.setVisibility(View.GONE);
            multipleRecycler.setVisibility(View.GONE);
        } else {
            multipleTypeLabel.setVisibility(View.VISIBLE);
            multipleRecycler.setVisibility(View.VISIBLE);
        }
        if (answerQuestions.size() == 0) {
            answersLabel.setVisibility(View.GONE);
            answersRecycler.setVisibility(View.GONE);
        } else {
            answersLabel.setVisibility(View.VISIBLE);
            answersRecycler.setVisibility(View.VISIBLE);
        }
        // The first call comes from onCreate before setupRecyclers has created the adapters, so
        // the notify step is skipped then. Because all three adapters are created together,
        // checking one is enough.
        if (singleAdapter == null) {
            return;
        }
        singleAdapter.notifyDataSetChanged();
        multipleAdapter.notifyDataSetChanged();
        answersAdapter.notifyDataSetChanged();
    }

    private void setupRecyclers() {
        // Six columns per row. The type code given to each adapter matches the type that
        // classifyQuestions puts in its list.
        singleRecycler.setLayoutManager(new MyGridLayoutManager(context, 6, RecyclerView.VERTICAL, false));
        singleAdapter = new QuestionTagAdapter(R.layout.question_tag_item, 1);
        singleRecycler.setHasFixedSize(true);
        singleRecycler.setNestedScrollingEnabled(false);
        singleRecycler.setItemViewCacheSize(15);
        singleAdapter.bindToRecyclerView(singleRecycler);
        singleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleTagClick(adapter, position);
            }
        });

        singleAdapter.setNewData(singleQuestions);

        multipleRecycler.setLayoutManager(new MyGridLayoutManager(context, 6, RecyclerView.VERTICAL, false));
        multipleAdapter = new QuestionTagAdapter(R.layout.question_tag_item, 2);
        multipleRecycler.setHasFixedSize(true);
        multipleRecycler.setNestedScrollingEnabled(false);
        multipleRecycler.setItemViewCacheSize(15);
        multipleAdapter.bindToRecyclerView(multipleRecycler);
        multipleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleTagClick(adapter, position);
            }
        });
        multipleAdapter.setNewData(multipleQuestions);

        answersRecycler.setLayoutManager(new MyGridLayoutManager(context, 6, RecyclerView.VERTICAL, false));
        answersAdapter = new QuestionTagAdapter(R.layout.question_tag_item, 3);
        answersRecycler.setHasFixedSize(true);
        answersRecycler.setNestedScrollingEnabled(false);
        answersRecycler.setItemViewCacheSize(15);
        answersAdapter.bindToRecyclerView(answersRecycler);
        answersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleTagClick(adapter, position);
            }
        });
        answersAdapter.setNewData(answerQuestions);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_tag_dialog);

        // The lists must exist before classifyQuestions runs. A non-null singleQuestions is also
        // what tells setQuestions that onCreate has already happened.
        singleQuestions = new ArrayList<>();
        multipleQuestions = new ArrayList<>();
        answerQuestions = new ArrayList<>();

        singleTypeLabel = findViewById(R.id.single_tv);
        multipleTypeLabel = findViewById(R.id.multiple_tv);
        answersLabel = findViewById(R.id.question_answers_tv);
        closeView = findViewById(R.id.close_tv);
        singleRecycler = findViewById(R.id.single_rv);
        multipleRecycler = findViewById(R.id.multiple_rv);
        answersRecycler = findViewById(R.id.question_answers_rv);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sorting runs before setupRecyclers, so each adapter receives lists that are already
        // filled.
        classifyQuestions();
        setupRecyclers();
        // Refreshes all three grids every time the dialog is shown, so changes made while it was
        // hidden are drawn.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (singleAdapter != null) {
                    singleAdapter.notifyDataSetChanged();
                    multipleAdapter.notifyDataSetChanged();
                    answersAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * position indexes the tapped grid's own list. It is converted to the question's examination
     * index, which is what the listener receives.
     */
    private void handleTagClick(BaseQuickAdapter adapter, int position) {
        List<QuestionBean> data = adapter.getData();
        QuestionBean questionBean = data.get(position);
        if (questionTagDialogItemClick != null) {
            questionTagDialogItemClick.onTagClickListener(questionBean.getExaminationBean().getIndex());
        }
    }

    public void setQuestionTagDialogItemClick(OnTagClickListener questionTagDialogItemClick) {
        this.questionTagDialogItemClick = questionTagDialogItemClick;
    }

    /**
     * If onCreate has not run yet, the list is only stored. onCreate will sort it later.
     */
    public void setQuestions(ArrayList<QuestionBean> questions) {
        this.questions = questions;
        if (singleQuestions == null) {
            return;
        }
        classifyQuestions();
    }

    public interface OnTagClickListener {
        void onTagClickListener(int position);
    }
}

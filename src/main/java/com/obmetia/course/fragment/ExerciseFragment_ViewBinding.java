/*
 * Connects an exercise screen's fragment to its inflated layout. The constructor looks up each
 * required view in the source view and stores it in the fragment's fields. It also attaches click
 * listeners to the four clickable text views, each of which forwards to the fragment's single
 * onClick handler. Those four views are also kept in this binding's own fields, so unbind can
 * detach their listeners later. unbind must follow the constructor exactly once; it clears every
 * field the constructor set and fails on a second call.
 */
package com.obmetia.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.course.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class ExerciseFragment_ViewBinding implements Unbinder {
  public ExerciseFragment target;

  /**
   * Kept apart from target.mErrorTv so that unbind can still remove this view's listener after the
   * fragment's fields have been set to null.
   */
  public View errorView;

  public View lookAnswerView;

  public View commitView;

  public View qaInputCommitView;

  @UiThread
  public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class;
    // the quoted string only labels the failing field in that error.
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCorrectTv = Utils.findRequiredViewAsType(source, R.id.correct_tv, "field 'mCorrectTv'", TextView.class);
    target.mMyAnswerTv = Utils.findRequiredViewAsType(source, R.id.myAnswer_tv, "field 'mMyAnswerTv'", TextView.class);
    target.mAnalysisContentTv = Utils.findRequiredViewAsType(source, R.id.analysisContent_tv, "field 'mAnalysisContentTv'", TextView.class);
    target.mOrderRemarkEt = Utils.findRequiredViewAsType(source, R.id.order_remark_et, "field 'mOrderRemarkEt'", EditText.class);
    target.mAnswerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'mAnswerLl'", LinearLayout.class);
    target.mMyAnswerTitleTv = Utils.findRequiredViewAsType(source, R.id.myAnswerTitle_tv, "field 'mMyAnswerTitleTv'", TextView.class);
    View view;
    // Clickable views are first fetched untyped, so the same View object can be cast into the
    // typed field and also given the listener; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'mErrorTv' and method 'onClick'");
    target.mErrorTv = Utils.castView(view, R.id.error_tv, "field 'mErrorTv'", TextView.class);
    errorView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding, and onClick
    // receives the clicked view, so the one handler can tell the four buttons apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookAnswer_tv, "field 'mLookAnswerTv' and method 'onClick'");
    target.mLookAnswerTv = Utils.castView(view, R.id.lookAnswer_tv, "field 'mLookAnswerTv'", TextView.class);
    lookAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQuestionRv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'mQuestionRv'", RecyclerView.class);
    target.mSelectAnswerLl = Utils.findRequiredViewAsType(source, R.id.selectAnswer_ll, "field 'mSelectAnswerLl'", LinearLayout.class);
    target.mQAAnswerTitleTv = Utils.findRequiredViewAsType(source, R.id.QAAnswerTitle_tv, "field 'mQAAnswerTitleTv'", TextView.class);
    target.mQAAnswerTv = Utils.findRequiredViewAsType(source, R.id.QAAnswer_tv, "field 'mQAAnswerTv'", TextView.class);
    target.mQAInputEt = Utils.findRequiredViewAsType(source, R.id.QAInput_et, "field 'mQAInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.QAInputCommit_tv, "field 'mQAInputCommitTv' and method 'onClick'");
    target.mQAInputCommitTv = Utils.castView(view, R.id.QAInputCommit_tv, "field 'mQAInputCommitTv'", TextView.class);
    qaInputCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQAInputLl = Utils.findRequiredViewAsType(source, R.id.QAInput_ll, "field 'mQAInputLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind reaches
    // the check with null and throws instead of clearing again.
    ExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mTitleTv = null;
    target.mCountTv = null;
    target.mRecyclerView = null;
    target.mCorrectTv = null;
    target.mMyAnswerTv = null;
    target.mAnalysisContentTv = null;
    target.mOrderRemarkEt = null;
    target.mAnswerLl = null;
    target.mMyAnswerTitleTv = null;
    target.mErrorTv = null;
    target.mLookAnswerTv = null;
    target.mCommitTv = null;
    target.mQuestionRv = null;
    target.mSelectAnswerLl = null;
    target.mQAAnswerTitleTv = null;
    target.mQAAnswerTv = null;
    target.mQAInputEt = null;
    target.mQAInputCommitTv = null;
    target.mQAInputLl = null;

    // Listeners are removed through the stored views rather than through the fragment's fields,
    // which were already set to null above.
    errorView.setOnClickListener(null);
    errorView = null;
    lookAnswerView.setOnClickListener(null);
    lookAnswerView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    qaInputCommitView.setOnClickListener(null);
    qaInputCommitView = null;
  }
}

/*
 * Binds each annotated field of PaperHomeActivity to its view in the layout and sends clicks on
 * back_img, one_img, exercise_tv and test_tv to the activity's onClick. Lookups run under the
 * given source view and fail at bind time if an id is missing or has the wrong type, so the layout
 * must contain every bound id. The four clickable views are also kept in fields of this binding.
 * unbind nulls all the activity's bound fields, detaches those four listeners and may be called
 * only once.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class PaperHomeActivity_ViewBinding implements Unbinder {
    public PaperHomeActivity target;

    /**
     * Held only so unbind can remove the click listeners installed by the constructor.
     */
    public View backImgView;
    public View oneImgView;
    public View exerciseTvView;
    public View testTvView;

    @UiThread
    public PaperHomeActivity_ViewBinding(PaperHomeActivity target) {
        // Uses the decor view as the lookup root, which requires setContentView to have run before
        // binding, as PaperHomeActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperHomeActivity_ViewBinding(final PaperHomeActivity target, View source) {

        this.target = target;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // findRequiredView is used for views that also get a listener; castView then checks the
        // same view's type for the field, and any error names both the field and the method.
        backImgView = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(backImgView, R.id.back_img, "field 'mBackImg'",ImageView.class);
        backImgView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'",TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'",TextView.class);

        oneImgView = Utils.findRequiredView(source, R.id.one_img, "field 'mOneImg' and method 'onClick'");
        target.mOneImg = Utils.castView(oneImgView, R.id.one_img, "field 'mOneImg'",ImageView.class);
        // Each click listener is debounced, so a double tap on a button such as exercise_tv starts
        // ExerciseActivity once rather than twice.
        oneImgView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'",ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'",TextView.class);
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'",TextView.class);
        target.mCountTimeTv = Utils.findRequiredViewAsType(source, R.id.countTime_tv, "field 'mCountTimeTv'",TextView.class);
        target.mQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.questionNum_tv, "field 'mQuestionNumTv'",TextView.class);
        target.mDoingNumTv = Utils.findRequiredViewAsType(source, R.id.doingNum_tv, "field 'mDoingNumTv'",TextView.class);
        // Fields typed as plain View use findRequiredView, which needs no type cast.
        target.mLineV = Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
        target.mDescribeTitleTv = Utils.findRequiredViewAsType(source, R.id.describeTitle_tv, "field 'mDescribeTitleTv'",TextView.class);
        target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'",TextView.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        exerciseTvView = Utils.findRequiredView(source, R.id.exercise_tv, "field 'mExerciseTv' and method 'onClick'");
        target.mExerciseTv = Utils.castView(exerciseTvView, R.id.exercise_tv, "field 'mExerciseTv'",TextView.class);
        exerciseTvView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        testTvView = Utils.findRequiredView(source, R.id.test_tv, "field 'mTestTv' and method 'onClick'");
        target.mTestTv = Utils.castView(testTvView, R.id.test_tv, "field 'mTestTv'",TextView.class);
        testTvView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'",LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PaperHomeActivity target = this.target;
        // A repeated unbind throws here instead of failing later on the already nulled click
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mTitleTv = null;
        target.mCountTimeTv = null;
        target.mQuestionNumTv = null;
        target.mDoingNumTv = null;
        target.mLineV = null;
        target.mDescribeTitleTv = null;
        target.mDescribeTv = null;
        target.mView = null;
        target.mExerciseTv = null;
        target.mTestTv = null;
        target.mBottomLl = null;
        // Listeners are removed so the views stop referring to the activity through the anonymous
        // listeners, which capture target.
        backImgView.setOnClickListener(null);
        backImgView = null;
        oneImgView.setOnClickListener(null);
        oneImgView = null;
        exerciseTvView.setOnClickListener(null);
        exerciseTvView = null;
        testTvView.setOnClickListener(null);
        testTvView = null;
    }
}

/*
 * Connects SetPasswordActivity's annotated fields to views in a root view by id, with a type check
 * for each. It sends clicks on the back image and the next button to the activity's single onClick
 * through debouncing listeners, and the activity tells the two apart by view id. unbind nulls all
 * fields, detaches both listeners and may run only once.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.course.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    public SetPasswordActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    public View viewBackImg;
    public View viewNextBtn;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // The decor view is the search root, so this constructor needs the content view already
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
        target.mPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'mPasswordEt2'", EditText.class);
        // The next button is fetched once for both the field and the click handler; a missing id
        // throws naming both.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        viewNextBtn = view;
        // Debouncing drops rapid repeat taps before they reach onClick, where the button is also
        // made unclickable during a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mPasswordEt = null;
        target.mPasswordEt2 = null;
        target.mNextBtn = null;

        // Clearing both listeners removes the views' references to the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
    }
}

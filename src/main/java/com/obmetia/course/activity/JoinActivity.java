/*
 * Collects four required fields and passes their trimmed text, by position, to
 * JoinPresenter.submitJoin. onEmpty shows commit_success and closes the screen.
 */
package com.obmetia.course.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.JoinPresenter;

import app.helpers.ClickUtils;
import app.pay.StringUtils;
import app.view.BaseCourseView;

/**
 * 我要入驻: name, phone, school and a description, sent to user_center/league.
 */
public class JoinActivity extends BaseActivity<JoinPresenter<BaseCourseView>, BaseCourseView>
        implements BaseCourseView, View.OnClickListener {

    /**
     * Order is name, phone, school, content, and submitJoin reads values[0] to values[3] by that
     * position, so adding or reordering fields must match its parameters.
     */
    public EditText[] fields;

    @Override
    public JoinPresenter<BaseCourseView> createPresenter() {
        return new JoinPresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
    }

    @Override
    public void initViews() {
        super.initViews();
        fields = new EditText[]{findViewById(R.id.name_et), findViewById(R.id.phone_et),
                findViewById(R.id.school_et), findViewById(R.id.content_et)};
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.commit_tv).setOnClickListener(this);
    }

    @Override
    public void init() throws Exception {
        super.init();
        TextView title = findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText(getString(R.string.mine_other2));
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            closeActivity();
        } else if (view.getId() == R.id.commit_tv) {
            // Filled in the same order as fields; the loop stops at the first blank one, so later
            // fields are not read. Example: with the name filled and the phone blank, the phone
            // hint is shown and nothing is sent.
            String[] values = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = fields[i].getText().toString().trim();
                // Every field is required; the first empty one shows its own hint.
                if (StringUtils.isBlank(values[i])) {
                    showToast(fields[i].getHint().toString(), 0, 0);
                    return;
                }
            }
            // Loading is shown only after every check has passed, so a failed check never leaves a
            // spinner up.
            showLoading(true);
            presenter.submitJoin(values[0], values[1], values[2], values[3]);
        }
    }

    @Override
    public void onEmpty(EmptyBean bean) {
        showToast(getString(R.string.commit_success), 0, 0);
        closeActivity();
    }
}

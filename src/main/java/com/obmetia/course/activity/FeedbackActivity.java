/*
 * Collects feedback text, an optional phone number and up to MAX_IMAGES pictures and hands them to
 * FeedbackPresenter.submitFeedback. The picture grid's data is the chosen LocalMedia followed by
 * one empty placeholder; setImages adds that placeholder and getImages strips it, and every read
 * and write of the selection goes through them. Tapping the placeholder opens the picker preloaded
 * with the current selection, and its result replaces the selection. onEmpty shows commit_success
 * and closes the screen.
 */
package com.obmetia.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.ImageVideoSelectAdapter;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.FeedbackPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.base.picture.ImageEngineFactory;
import app.helpers.ClickUtils;
import app.pay.StringUtils;
import app.view.BaseCourseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: text, a phone number and up to MAX_IMAGES pictures, sent to user_center/suggest.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter<BaseCourseView>, BaseCourseView>
        implements BaseCourseView, View.OnClickListener {

    /**
     * Passed to the picker's maxSelectNum; with the placeholder the adapter then holds up to
     * MAX_IMAGES + 1 entries.
     */
    public static final int MAX_IMAGES = 3;
    public EditText mContentEt;
    public EditText mPhoneEt;
    /**
     * Data is the chosen pictures followed by one placeholder LocalMedia; use setImages and
     * getImages rather than editing it directly.
     */
    public ImageVideoSelectAdapter adapter;

    @Override
    public FeedbackPresenter<BaseCourseView> createPresenter() {
        return new FeedbackPresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initViews() {
        super.initViews();
        mContentEt = findViewById(R.id.content_et);
        mPhoneEt = findViewById(R.id.phone_et);
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.commit_tv).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four columns: three pictures plus the add cell fit on one row.
        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        adapter = new ImageVideoSelectAdapter(R.layout.imagevideo_select_item);
        adapter.bindToRecyclerView(recyclerView);
        // The adapter draws its last entry as the add button.
        setImages(new ArrayList<LocalMedia>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the last cell, the placeholder, opens the picker; taps on chosen pictures
                // do nothing here. With two pictures chosen the data size is 3, so position 2
                // opens it.
                if (position == adapter.getData().size() - 1) {
                    openPictureSelector();
                }
            }
        });
    }

    @Override
    public void init() throws Exception {
        super.init();
        TextView title = findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText(getString(R.string.mine_other3));
    }

    private void setImages(List<LocalMedia> images) {
        // Copies before appending, so the caller's list, such as the picker result, is not
        // changed.
        List<LocalMedia> data = new ArrayList<>(images);
        data.add(new LocalMedia());
        adapter.setNewData(data);
    }

    private List<LocalMedia> getImages() {
        List<LocalMedia> data = adapter.getData();
        // Returns a copy without the trailing placeholder; it relies on that placeholder being
        // there, since an empty data list would make subList(0, -1) throw.
        return new ArrayList<>(data.subList(0, data.size() - 1));
    }

    /**
     * The pictures already chosen stay selected; the result comes back with request code 188.
     */
    private void openPictureSelector() {
        setAutoSizeStopped(true);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_IMAGES)
                .selectionData(getImages())
                // From Android 10 the picker copies each picture into the app's files, as the adapter shows it.
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the current selection as it is.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Replaces rather than appends, since the picker was opened with the current selection
            // and returns the whole set.
            setImages(PictureSelector.obtainMultipleResult(data));
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            closeActivity();
        } else if (view.getId() == R.id.commit_tv) {
            // Only the content is required; the phone may be empty and is sent trimmed.
            String content = mContentEt.getText().toString().trim();
            if (StringUtils.isBlank(content)) {
                // The field's own hint text serves as the error message.
                showToast(mContentEt.getHint().toString(), 0, 0);
                return;
            }
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : getImages()) {
                // From Android 10 the picker's copy is read, as the adapter shows it.
                String q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : null;
                // Falls back to getPath below Android 10, or when no copy path is set.
                paths.add(StringUtils.isBlank(q) ? media.getPath() : q);
            }
            showLoading(true);
            // The paths keep the order of the chosen pictures.
            presenter.submitFeedback(content, mPhoneEt.getText().toString().trim(), paths);
        }
    }

    @Override
    public void onEmpty(EmptyBean bean) {
        // Success message, then the screen closes, discarding the entered text.
        showToast(getString(R.string.commit_success), 0, 0);
        closeActivity();
    }
}

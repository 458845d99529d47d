/*
 * Shows a block of HTML in a WebView and hands that WebView to a ScrollableHelper container as its
 * scrollable view. Content given before the view is bound is stored and then loaded in initView.
 * There is no presenter: createPresenter returns null.
 */
package com.obmetia.course.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.obmetia.course.R;
import com.obmetia.course.common.base.BasePresenter;

import app.network.BaseFragment;
import app.network.ApiCallback;
import com.scrollablelayout.ScrollableHelper;
import app.pay.AppUtils;

public class ContentFragment extends BaseFragment<BasePresenter, ApiCallback> implements ApiCallback, ScrollableHelper.ScrollableContainer {

    @BindView(R.id.meetingDetail_ll)
    WebView mMeetingDetailLl;
    private String content;

    public static ContentFragment newInstance() {

        Bundle args = new Bundle();
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }


    /**
     * The content is always stored; it is loaded right away only when the WebView is bound,
     * otherwise initView loads it later.
     */
    public void loadContent(String content) {
        this.content = content;
        if (mMeetingDetailLl == null)
            return;

        AppUtils.loadHtmlContent(mMeetingDetailLl, content);
    }

    @Override
    public View getScrollableView() {
        return mMeetingDetailLl;
    }

    @Override
    public void initView() {
        showLoading(false);
        // Replays content that arrived before the views existed; without content there is nothing
        // to load.
        if (content != null) {
            loadContent(content);
        }
    }
}

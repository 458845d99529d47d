/*
 * Connects CourseDetailActivity to its layout: the constructor finds each view by id below a root
 * view, stores it in the activity's matching field, and gives six clickable views a ButterKnife
 * debouncing listener that forwards the click to target.onClick. Those six views are also kept in
 * fields here so unbind can remove their listeners. unbind clears every activity field and
 * listener; calling it a second time throws IllegalStateException.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.common.base.SampleCoverVideo;

/**
 * Course detail Activity ViewBinding
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    public CourseDetailActivity target;

    /**
     * The clickable views with listeners, kept so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    public View viewTab1Ll;
    public View viewTab2Ll;
    public View viewBackImg;
    public View viewShareImg;
    public View viewKfLl;
    public View viewBuyTv;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // Without an explicit root, views are looked up below the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired methods throw if the id is missing or the view has the wrong
        // type, and the text names the field in that error message.
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", SampleCoverVideo.class);
        target.mTab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'mTab1Tv'", TextView.class);
        target.mTab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'mTab1V'");
        // For a view that is both a field and a click target, it is found once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.tab1_ll, "field 'mTab1Ll' and method 'onClick'");
        target.mTab1Ll = Utils.castView(view, R.id.tab1_ll, "field 'mTab1Ll'", LinearLayout.class);
        viewTab1Ll = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick, which is why
        // the activity's tab, back, share, buy and kf handlers run once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'mTab2Tv'", TextView.class);
        target.mTab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'mTab2V'");
        view = Utils.findRequiredView(source, R.id.tab2_ll, "field 'mTab2Ll' and method 'onClick'");
        target.mTab2Ll = Utils.castView(view, R.id.tab2_ll, "field 'mTab2Ll'", LinearLayout.class);
        viewTab2Ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'mTabLl'", LinearLayout.class);
        target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", LinearLayout.class);
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mBack2Img = Utils.findRequiredViewAsType(source, R.id.back2_img, "field 'mBack2Img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_img, "field 'mShareImg' and method 'onClick'");
        target.mShareImg = Utils.castView(view, R.id.share_img, "field 'mShareImg'", ImageView.class);
        viewShareImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTopBgRl = Utils.findRequiredViewAsType(source, R.id.topBg_rl, "field 'mTopBgRl'", RelativeLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.kf_ll, "field 'mKfLl' and method 'onClick'");
        target.mKfLl = Utils.castView(view, R.id.kf_ll, "field 'mKfLl'", LinearLayout.class);
        viewKfLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onClick'");
        target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        viewBuyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        // A second unbind fails here instead of clearing fields on an activity it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer keeps the activity.
        this.target = null;

        target.mPlayer = null;
        target.mTab1Tv = null;
        target.mTab1V = null;
        target.mTab1Ll = null;
        target.mTab2Tv = null;
        target.mTab2V = null;
        target.mTab2Ll = null;
        target.mTabLl = null;
        target.mTabViewpager = null;
        target.mSwipeTarget = null;
        target.mStatusBarView = null;
        target.mBgImg = null;
        target.mBackImg = null;
        target.mBack2Img = null;
        target.mShareImg = null;
        target.mTopBgRl = null;
        target.mView = null;
        target.mKfLl = null;
        target.mBuyTv = null;
        target.mBottomLl = null;

        // Listeners are removed from the stored views, which no longer call back into the activity
        // once unbind returns.
        viewTab1Ll.setOnClickListener(null);
        viewTab1Ll = null;
        viewTab2Ll.setOnClickListener(null);
        viewTab2Ll = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewShareImg.setOnClickListener(null);
        viewShareImg = null;
        viewKfLl.setOnClickListener(null);
        viewKfLl = null;
        viewBuyTv.setOnClickListener(null);
        viewBuyTv = null;
    }
}

/*
 * Builds the order screen. init titles the toolbar, wires the back button and fills a tab pager
 * with three OrderChildFragment pages, each given its type before it reaches the adapter. The
 * TabLayout takes its tabs from that pager. The views come from activity_order.
 */
package com.obmetia.course.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;
import com.obmetia.course.fragment.OrderChildFragment;

import app.network.ApiCallback;
import app.network.BaseFragment;
import app.widget.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 我的订单: one OrderChildFragment page per order list type (0 all, 1 unpaid, 2 paid).
 */
public class OrderActivity extends BaseActivity<BasePresenter, ApiCallback> {

    @Override
    public BasePresenter<ApiCallback> createPresenter() {
        // A bare presenter; the activity itself never calls it.
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    public void init() throws Exception {
        super.init();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.mine_other1));
        findViewById(R.id.back_img).setOnClickListener(v -> closeActivity());
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (int type = 0; type < 3; type++) {
            OrderChildFragment fragment = OrderChildFragment.newInstance();
            fragment.setType(type);
            fragments.add(fragment);
        }
        // The titles follow the fragment order: order_tab_all for type 0, pay_status1 for type 1
        // and pay_status2 for type 2.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.order_tab_all));
        titles.add(getString(R.string.pay_status1));
        titles.add(getString(R.string.pay_status2));
        ViewPager viewPager = findViewById(R.id.tab_viewpager);
        // A limit of 2 keeps all three pages alive at once. From any page the other two are at
        // most two positions away, so switching tabs never destroys a list and rebuilds it.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(fragments, getSupportFragmentManager(), titles));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}

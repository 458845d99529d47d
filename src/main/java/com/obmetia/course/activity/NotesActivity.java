/*
 * Builds the notes screen. init titles the toolbar, wires the back button and fills a tab pager
 * with two NotesChildFragment pages, giving them types 1 and 2 before they reach the adapter. The
 * TabLayout then takes its tabs from that pager. init looks its views up by id, so it relies on
 * activity_notes being the content view.
 */
package com.obmetia.course.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;
import com.obmetia.course.fragment.NotesChildFragment;

import app.network.ApiCallback;
import app.network.BaseFragment;
import app.widget.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 我的笔记: one NotesChildFragment page for course notes (type 1) and one for question notes (type 2).
 */
public class NotesActivity extends BaseActivity<BasePresenter, ApiCallback> {

    @Override
    public BasePresenter<ApiCallback> createPresenter() {
        // A bare presenter; the activity itself never calls it.
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
    }

    @Override
    public void init() throws Exception {
        super.init();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.mine_about7));
        findViewById(R.id.back_img).setOnClickListener(v -> closeActivity());
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The type is set on each page before it goes into the list, so each page carries its type
        // before the pager attaches it.
        for (int type = 1; type <= 2; type++) {
            NotesChildFragment fragment = NotesChildFragment.newInstance();
            fragment.setType(type);
            fragments.add(fragment);
        }
        // The titles are added in the same order as the fragments: notes_tab1 for the type 1 page,
        // then notes_tab2 for the type 2 page.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.notes_tab1));
        titles.add(getString(R.string.notes_tab2));
        ViewPager viewPager = findViewById(R.id.tab_viewpager);
        viewPager.setAdapter(new TabPagerAdapter(fragments, getSupportFragmentManager(), titles));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}

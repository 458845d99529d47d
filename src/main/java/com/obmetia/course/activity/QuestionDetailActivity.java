/*
 * Runs the screen for one book of a question bank. initViews builds a two-column tab strip whose
 * taps move the pager. init reads the two ids and builds both pages with loading held back. After
 * the pager's first layout it selects the current tab. selectTab keeps the tab highlight in step
 * with the pager and asks the page now shown to load. The activate button opens one reused
 * ActivateDialog, and a code that the presenter accepts dismisses the dialog and refreshes both
 * pages. Activity results are passed on to each attached page.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.TabAdapter;
import com.obmetia.course.bean.BookPackageInfoBean;
import com.obmetia.course.bean.BookPaperListBean;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.QuestionChapterBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.fragment.BookQuestionFragment;
import com.obmetia.course.presenter.QuestionDetailPresenter;

import app.dialog.ActivateDialog;
import app.helpers.ClickUtils;
import app.network.BaseFragment;
import app.view.BookQuestionView;
import app.widget.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A book of a question bank (extras "book_id", "package_id"): chapter practice (type 1) and mock
 * papers (type 2) in two BookQuestionFragment pages, and activating the bank with a code.
 */
public class QuestionDetailActivity extends BaseActivity<QuestionDetailPresenter<BookQuestionView>, BookQuestionView>
        implements BookQuestionView, View.OnClickListener, ActivateDialog.OnActivateListener {

    /**
     * The pager and the two-entry fragments list share the same positions: 0 is chapter practice
     * and 1 is papers.
     */
    public ViewPager mTabViewpager;
    public TabAdapter tabAdapter;
    public ArrayList<BaseFragment> fragments;
    public ActivateDialog activateDialog;
    /**
     * bookId and packageId are -1 when the extra is missing, and they are passed on unchanged to
     * both pages and to activateCode.
     */
    public int bookId;
    public int packageId;

    @Override
    public QuestionDetailPresenter<BookQuestionView> createPresenter() {
        return new QuestionDetailPresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.activate_tv).setOnClickListener(this);
        mTabViewpager = findViewById(R.id.tab_viewpager);
        RecyclerView tabRv = findViewById(R.id.recyclerView);
        tabRv.setLayoutManager(new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        tabAdapter = new TabAdapter(R.layout.learnprogress_tab_item);
        tabAdapter.bindToRecyclerView(tabRv);
        // A tap only moves the pager. When the page actually changes, onPageSelected updates the
        // highlight.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTabViewpager.setCurrentItem(position);
            }
        });
        // The tabs must match the fragment order, chapter first and paper second. The first tab
        // starts selected to match pager position 0.
        ArrayList<CategoriesSelectBean> tabs = new ArrayList<>();
        tabs.add(new CategoriesSelectBean(getString(R.string.book_tab_chapter), true));
        tabs.add(new CategoriesSelectBean(getString(R.string.book_tab_paper), false));
        tabAdapter.setNewData(tabs);
    }

    @Override
    public void init() throws Exception {
        super.init();
        TextView title = findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText(getString(R.string.book_detail_title));
        bookId = getIntent().getIntExtra("book_id", -1);
        packageId = getIntent().getIntExtra("package_id", -1);
        fragments = new ArrayList<>();
        // Both pages get setNeedLoad(false) before they are attached. The first request comes from
        // selectTab, which calls isNeedLoad on the page being shown.
        fragments.add(BookQuestionFragment.newInstance().configure(1, bookId, packageId).setNeedLoad(false));
        fragments.add(BookQuestionFragment.newInstance().configure(2, bookId, packageId).setNeedLoad(false));
        // No titles are passed, because the RecyclerView above serves as the tab strip.
        mTabViewpager.setAdapter(new TabPagerAdapter(fragments, getSupportFragmentManager(), null));
        // This fires for swipes and for tab taps alike, so the highlight and the loading follow
        // any change of page.
        mTabViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pages get their views in the pager's first layout; the first list loads after it.
        mTabViewpager.post(new Runnable() {
            @Override
            public void run() {
                selectTab(mTabViewpager.getCurrentItem());
            }
        });
    }

    /**
     * A page asks for its list in isNeedLoad, and only while it holds no result yet.
     */
    private void selectTab(int position) {
        // position indexes both tabs and fragments, so it must be 0 or 1. Both lists have exactly
        // two entries.
        List<CategoriesSelectBean> tabs = tabAdapter.getData();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelect(i == position);
        }
        tabAdapter.notifyDataSetChanged();
        fragments.get(position).isNeedLoad();
    }

    @Override
    public void onClick(View view) {
        // A second tap that ClickUtils counts as a double click is ignored, so the dialog is not
        // opened twice and close is not run twice.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            closeActivity();
        } else if (view.getId() == R.id.activate_tv) {
            // Built once and then reused, so the listener is attached only once.
            if (activateDialog == null) {
                activateDialog = new ActivateDialog(context, R.style.MyDialog);
                activateDialog.setActivateDialogClickListener(this);
            }
            activateDialog.show();
        }
    }

    /**
     * The code goes to book_package/activeCode; the server's refusal is shown as its message.
     */
    @Override
    public void onCommitClick(String input) {
        presenter.activateCode(input, packageId);
    }

    @Override
    public void onCodeActivated(EmptyBean emptyBean) {
        // activateDialog is not null here, because a code can only be committed from that dialog.
        activateDialog.dismiss();
        showToast(getString(R.string.commit_success), 0, 0);
        // onRefresh(null) on every page reloads both the chapter list and the paper list after
        // activation.
        for (int i = 0; i < fragments.size(); i++) {
            ((BookQuestionFragment) fragments.get(i)).onRefresh(null);
        }
    }

    /**
     * The pages start PaperHomeActivity and ExerciseActivity from this activity (request 2), so
     * their results are handed on to the pages, which reload on result 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pages that are not yet added are skipped. Each added page gets every result and decides
        // for itself what to act on.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Empty: the pages load and show their own data.
     */
    @Override
    public void showBookPackageInfo(BookPackageInfoBean bookPackageInfoBean) {
    }

    @Override
    public void showBookPaperList(BookPaperListBean bookPaperListBean) {
    }

    @Override
    public void showQuestionChapters(QuestionChapterBean bookQuestionListBean) {
    }
}

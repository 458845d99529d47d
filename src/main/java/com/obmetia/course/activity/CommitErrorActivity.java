/*
 * Lets the user report an error on a question by picking one or more error types and adding a
 * remark. showErrorTypes receives the types from the presenter, wraps each one as an unchecked
 * CommonSelectBean and feeds them to a two-column grid, where taps toggle each item's checked
 * flag. On commit, the ids of the checked items are joined into selectedIds and sent, together
 * with the question id and the remark, through presenter.commitError. onErrorSubmitted then shows
 * a success toast and closes the screen. selectAdapter must exist before showErrorTypes runs,
 * since that method fills it.
 */
package com.obmetia.course.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.adapter.HomeClassifyAdapter;
import com.obmetia.course.adapter.SelectAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.CommonSelectBean;
import com.obmetia.course.bean.CoursePackageBean;
import com.obmetia.course.bean.ErrorTypeBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.presenter.CommitErrorPresenter;

import app.network.BaseFragment;
import app.view.CommitErrorView;

import java.util.ArrayList;
import java.util.List;

public class CommitErrorActivity
        extends BaseActivity<CommitErrorPresenter<CommitErrorView>, CommitErrorView>
        implements CommitErrorView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.remark_et)
    public EditText mRemarkEt;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;

    public ArrayList<BaseFragment> items;
    public int selectedTab;

    public HomeClassifyAdapter classifyAdapter;

    public ArrayList<CategoriesSelectBean> categories;
    public ArrayList<CommonSelectBean> commonSelectList;
    public SelectAdapter selectAdapter;
    /**
     * Reused across commits and emptied at the start of each one, so it only holds the ids from
     * the latest press.
     */
    public StringBuffer selectedIds;
    public int selectedIndex;

    public List<CoursePackageBean> coursePackages;
    /**
     * Question the report is about, read from the "id" extra in init.
     */
    public int questionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_error);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler through
        // CommitErrorActivity_ViewBinding. It must follow setContentView so the views exist.
        ButterKnife.bind(this);
    }

    @Override
    public CommitErrorPresenter createPresenter() {
        return new CommitErrorPresenter();
    }


    @Override
    public void init() throws Exception {
        super.init();

        mToolbarTitle.setText(getString(R.string.commit_error_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        commonSelectList = new ArrayList<>();
        // commonSelectList starts empty here and is filled by showErrorTypes, which then hands
        // this same list to the adapter.
        selectedIds = new StringBuffer();

        // -1 stands for a missing extra and is passed on unchanged to commitError.
        questionId = getIntent().getIntExtra("id", -1);

        presenter.loadErrorTypes();
    }


    @Override
    public void initViews() {
        super.initViews();

        selectAdapter = new SelectAdapter(R.layout.commiterror_item);
        // Two columns laid out vertically. Nested scrolling is off so the grid moves with its
        // parent instead of scrolling by itself, and fixed size tells RecyclerView that adapter
        // changes do not alter its own size.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(this);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle the tapped error type; several may be selected at once
                List<CommonSelectBean> data = selectAdapter.getData();
                data.get(position).setChecked(!data.get(position).isChecked());
                // Rebinding only the tapped row redraws its new checked state without refreshing
                // the whole grid.
                selectAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initListener() throws Exception {
        super.initListener();

    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void setupActivity() {
        super.setupActivity();
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves child-view clicks unhandled; selection is handled by the item
        // click listener instead.
        return false;
    }

    @OnClick({R.id.back_img, R.id.commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.commit_tv:
                // Emptied first so a second press does not append to the ids from an earlier one.
                selectedIds.delete(0, selectedIds.length());
                List<CommonSelectBean> data = selectAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CommonSelectBean bean = data.get(i);
                    if (bean.isChecked()) {
                        // A separator goes before every id except the first. For example, checked
                        // items with ids 4 and 9 give "4", then the comma_english string, then
                        // "9".
                        if (selectedIds.length()>0){
                            selectedIds.append(getString(R.string.comma_english));
                        }
                        // The cast holds because showErrorTypes stores an ErrorTypeBean.ListBean
                        // as each item's bean.
                        selectedIds.append(((ErrorTypeBean.ListBean) bean.getBean()).getId());
                    }
                }
                // With nothing checked, the id string sent is empty.
                presenter.commitError(questionId, selectedIds.toString(), mRemarkEt.getText().toString());
                break;
        }
    }

    @Override
    public void showErrorTypes(ErrorTypeBean errorTypeBean) {
        List<ErrorTypeBean.ListBean> list = errorTypeBean.getList();
        // A null list leaves the grid as it was.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ErrorTypeBean.ListBean listBean = list.get(i);
            // Every type starts unchecked, so nothing is selected until the user taps.
            CommonSelectBean selectBean = new CommonSelectBean(false, null, listBean);
            commonSelectList.add(selectBean);
        }
        selectAdapter.setNewData(commonSelectList);

    }

    @Override
    public void onErrorSubmitted(EmptyBean emptyBean) {
        showToast(getString(R.string.commit_success), 0, 0);
        closeActivity();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String url, String errorMsg) {

    }
}

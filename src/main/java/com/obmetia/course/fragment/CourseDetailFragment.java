/*
 * Shows a course's title, lesson count, buyer count, learn-coin price, teacher list and HTML
 * description. setInfo can run before or after the views exist: it always stores the info, and it
 * writes to the views only once initData has created the teacher adapter. initView passes the
 * stored info back through setInfo so it can reach the views. getScrollableView returns null, so
 * this fragment offers no scrollable view to the container.
 */
package com.obmetia.course.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.TeacherAdapter;
import com.obmetia.course.bean.CourseDetailBean;
import com.obmetia.course.bean.TeacherListBean;
import com.obmetia.course.common.base.BasePresenter;

import app.network.BaseFragment;
import app.network.ApiCallback;
import com.scrollablelayout.ScrollableHelper;
import app.pay.AppUtils;

import java.util.List;

public class CourseDetailFragment extends BaseFragment<BasePresenter, ApiCallback> implements ApiCallback, ScrollableHelper.ScrollableContainer {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.freeHear_tv)
    TextView mFreeHearTv;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.people_rv)
    RecyclerView mPeopleRv;
    @BindView(R.id.line_v)
    View mLineV;
    @BindView(R.id.meetingDetail_ll)
    WebView mMeetingDetailLl;
    @BindView(R.id.courseNum_tv)
    TextView mCourseNumTv;
    private CourseDetailBean.InfoBean info;
    private List<TeacherListBean> teachers;
    TeacherAdapter teacherAdapter;
    private String content;

    public static CourseDetailFragment newInstance() {

        Bundle args = new Bundle();
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Views update only when the adapter exists (a missing teacher list shows none); otherwise
     * only the data is kept, and a null info leaves the previous info unchanged.
     */
    public void setInfo(CourseDetailBean.InfoBean info) {
        if (info == null)
            return;
        this.info = info;
        // Keeps the info's own teacher list, which is what the adapter is handed.
        this.teachers = info.getTeacherList();
        if (teacherAdapter != null) {
            teacherAdapter.setNewData(teachers);
            mTitleTv.setText(AppUtils.nullToEmpty(this.info.getTitle()));
            // Label, a space string, then the count, for example "<label><space>12".
            mCourseNumTv.setText(getString(R.string.courseNum_left) + getString(R.string.space) + this.info.getCourseCount());
            // The number shown is the sum of two fields: buy_num 120 and falsify_buy_num 30
            // display as 150.
            mNumberTv.setText(getString(R.string.peopleNum_left) + getString(R.string.space) + (this.info.getBuy_num() + this.info.getFalsify_buy_num()));
            // The learn-coin amount is placed between a left string and a right string.
            mScoreTv.setText(getString(R.string.course_detail_buy_socre_left) + this.info.getLearn_coin() + getString(R.string.course_detail_buy_socre_right));
            loadContent(this.info.getContent());
        }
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
        return R.layout.fragment_course_detail;
    }


    /**
     * Same store-then-load pattern as ContentFragment: the content is kept even when the WebView
     * is not bound yet.
     */
    public void loadContent(String content) {
        this.content = content;
        if (mMeetingDetailLl == null)
            return;
        AppUtils.loadHtmlContent(mMeetingDetailLl, content);
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    /**
     * Info stored by setInfo before this point (title, counts, teachers, content) is shown here.
     */
    @Override
    public void initView() {
        showLoading(false);
        if (info != null) {
            setInfo(info);
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Nested scrolling is turned off so the teacher list scrolls with the outer container
        // instead of on its own.
        mPeopleRv.setLayoutManager(new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
        // Creating the adapter here is what makes later setInfo calls update the views and not
        // only store the data.
        teacherAdapter = new TeacherAdapter(R.layout.teacher_item);
        mPeopleRv.setHasFixedSize(true);
        mPeopleRv.setNestedScrollingEnabled(false);
        mPeopleRv.setItemViewCacheSize(15);
        teacherAdapter.bindToRecyclerView(mPeopleRv);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}

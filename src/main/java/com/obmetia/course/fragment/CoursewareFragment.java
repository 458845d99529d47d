/*
 * Shows a course's teachers in a horizontal row and the chosen teacher's courseware chapters in a
 * vertical list. The activity passes course details through bindCourseInfo, which keeps the first
 * details it gets and builds the teacher list with the first teacher checked. If the adapters
 * already exist, it shows that list and requests the first teacher's courseware; otherwise
 * initView does this. Tapping a teacher checks only that teacher and requests their courseware.
 * showCourseWare wraps every chapter's sub-items and marks the one matching the ids from
 * setSelectedIds. updateCourseLog attaches played seconds to matching sub-items.
 */
package com.obmetia.course.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.activity.CourseDetailActivity;
import com.obmetia.course.adapter.CourseWareAdapter;
import com.obmetia.course.adapter.CourseWareTeacherAdapter;
import com.obmetia.course.bean.CommonSelectBean;
import com.obmetia.course.bean.CourseDetailBean;
import com.obmetia.course.bean.CourseWareBean;
import com.obmetia.course.bean.CourseWareSelectBean;
import com.obmetia.course.bean.TeacherListBean;
import com.obmetia.course.presenter.CourseWarePresenter;

import app.network.BaseFragment;
import app.view.CourseWareView;
import com.scrollablelayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * - 课件
 */
public class CoursewareFragment extends BaseFragment<CourseWarePresenter, CourseWareView> implements CourseWareView, ScrollableHelper.ScrollableContainer {
    @BindView(R.id.teacher_rv)
    public RecyclerView mTeacherRv;
    @BindView(R.id.courseware_rv)
    public RecyclerView mCoursewareRv;

    public String selectedTitle;

    //老师
    public CourseWareTeacherAdapter teacherAdapter;
    public CourseWareAdapter coursewareAdapter;
    public List<CommonSelectBean<TeacherListBean>> teacherList; //老师

    public CourseDetailBean.InfoBean courseInfo;

    //已选择的id
    public int sonId, chapterId, teacherId;
    /**
     * Copied from the course details in bindCourseInfo. It is passed as text into each courseware
     * sub-item's wrapper.
     */
    public int isPay; //是否付费

    public static CoursewareFragment newInstance() {
        Bundle args = new Bundle();
        CoursewareFragment fragment = new CoursewareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }

    @Override
    public void initView() {
        // Empty teacher data is deferred: if bindCourseInfo filled teacherList before the view
        // existed, it is pushed to the adapter here, with the activity's tap listener and the
        // courseware of the preselected first teacher.
        setNeedLoad(false);
        if (teacherList != null) {
            // Requires the host activity to be a CourseDetailActivity; with any other host this
            // cast fails.
            coursewareAdapter.setOnCourseWareClickListener((CourseDetailActivity) getActivity());
            teacherAdapter.setNewData(teacherList);
            if (teacherList.size() > 0) {
                requestCourseWare(teacherList.get(0).getBean().getId());
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        super.initData();
        //老师列表
        mTeacherRv.setLayoutManager(new MyGridLayoutManager(context, 1, MyGridLayoutManager.HORIZONTAL, false));
        teacherAdapter = new CourseWareTeacherAdapter(R.layout.courseware_teacher_item);
        mTeacherRv.setHasFixedSize(true);
        mTeacherRv.setNestedScrollingEnabled(false);
        mTeacherRv.setItemViewCacheSize(15);
        teacherAdapter.bindToRecyclerView(mTeacherRv);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one teacher stays checked: the tapped row is checked, all others are
                // cleared, and the whole list is then redrawn.
                List<CommonSelectBean<TeacherListBean>> data = teacherAdapter.getData();
                TeacherListBean teacherListBean = data.get(position).getBean();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setChecked(true);
                    } else {
                        data.get(i).setChecked(false);
                    }
                }
                //加载课件
                requestCourseWare(teacherListBean.getId());

                teacherAdapter.notifyDataSetChanged();


            }
        });

        mCoursewareRv.setLayoutManager(new MyGridLayoutManager(context, 1, MyGridLayoutManager.VERTICAL, false));
        coursewareAdapter = new CourseWareAdapter(R.layout.courseware_item);
        mCoursewareRv.setHasFixedSize(true);
        mCoursewareRv.setNestedScrollingEnabled(false);
        mCoursewareRv.setItemViewCacheSize(15);
        coursewareAdapter.bindToRecyclerView(mCoursewareRv);
        coursewareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onLoginStateChanged() {

    }

    @Override
    public CourseWarePresenter createPresenter() {
        return new CourseWarePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courseware;
    }

    //获取详情信息
    public void bindCourseInfo(CourseDetailBean.InfoBean courseDetail, CourseDetailActivity courseDetailActivity) {
        // Null details are ignored. Only the first non-null call takes effect, because courseInfo
        // stays set afterwards.
        if (courseDetail == null) return;
        if (courseInfo == null) {
            this.courseInfo = courseDetail;
            // The hosting activity handles taps on courseware items (set in initView if the
            // adapter does not exist yet).
            if (coursewareAdapter != null) {
                coursewareAdapter.setOnCourseWareClickListener(courseDetailActivity);
            }
            //老师
            List<TeacherListBean> teacherListBeans = courseDetail.getTeacherList();
            if (teacherList == null) {
                teacherList = new ArrayList<>();
            }
            teacherList.clear();
            // The first teacher starts checked, matching the courseware requested for that teacher
            // below.
            for (int i = 0; i < teacherListBeans.size(); i++) {
                TeacherListBean teacherListBean = teacherListBeans.get(i);
                if (i == 0) {
                    teacherList.add(new CommonSelectBean<>(true, null, teacherListBean));
                } else {
                    teacherList.add(new CommonSelectBean<>(false, null, teacherListBean));
                }
            }

            isPay = courseDetail.getIs_pay();
            // Without a teacher adapter the list is only stored here.
            if (teacherList != null && teacherAdapter != null) {
                teacherAdapter.setNewData(teacherList);
                if (teacherList.size() > 0) {
                    requestCourseWare(teacherList.get(0).getBean().getId());
                }
            }
        }
    }

    //请求课件
    private void requestCourseWare(int teacherId) {
        // Requires courseInfo to be set, since the course id comes from it. The adapter learns the
        // teacher id before the response arrives.
        coursewareAdapter.setTeacherId(teacherId);
        presenter.loadCourseWare(courseInfo.getId(), teacherId);
    }

    @Override
    public void showCourseWare(CourseWareBean courseWareBean, int teacherId) {
        //数据处理
        List<CourseWareSelectBean> courseListSelectBeans = new ArrayList<>();
        List<CourseWareBean.ListBean> list = courseWareBean.getList();
        for (int i = 0; i < list.size(); i++) {
            CourseWareBean.ListBean listBean = list.get(i);
            List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> son = new ArrayList<>();
            for (CourseWareBean.ListBean.SonBean sonBean : listBean.getSon()) {
                // A sub-item is checked only when the response's teacher, its chapter and its own
                // id all match setSelectedIds. For example, after setSelectedIds(7, 3, 2),
                // sub-item 7 in chapter 3 is checked for teacher 2 but not for teacher 5.
                if (teacherId == this.teacherId && this.chapterId == listBean.getId() && this.sonId == sonBean.getId()) {
                    son.add(new CommonSelectBean<>(true,String.valueOf(isPay), sonBean));
                } else {
                    son.add(new CommonSelectBean<>(false, String.valueOf(isPay),sonBean));
                }
            }
            courseListSelectBeans.add(new CourseWareSelectBean(listBean, son));
        }
        // The whole courseware list is replaced, not appended to.
        coursewareAdapter.setNewData(courseListSelectBeans);
    }

    public void setSelectedIds(int sonId, int chapterId, int teacherId) {
        this.sonId = sonId;
        this.chapterId = chapterId;
        this.teacherId = teacherId;
    }

    /**
     * Progress updates for any teacher other than the selected one are dropped. chapterId is
     * compared with the sub-item id, and a matching sub-item gets a new course log with the played
     * seconds.
     */
    public void updateCourseLog(int courseId, int teacherId, int chapterId, int second) {
        // The comparison uses the teacher from setSelectedIds, which need not be the teacher whose
        // courseware is on screen.
        if (this.teacherId != teacherId) return;
        List<CourseWareSelectBean> data = coursewareAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CourseWareSelectBean courseListSelectBean = data.get(i);
            CourseWareBean.ListBean bean = courseListSelectBean.getBean();
            List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> son = courseListSelectBean.getSon();
            // Every chapter is scanned without stopping at the first match. Each sub-item with
            // that id gets its own new log, replacing any earlier one.
            for (int j = 0; j < son.size(); j++) {
                CourseWareBean.ListBean.SonBean sonBean = son.get(j).getBean();
                if (sonBean.getId() == chapterId) {
                    CourseWareBean.ListBean.SonBean.CourseLogBean courseLogBean = new CourseWareBean.ListBean.SonBean.CourseLogBean();
                    courseLogBean.setTeacher_id(teacherId);
                    courseLogBean.setCourse_id(courseId);
                    courseLogBean.setChapter_id(chapterId);
                    courseLogBean.setSecond(second);
                    sonBean.setCourse_log(courseLogBean);
                }
            }
        }
        // A single redraw after the scan covers all updated rows.
        coursewareAdapter.notifyDataSetChanged();
    }

    @Override
    public View getScrollableView() {
        return null;
    }
}

/*
 * Lists a book's practice content as either chapters with sections (type 1) or plain papers (any
 * other type), with the adapter picked once in initData from the type set by configure. isNeedLoad
 * is the single entry point for loading: it returns early when the bean cached for the current
 * type is non-null, and otherwise asks the presenter for chapters or papers. The presenter answers
 * through showQuestionChapters or showBookPaperList, which cache the bean, stop the refresh
 * animation and fill the attached adapter. Pull-to-refresh, a delayed handler message and some
 * activity results clear both caches before calling isNeedLoad, which forces a reload. Taps on
 * child views open an exercise or paper screen and pass on the book and package ids.
 */
package com.obmetia.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.activity.ExerciseActivity;
import com.obmetia.course.activity.PaperHomeActivity;
import com.obmetia.course.adapter.BookQuestionRvAdapter;
import com.obmetia.course.adapter.ChapterAdapter;
import com.obmetia.course.bean.BookPackageInfoBean;
import com.obmetia.course.bean.BookPaperListBean;
import com.obmetia.course.bean.ChapterInfo;
import com.obmetia.course.bean.CourseInfo;
import com.obmetia.course.bean.PaperBean;
import com.obmetia.course.bean.QuestionChapterBean;
import com.obmetia.course.presenter.QuestionDetailPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.handler.CallbackHandler;
import app.core.base.util.ActivityUtils;
import app.network.BaseFragment;
import app.view.BookQuestionView;

import java.util.ArrayList;
import java.util.List;

public class BookQuestionFragment extends BaseFragment<QuestionDetailPresenter<BookQuestionView>, BookQuestionView> implements OnRefreshLoadMoreListener, BookQuestionView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CourseInfo courseInfo;
    private int type; // 1 shows the chapter list, other values the paper list
    MyGridLayoutManager layoutManager;
    ChapterAdapter chapterAdapter;

    /**
     * Cached presenter results; null means "not loaded" and is what lets isNeedLoad issue a new
     * request.
     */
    private QuestionChapterBean questionChapter;
    BookQuestionRvAdapter bookAdapter;
    BookPaperListBean paperList;
    /**
     * Passed to every presenter request and added as "book_id" to every activity this fragment
     * launches.
     */
    private int bookId;

    /**
     * Arguments stay empty; type, bookId and packageId come from configure.
     */
    public static BookQuestionFragment newInstance() {
        Bundle args = new Bundle();
        BookQuestionFragment fragment = new BookQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookquestion;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoginStateChanged() {

    }

    /**
     * Calling this is what starts a load. For example, with type 2 and paperList null, it calls
     * presenter.loadPaperList(2, bookId) and then returns the base class result; with the matching
     * cache already filled it returns false and requests nothing.
     */
    @Override
    public boolean isNeedLoad() {
        if (type == 1 && questionChapter != null) {
            return false;
        }
        if (type != 1 && paperList != null) {
            return false;
        }
        if (presenter != null) {
            if (type == 1) {
                presenter.loadChapters(type, bookId);
            } else {
                presenter.loadPaperList(type, bookId);
            }

        }
        return super.isNeedLoad();
    }

    @Override
    public void prepare() throws Exception {

    }

    @Override
    public void initData() {
        super.initData();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only refresh is enabled, so onRefresh is the pull gesture this fragment normally
        // receives.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

        // Empty container that showQuestionChapters rebuilds each time chapters arrive.
        courseInfo = new CourseInfo();

        // The adapter is chosen only here, so type must be set through configure before this runs;
        // a later setType does not swap the adapter.
        if (type == 1) {
            setupChapterList();
        } else {
            bookAdapter = new BookQuestionRvAdapter(R.layout.book_question_item);

            layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemViewCacheSize(15);
            bookAdapter.bindToRecyclerView(mRecyclerView);

            bookAdapter.setOnItemChildClickListener(this);
            bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

    }

    /**
     * The fragment is also the child-click listener of the chapter adapter, so onItemChildClick
     * serves both adapters.
     */
    private void setupChapterList() {
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        chapterAdapter = new ChapterAdapter();
        mRecyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemChildClickListener(this);

        // 节点击事件
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnChapterItemClickListener() {
            @Override
            public void onClick(View view, ChapterAdapter.ViewName viewName, int chapterIndex, int sectionIndex) {
                // Only section taps are routed; taps on any other part of a chapter row are
                // ignored.
                switch (viewName) {
                    case SECTION_ITEM: // 节
                        onClickSection(chapterIndex, sectionIndex);
                        break;
                    default:
                        break;
                }
            }
        });
    }



    private void onClickSection(int chapterIndex, int sectionIndex) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public QuestionDetailPresenter<BookQuestionView> createPresenter() {
        return new QuestionDetailPresenter<>();
    }

    public void hideKeyboard() {
        ActivityUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * Scratch totals that showQuestionChapters resets and refills for each chapter in turn.
     */
    private int doCount;
    private int questionCount;
    private int errorCount;
    private int packageId;
    /**
     * Read when data arrives and in setHideFee; when true, each bean's is_fee is set to 0.
     */
    private boolean hideFee;

    /**
     * Message 1 clears both caches and reloads; it is sent 300 ms after request 1 returns result
     * 3, and any exception from the reload is logged instead of thrown.
     */
    protected CallbackHandler handler = new CallbackHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        paperList = null;
                        questionChapter = null;
                        isNeedLoad();
                    } catch (Exception e) {
                        MyApplication.logException(e);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Only stores the values and returns this for chaining after newInstance; nothing loads until
     * isNeedLoad runs.
     */
    public BookQuestionFragment configure(int type, int bookId,int packageId) {
        this.type = type;
        this.bookId = bookId;
        this.packageId = packageId;
        return this;
    }

    /**
     * Loads right away for the new type, but the adapter stays as chosen in initData, which is why
     * both show methods check which adapter is attached.
     */
    public void setType(int type) {
        this.type = type;
        isNeedLoad();
    }

    @Override
    public void showBookPaperList(BookPaperListBean paperListBean) {
        // The bean is cached before any check, so a later isNeedLoad call for this type skips the
        // request.
        this.paperList = paperListBean;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // If the chapter adapter is attached (the type was changed after initData), the paper
        // data is kept but not shown.
        if (bookAdapter == null) {
            return;
        }
        List<PaperBean> datas = paperListBean.getList();
        // The zeroing is done in place on the beans, so the cached paperList holds the same
        // changed values.
        if (hideFee) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setIs_fee(0);
            }
        }
        bookAdapter.setNewData(datas);
        showAdapterMessage(bookAdapter, null);
    }

    @Override
    public void showQuestionChapters(QuestionChapterBean chapterBean) {
        this.questionChapter = chapterBean;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // Same guard as in showBookPaperList, seen from the chapter side: with the paper adapter
        // attached, chapters are cached but not shown.
        if (mRecyclerView.getAdapter() instanceof BookQuestionRvAdapter) {
            return;
        }
        List<QuestionChapterBean.ListBean> chapters = questionChapter.getList();
        // Cleared before the rebuild so a refresh replaces the chapters instead of appending to
        // them.
        courseInfo.chapterInfos.clear();
        for (int i = 0; i < chapters.size(); i++) {
            QuestionChapterBean.ListBean chapter = chapters.get(i);
            // A chapter the server sends without a section list counts as one with no sections.
            List<PaperBean> sonList = chapter.getSonList() != null ? chapter.getSonList() : new ArrayList<PaperBean>();
            if (hideFee && sonList != null) {
                for (int j = 0; j < sonList.size(); j++) {
                    sonList.get(j).setIs_fee(0);
                }
            }
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setName(chapter.getName());
            // The index is the chapter's position in the server list, from 0.
            chapterInfo.setChapterIndex(i);
            // A chapter takes the fee flag of its first section; with no sections the flag stays
            // unset.
            if (sonList.size() > 0) {
                chapterInfo.setIs_fee(sonList.get(0).getIs_fee());
            }

            // Chapter totals are sums over its sections: sections with do_count 3 and 5 and
            // question_count 10 and 12 give a chapter with 8 done out of 22.
            doCount = 0;
            questionCount = 0;
            errorCount = 0;
            for (int j = 0; j < sonList.size(); j++) {
                doCount = doCount + sonList.get(j).getDo_count();
                questionCount = questionCount + sonList.get(j).getQuestion_count();
                errorCount = errorCount + sonList.get(j).getError_count();
            }
            chapterInfo.setDo_count(doCount);
            chapterInfo.setQuestion_count(questionCount);
            chapterInfo.setError_count(errorCount);
            // The chapter keeps the same PaperBean objects as its sections, so changes made to
            // them later show through the chapter.
            chapterInfo.sectionInfos.addAll(sonList);
            courseInfo.chapterInfos.add(chapterInfo);
        }
        // The whole rebuilt structure is handed over in one call, after every chapter has been
        // added.
        chapterAdapter.setCourseInfo(courseInfo);
        showAdapterMessage(chapterAdapter, null);
    }

    @Override
    public void showBookPackageInfo(BookPackageInfoBean bookPackageInfoBean) {

    }

    @Override
    public void onFailure(String code, String message) {

    }

    @Override
    public void onCodeActivated(EmptyBean bean) {

    }

    @Override
    public void onFinish() {

    }

    public void reloadData() throws Exception {

    }

    /**
     * Already shown papers are zeroed and redrawn at once; chapter data picks up the flag only on
     * its next arrival. Setting it back to false does not restore values already zeroed.
     */
    public void setHideFee(boolean hideFee) {
        this.hideFee = hideFee;
        if (bookAdapter != null && hideFee) {
            List<PaperBean> paperBeanList = bookAdapter.getData();
            for (int i = 0; i < paperBeanList.size(); i++) {
                paperBeanList.get(i).setIs_fee(0);
            }
            bookAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A null adapter argument selects the chapter path, which reads chapterAdapter's data; a
     * non-null one reads the paper adapter's data at the same position.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PaperBean paperBean;
        switch (view.getId()) {
            case R.id.doing_tv:
                if (adapter == null) {
                    paperBean = (PaperBean) chapterAdapter.getData().get(position);
                    // Type 1 opens the exercise screen in mode 1 and resumes at the last answered
                    // question, with -1 when there is no log; otherwise the paper's home screen
                    // gets the whole bean.
                    if (type == 1) {
                        PaperBean.DoQuestionLogBean doQuestionLogBean = paperBean.getDo_question_log();
                        Intent intent = new Intent(context, ExerciseActivity.class).
                                putExtra("paperId", paperBean.getId())
                                .putExtra("lastQuestionId", doQuestionLogBean != null ? doQuestionLogBean.getQuestion_id() : -1)
                                .putExtra("book_id", bookId)
                                .putExtra("type", 1).putExtra("packageId",packageId);
                        // Request code 2 makes a returned result code 2 clear both caches and
                        // reload in onActivityResult.
                        activity.startActivityForResult(intent, 2 );
                    } else {
                        Intent intent = new Intent(context, PaperHomeActivity.class)
                                .putExtra("bean", paperBean).putExtra("book_id", bookId).putExtra("packageId",packageId);
                        activity.startActivityForResult(intent, 2 );
                    }
                } else {
                    List<PaperBean> datas = bookAdapter.getData();
                    Intent intent = new Intent(context, PaperHomeActivity.class).putExtra("bean", datas.get(position)).putExtra("book_id", bookId).putExtra("packageId",packageId);
                    activity.startActivityForResult(intent, 2);
                }

                break;
            case R.id.error_tv:
                // Error practice opens the exercise screen in mode 2 with startActivity, so no
                // result comes back and nothing reloads afterwards.
                if (adapter == null) {
                    paperBean = (PaperBean) chapterAdapter.getData().get(position);
                    PaperBean.DoQuestionLogBean doQuestionLogBean = paperBean.getDo_question_log();
                    Intent intent = new Intent(context, ExerciseActivity.class).
                            putExtra("paperId", paperBean.getId())
                            .putExtra("lastQuestionId", doQuestionLogBean != null ? doQuestionLogBean.getQuestion_id() : -1)
                            .putExtra("book_id", bookId)
                            .putExtra("type", 2).putExtra("packageId",packageId);
                    startActivity(intent);
                } else {
                    paperBean = bookAdapter.getData().get(position);
                    PaperBean.DoQuestionLogBean doQuestionLogBean = paperBean.getDo_question_log();
                    Intent intent = new Intent(context, ExerciseActivity.class).putExtra("paperId", paperBean.getId())
                            .putExtra("lastQuestionId", doQuestionLogBean != null ? doQuestionLogBean.getQuestion_id() : -1)
                            .putExtra("book_id", bookId).putExtra("type", 2).putExtra("packageId",packageId);
                    startActivity(intent);
                }
                break;
        }
        // Returns false for every view id, including ids neither case handles.
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both caches are cleared so isNeedLoad cannot return early and must ask the presenter
        // again.
        paperList = null;
        questionChapter = null;
        isNeedLoad();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Repeats the same paper-list request with no page argument; showBookPaperList then
        // replaces the list rather than appending to it.
        presenter.loadPaperList(type, bookId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 3 reloads through the handler 300 ms later instead of reloading at
        // once.
        if (requestCode == 1) {
            if (resultCode == 3) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 300L);
                }
            }
        } else if (requestCode == 4 && resultCode == 4) {
            // The caches are not cleared here, so a request goes out only if nothing is cached yet
            // for the current type.
            isNeedLoad();
        } else if (requestCode == 1 && resultCode == 1) {
            isNeedLoad();
        } else if (requestCode == 2 && resultCode == 2) {
            // Result 2 from a screen started in onItemChildClick forces a full reload, since both
            // caches are cleared first.
            paperList = null;
            questionChapter = null;
            isNeedLoad();
        }
    }


}

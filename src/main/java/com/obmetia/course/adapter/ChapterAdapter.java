/*
 * Drives an expandable list of chapters and their papers, kept as one flat items list in which a
 * chapter's papers sit right after it while it is expanded. setCourseInfo fills the list with
 * chapters only. A tap on a chapter runs onClick, which flips its expand flag and inserts or
 * removes its papers. Every row is then rebound with a change_position payload, because positions
 * are stored in view tags and in the listeners made by addOnClick, and onClick reads them back.
 */
package com.obmetia.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.BaseInfo;
import com.obmetia.course.bean.ChapterInfo;
import com.obmetia.course.bean.CourseInfo;
import com.obmetia.course.bean.PaperBean;

import lib.base.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter implements View.OnClickListener {
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_SECTION = 2;
    /**
     * Holds ChapterInfo rows and, for each expanded chapter, its PaperBean rows directly after it.
     */
    public List<BaseInfo> items = new ArrayList<>();
    public CourseInfo courseInfo;
    /**
     * Index of the last chapter tapped, or -1 until then. Expand and collapse use it to find
     * papers in courseInfo, so it must match the chapter's place in courseInfo.chapterInfos.
     */
    public int selectedChapterIndex = -1;
    public OnChapterItemClickListener itemClickListener = null;
    public Context context;

    public ChapterAdapter() {
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Chapters get type 1 and papers type 2. Any other item falls back to the base type, which
        // onCreateViewHolder builds as a paper row.
        if (items.get(position) instanceof ChapterInfo) {
            return TYPE_CHAPTER;
        } else if (items.get(position) instanceof PaperBean) {
            return TYPE_SECTION;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List payloads) {
        // An empty payload list means a full rebind by the base class. Otherwise the first payload
        // is cast to String, so payloads must be Strings, and strings other than change_position
        // do nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, i, payloads);
        } else if (((String) payloads.get(0)).equals("change_position")) {
            if (getItemViewType(i) == TYPE_CHAPTER) {
                ChapterViewHolder holder = (ChapterViewHolder) viewHolder;
                // Only position-bound state is refreshed: the tag that onClick reads, the expand
                // icon, and the divider, which is hidden on the last row only.
                holder.itemView.setTag(i);
                refreshExpandIcon(holder, (ChapterInfo) items.get(i));
                if (i == items.size() - 1) {
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                }
            } else {
                PaperViewHolder holder = (PaperViewHolder) viewHolder;
                holder.titleTv.setTag(i);
                if (i == items.size() - 1) {
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                }
                // Listeners made by addOnClick hold a fixed position, so they are rebuilt after
                // every shift.
                addOnClick(holder.doingTv, i);
                addOnClick(holder.errorTv, i);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Full bind of a row's content. Each row stores its position as a tag on the view that
        // carries the adapter's click listener.
        if (getItemViewType(i) == TYPE_CHAPTER) {
            ChapterViewHolder holder = (ChapterViewHolder) viewHolder;
            holder.itemView.setTag(i);
            ChapterInfo chapterInfo = (ChapterInfo) items.get(i);
            holder.titleTv.setText(chapterInfo.name);
            if (chapterInfo.getIs_fee() == 1) {//收费
                holder.rightTagTv.setVisibility(View.VISIBLE);
                holder.rightTagTv.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_null_6));
                holder.rightTagTv.setTextColor(context.getResources().getColor(R.color.baseColor));
                holder.rightTagTv.setText(context.getString(R.string.question_charge));
            } else if (chapterInfo.getIs_fee() == 2) {//免费
                holder.rightTagTv.setVisibility(View.VISIBLE);
                holder.rightTagTv.setBackground(context.getResources().getDrawable(R.drawable.circle_green_null_6));
                holder.rightTagTv.setTextColor(context.getResources().getColor(R.color.color_24AF41));
                holder.rightTagTv.setText(context.getString(R.string.question_free));
            } else if (chapterInfo.getIs_fee() == 0) {
                holder.rightTagTv.setVisibility(View.GONE);
            }
            //做题数量
            holder.questionNumTv.setText(chapterInfo.getDo_count() + context.getString(R.string.slash) + chapterInfo.getQuestion_count());
            holder.errorNumTv.setText(context.getString(R.string.question_error) + context.getString(R.string.space) + chapterInfo.getError_count());
            if (chapterInfo.sectionInfos.size() > 0) {
                holder.topImage.setVisibility(View.VISIBLE);
                refreshExpandIcon(holder, chapterInfo);
            } else {
                holder.topImage.setVisibility(View.INVISIBLE);
            }
        } else {
            PaperViewHolder holder = (PaperViewHolder) viewHolder;
            holder.titleTv.setTag(i);
            final PaperBean paperBean = (PaperBean) items.get(i);
            holder.titleTv.setText(paperBean.getTitle());
            if (paperBean.getIs_fee() == 1) {//收费
                holder.rightTagTv.setVisibility(View.VISIBLE);
                holder.rightTagTv.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_null_6));
                holder.rightTagTv.setTextColor(context.getResources().getColor(R.color.baseColor));
                holder.rightTagTv.setText(context.getString(R.string.question_charge));
            } else if (paperBean.getIs_fee() == 2) {//免费
                holder.rightTagTv.setVisibility(View.VISIBLE);
                holder.rightTagTv.setBackground(context.getResources().getDrawable(R.drawable.circle_green_null_6));
                holder.rightTagTv.setTextColor(context.getResources().getColor(R.color.color_24AF41));
                holder.rightTagTv.setText(context.getString(R.string.question_free));
            } else if (paperBean.getIs_fee() == 0) {
                holder.rightTagTv.setVisibility(View.GONE);
            }
            //做题数量
            holder.questionNumTv.setText(paperBean.getDo_count() + context.getString(R.string.slash) + paperBean.getQuestion_count());
            holder.errorNumTv.setText(context.getString(R.string.question_error) + context.getString(R.string.space) + paperBean.getError_count());

            // Paper buttons report through the base adapter's child-click listener, not through
            // itemClickListener.
            addOnClick(holder.doingTv, i);
            addOnClick(holder.errorTv, i);
        }
    }

    /**
     * Wires a view to the child-click listener with the row position fixed at call time. The
     * adapter argument passed on is null, so the listener must not rely on it, and a view missing
     * from the layout is skipped.
     */
    private void addOnClick(TextView view, final int position) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(null, v, position);
                    }
                }
            });
        }
    }

    /**
     * Left empty because this adapter binds in its own onBindViewHolder overrides.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {

    }

    /**
     * Handles taps on a chapter row or a paper title, reading the row position from the Integer
     * tag set during binding. With no itemClickListener set, nothing happens, not even expanding.
     */
    @Override
    public void onClick(View v) {
        if (null != itemClickListener) {
            int position = (int) v.getTag();
            ViewName viewName = ViewName.CHAPTER_ITEM;
            if (getItemViewType(position) == TYPE_CHAPTER) {
                ChapterInfo info = (ChapterInfo) items.get(position);
                // Recorded before expanding or collapsing, because those methods look up the
                // papers through this index.
                selectedChapterIndex = info.chapterIndex;
                if (v.getId() == R.id.tv_item_chapter_practise) {
                    viewName = ViewName.CHAPTER_ITEM_PRACTISE;
                } else {
                    viewName = ViewName.CHAPTER_ITEM;
                    // The flag is flipped before rows change, so the icon redrawn by the
                    // change_position rebind shows the new state.
                    if (info.sectionInfos.size() > 0) {
                        if (info.isExpand()) {
                            info.setExpand(false);
                            collapseSection(position);
                        } else {
                            info.setExpand(true);
                            expandSection(position);
                        }
                    }
                }
            } else {
                // For a paper, the chapter index passed on is the last chapter tapped, or -1 if
                // none.
                viewName = ViewName.SECTION_ITEM;
            }
            // Runs after rows are inserted or removed. The section argument is always -1 here.
            itemClickListener.onClick(v, viewName, selectedChapterIndex, -1);
        }
    }

    public void setOnItemClickListener(OnChapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnChapterItemClickListener {
        void onClick(View viewClick, ViewName viewName, int chapterIndex, int section);
    }

    /**
     * 课程章节的事件源
     */
    public enum ViewName {
        /**
         * 章节的事件
         */
        CHAPTER_ITEM,
        /**
         * 做题点击
         */
        CHAPTER_ITEM_PRACTISE,
        /**
         * 章节下对应的课
         */
        SECTION_ITEM
    }

    /**
     * Replaces the rows with the course's chapters only, redraws the whole list, and keeps the
     * course for later paper lookups.
     */
    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        items.clear();
        for (BaseInfo chapterInfo : courseInfo.chapterInfos) {
            items.add(chapterInfo);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        if (viewType == TYPE_CHAPTER) {//章
            View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_question_chapter_item, viewGroup, false);
            return new ChapterViewHolder(contentView);
        } else {//卷子
            View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_question_item, viewGroup, false);
            return new PaperViewHolder(contentView);
        }
    }

    /**
     * Inserts the chapter's papers right after its row. For example, with chapters A, B, C at 0,
     * 1, 2, expanding B with 3 papers gives A, B, p1, p2, p3, C, and C moves from 2 to 5.
     */
    private void expandSection(int position) {
        items.addAll(position + 1, courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos);
        notifyItemRangeInserted(position + 1, courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos.size());
        // Every row gets the pass, since the insert changes which row is last and leaves every
        // later tag stale.
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    /**
     * Reverses expandSection. It assumes the papers still sit right after the chapter and their
     * list has not changed size since expanding.
     */
    private void collapseSection(int position) {
        List<PaperBean> subItems = courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos;
        //从后往前删除该章下的卷子
        for (int i = position + subItems.size(); i > position; i--) {
            // Going from the end keeps lower indexes in place; for a chapter at 1 with 3 papers,
            // it removes 4, then 3, then 2.
            items.remove(i);
        }
        notifyItemRangeRemoved(position + 1, subItems.size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    private void refreshExpandIcon(ChapterViewHolder holder, ChapterInfo info) {
        if (info.isExpand()) {
            holder.topImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_bq_02));
        } else {
            holder.topImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_bq_01));
        }
    }

    @Override
    public long getItemId(int itemPosition) {
        // Ids equal positions, so a row's id changes when rows are inserted or removed above it.
        return itemPosition;
    }

    /**
     * Exposes the flat items list as the adapter's data, with chapters and expanded papers
     * together.
     */
    @Override
    public List getData() {
        return items;
    }


    public class ChapterViewHolder extends BaseViewHolder {
        public View lineView;
        public ImageView topImage;
        public TextView titleTv;
        public TextView questionNumTv;
        public TextView errorNumTv;
        public TextView rightTagTv;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            topImage = itemView.findViewById(R.id.top_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            rightTagTv = itemView.findViewById(R.id.rightTag_tv);
            questionNumTv = itemView.findViewById(R.id.questionNum_tv);
            errorNumTv = itemView.findViewById(R.id.errorNum_tv);
            lineView = itemView.findViewById(R.id.line_v);
            itemView.setOnClickListener(ChapterAdapter.this);
        }
    }

    /**
     * Paper row. Only its title is routed to the adapter's onClick, while its two buttons are
     * wired on each bind by addOnClick.
     */
    public class PaperViewHolder extends BaseViewHolder {
        public ImageView topImage;
        public TextView titleTv;
        public TextView questionNumTv;
        public TextView errorNumTv;
        public TextView errorTv;
        public TextView doingTv;
        public View lineView;
        public RelativeLayout totalLayout;
        public TextView rightTagTv;

        public PaperViewHolder(View itemView) {
            super(itemView);
            topImage = itemView.findViewById(R.id.top_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            rightTagTv = itemView.findViewById(R.id.rightTag_tv);
            questionNumTv = itemView.findViewById(R.id.questionNum_tv);
            errorNumTv = itemView.findViewById(R.id.errorNum_tv);
            errorTv = itemView.findViewById(R.id.error_tv);
            doingTv = itemView.findViewById(R.id.doing_tv);
            lineView = itemView.findViewById(R.id.line_v);
            totalLayout = itemView.findViewById(R.id.total_rl);
            // Runs in the constructor, so context must already be set, which onCreateViewHolder
            // does first.
            totalLayout.setBackgroundColor(context.getResources().getColor(R.color.color_FAFBFC));
            topImage.setVisibility(View.VISIBLE);
            titleTv.setOnClickListener(ChapterAdapter.this);
        }
    }
}

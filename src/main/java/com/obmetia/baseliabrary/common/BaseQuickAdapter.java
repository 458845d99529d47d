/*
 * Orders the adapter positions as an optional header row first, then either the data rows or, when
 * the list is empty and an empty view is set, a single empty row. All header views share one
 * vertical LinearLayout that counts as one row, and the empty view sits in one FrameLayout, so
 * each adds at most one position. Subclasses bind data rows in convert; onCreateViewHolder wires
 * the item click, and onAttachedToRecyclerView gives the header and empty rows the full width of a
 * grid.
 */
package com.obmetia.baseliabrary.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lib.base.adapter.holder.BaseViewHolder;

/**
 * RecyclerView adapter for one row layout: holds the data list, optional header views and an empty
 * view, and reports item and child clicks. Positions given to convert and to the listeners are
 * positions in the data list (headers not counted).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View types for the header and empty rows. Data rows get the base adapter's type, which is 0
     * by default, so these two values must not be used for data rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Set when the first holder is created or when the adapter is attached, and null before either
     * happens.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;

    /**
     * Created on the first addHeaderView call and kept afterwards; every header is one of its
     * children.
     */
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
        // The list is never null, because setNewData replaces a null argument with a new list.
        this.mData = new ArrayList<>();
    }

    public BaseQuickAdapter() {
        // Layout id 0 names no layout, so mLayoutResId must be set before any data row is
        // inflated.
        this(0);
    }

    /**
     * Binds one data row; position is the row's index in getData().
     */
    public abstract void convert(VH helper, T item, int position);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Out-of-range positions such as -1 or size() give null instead of throwing.
     */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        // The given list is kept as it is, not copied, so later changes to it show up at the next
        // notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // The current list must allow addAll. Every row is refreshed, not only the inserted ones.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = mHeaderLayout.getChildCount();
        // An index outside 0..childCount is moved to the end; for example, with 2 headers, index 5
        // becomes 2.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        // Only the first header adds an adapter row; later headers grow the existing header layout
        // in place, so no insert is notified for them.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    public int getHeaderLayoutCount() {
        // The whole header layout counts as one row, or as none while it has no children.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * The empty view takes the place of the rows while the data list is empty.
     */
    public void setEmptyView(View emptyView) {
        // The wrapper is built once and copies the width and height of the first empty view; later
        // empty views reuse those layout params.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        // One empty view is held at a time, and it is detached from any former parent first
        // because a view can have only one parent.
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        // All three are needed: a wrapper, a view inside it, and no data.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.size() == 0;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            // Example: one header and an empty list give 2 rows, with the header at 0 and the
            // empty view at 1; with 3 data items the count would be 4.
            return getHeaderLayoutCount() + 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position - getHeaderLayoutCount());
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        final BaseViewHolder holder;
        if (viewType == HEADER_VIEW) {
            // The one shared header layout may still belong to another parent; it is detached
            // first because a view cannot be added to two parents.
            removeFromParent(mHeaderLayout);
            holder = new BaseViewHolder(mHeaderLayout);
        } else if (viewType == EMPTY_VIEW) {
            removeFromParent(mEmptyLayout);
            holder = new BaseViewHolder(mEmptyLayout);
        } else {
            holder = new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the adapter position into a data index; with a header, layout position
                    // 3 is data item 2. Clicks on the header row give -1 and are ignored.
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        holder.setAdapter(this);
        return (VH) holder;
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = holder.getItemViewType();
        // Header and empty rows have nothing to bind, because their content is the wrapper layout
        // itself.
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            return;
        }
        int dataPosition = position - getHeaderLayoutCount();
        convert(holder, getItem(dataPosition), dataPosition);
    }

    /**
     * Header and empty rows span the whole grid; data rows take the span the SpanSizeLookup gives
     * (1 without one).
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // This replaces any span lookup the grid manager already had.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == EMPTY_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    if (mSpanSizeLookup == null) {
                        return 1;
                    }
                    // The custom lookup receives the data index, not the adapter position.
                    return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}

/*
 * Drop-down panel that lists classification items and reports the one tapped. setItems wraps the
 * items in CategoriesSelectBean objects, marks one as selected, and appends an extra trailing
 * entry. A tap on a real entry passes its id and position to ConfirmPopListener and moves the
 * selection. A tap on the trailing entry, or on the empty area view, closes the panel. The context
 * must be an Activity, because showAtBottom and the dismiss listener both cast it to one to change
 * the window alpha.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.ComfirmPopAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPopWindow extends PopupWindow {

    public RecyclerView recyclerView;
    public MyGridLayoutManager layoutManager;
    public ComfirmPopAdapter adapter;
    public List<HomeClassifyBean.ListBean> items;

    public Context context;

    public int selectedIndex;
    public int pendingIndex;
    public ConfirmPopListener listener;

    public ArrayList<CategoriesSelectBean> selectedItems;


    /**
     * The view, adapter and window settings are all built here, so setItems and showAtBottom can
     * be called right after construction.
     */
    public ConfirmPopWindow(Context context) {
        super(context);
        this.context = context;
        selectedItems = new ArrayList<>();
        initView();
    }

    /**
     * 设置窗口以外区域的透明度
     * @param activity 当前Activity
     * @param alpha 透明度范围为：0.0f -- 1.0f
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void initWindow() {
        //宽度为屏幕宽度
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置 popwindow 可获得焦点(是否响应手机键盘或虚拟键盘也是依赖于此)
        this.setFocusable(true);
        // 设置 popwindow 可相应外部的触摸事件(当点击窗口以外的区域时，窗口消失)
        this.setOutsideTouchable(true);
        // 刷新窗口状态
        this.update();
        // 为当前的 popWindow 设置一个透明背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置 popwindow 消失监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // 当 popWindow 消失时，让窗口以外区域的透明度恢复正常
                setWindowAlpha((Activity) context, 1.0f);
                // onHide fires on every dismissal: a tap outside, the empty area, the trailing
                // entry, or a direct dismiss call.
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        recyclerView = view.findViewById(R.id.recyclerView);

        View empty = view.findViewById(R.id.view);

        initAdapter();
        // 设置 popwindow 的布局为 inflate 的布局
        this.setContentView(view);
        initWindow();

        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        adapter = new ComfirmPopAdapter(R.layout.spinner_item);

        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoriesSelectBean> list = ConfirmPopWindow.this.adapter.getData();
                // 最后一项为追加的尾项，点击只关闭窗口
                int footerPosition = list.size() - 1;
                if (footerPosition == position) {
                    dismiss();
                    return;
                }

                selectedIndex = position;
                HomeClassifyBean.ListBean item = (HomeClassifyBean.ListBean) list.get(position).getBean();

                if (listener != null) {
                    listener.onItemClickListener(item.getId(), position);
                }

                // The flags change after the listener call. Exactly one real entry ends up
                // selected, and the trailing entry is always cleared, since a tap on it returned
                // earlier.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(true);
                    }else {
                        list.get(i).setSelect(false);
                    }
                }

            }
        });
    }

    /**
     * items must be non-null. Each item gets one entry whose flag is true when its index equals
     * selectedIndex, so a negative or too-large index leaves every entry unselected.
     */
    public void setItems(List<HomeClassifyBean.ListBean> items, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        selectedItems.clear();

        for (int i = 0; i < this.items.size(); i++) {
            HomeClassifyBean.ListBean item = this.items.get(i);
            selectedItems.add(new CategoriesSelectBean(item, selectedIndex == i));

            // The trailing entry reuses the last item's bean with its flag cleared; an empty list
            // gets no trailing entry at all.
            if (this.items.size() - 1 == i) {
                selectedItems.add(new CategoriesSelectBean(item, false));
            }

        }

        // selectedItems is the same list instance on every call: it is cleared, refilled and
        // handed to the adapter again.
        adapter.setNewData(selectedItems);
    }

    /**
     * Resets the outside alpha to fully opaque and shows the panel 20 pixels below the anchor. It
     * then refreshes the rows so that flags changed by earlier taps are redrawn, and finally
     * notifies onShow.
     */
    public void showAtBottom(View view) {
        setWindowAlpha((Activity) context, 1.0f);
        this.showAsDropDown(view,0,20);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onShow();
        }
    }

    public interface ConfirmPopListener {
        void onShow();
        void onHide();
        void onItemClickListener(int id, int position);
    }


    public void setConfirmPopWindowClick(ConfirmPopListener listener) {
        this.listener = listener;
    }

    public ConfirmPopListener getConfirmPopWindowClick() {
        return listener;
    }

}

/*
 * Bottom sheet listing books in a single-column grid. Tapping a row reports that book's id to
 * OnBookSelectListener and closes the sheet; the commit button only closes it. setBooks wraps each
 * book in a CategoriesSelectBean. It can be called before the sheet is created, when it only fills
 * bookList for initView to hand to the adapter. It can also be called afterwards, when it pushes
 * the new list to the adapter directly.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.BookSelectAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.MyQuestionBean;
import app.core.base.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class BookSelectDialog extends BaseBottomDialog implements View.OnClickListener{

    public RecyclerView recyclerView;
    public MyGridLayoutManager layoutManager;
    public BookSelectAdapter adapter;

    public List<CategoriesSelectBean> bookList;
    public List<String> jobDateList;

    public TextView commit;

    public Context context;
    public String title;
    /**
     * A 1-based position: setBooks marks the entry whose index plus one equals it. A value of 0,
     * or one beyond the list, marks no entry.
     */
    public int initialSelected;
    public int selectedIndex;

    public OnBookSelectListener listener;

    public BookSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bookselect);
        commit = findViewById(R.id.commit_tv);
        recyclerView = findViewById(R.id.recyclerView);

        commit.setOnClickListener(this);
        initView();
    }

    private void initView() {

        if (bookList == null) {
            bookList = new ArrayList<>();
        }

        adapter = new BookSelectAdapter(R.layout.bookselect_item);
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(recyclerView);

        // This reset runs in onCreate, so an index chosen by an earlier setBooks call becomes 0
        // once the sheet is created.
        selectedIndex = 0;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because setBooks wraps only BookListBean objects; any data given
                // to the adapter another way must use the same bean type.
                MyQuestionBean.ListBean.BookListBean bookListBean= (MyQuestionBean.ListBean.BookListBean) BookSelectDialog.this.adapter.getData().get(position).getBean();
                if (listener != null) {
                    listener.onBookClickListener(bookListBean.getId());
                }
                // Dismisses whether or not a listener is registered, so a tap on a row always
                // closes the sheet.
                dismiss();
            }
        });
        adapter.setNewData(bookList);
    }

    private void selectItem(int position) {
        this.selectedIndex = position;
        List<CategoriesSelectBean> lists = adapter.getData();
        for (int i = 0; i < lists.size(); i++) {
            if (position == i) {
                lists.get(i).setSelect(true);
            }else {
                lists.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null list leaves the current entries unchanged, while an empty list clears them.
     */
    public void setBooks(List<MyQuestionBean.ListBean.BookListBean> list) {
        if (list == null) {
            return;
        }
        if (bookList == null) {
            bookList = new ArrayList<>();
        }
        bookList.clear();

        for (int i = 0; i < list.size(); i++) {
            // Example: with initialSelected 2 and three books, only the second book (index 1)
            // starts selected, and selectedIndex becomes 1.
            if (i+1 == initialSelected) {
                selectedIndex = i;
                bookList.add(new CategoriesSelectBean(list.get(i), true));
            }else {
                bookList.add(new CategoriesSelectBean(list.get(i), false));
            }
        }

        if (adapter != null) {
            // A null adapter means the sheet has not been created yet; initView will hand bookList
            // to the adapter later.
            adapter.setNewData(bookList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setBookSelectDialogClick(OnBookSelectListener listener) {
        this.listener = listener;
    }

    public OnBookSelectListener getBookSelectDialogClick() {
        return listener;
    }

    public interface OnBookSelectListener {
        void onBookClickListener(int bookId);
    }

}

/*
 * A bottom share sheet that lists five share targets in one five-column row. Tapping a target
 * reports its position to the listener and then dismisses the sheet. Tapping the logo calls
 * onDownClickListener and keeps the sheet open. The commit view only dismisses. Each time the
 * sheet is shown, onDialogReady gives the listener the dialog. setLogoDrawable works both before
 * onCreate, when the drawable is stored for later, and after it, when it is applied at once.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.adapter.MineAboutAdapter;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.MineAboutBean;

import java.util.ArrayList;
import java.util.List;

import app.core.base.dialog.BaseBottomDialog;

public class ShareDialog extends BaseBottomDialog implements View.OnClickListener {

    public Context context;

    public TextView commitView;

    public String shareText;

    public RecyclerView shareRecycler;

    public MyGridLayoutManager gridLayoutManager;

    public MineAboutAdapter shareAdapter;

    public List<String> labels;

    public int selectedIndex;

    public List<CategoriesSelectBean> categories;

    public OnShareActionListener shareDialogClick;

    public int pendingCount;

    public ImageView logoView;

    /**
     * Kept so that a drawable set before onCreate can be applied once logoView exists.
     */
    public Drawable logoDrawable;

    public OnShareActionListener getShareDialogClick() {
        return shareDialogClick;
    }

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
    }

    private void setupShareList() {
        categories = new ArrayList<>();
        shareAdapter = new MineAboutAdapter(R.layout.share_item);
        // Five columns, so the five targets fit in one row.
        gridLayoutManager = new MyGridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
        shareRecycler.setLayoutManager(gridLayoutManager);
        shareRecycler.setHasFixedSize(true);
        shareRecycler.setNestedScrollingEnabled(false);
        shareRecycler.setItemViewCacheSize(15);
        shareAdapter.bindToRecyclerView(shareRecycler);
        selectedIndex = 0;
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            /**
             * 点击分享菜单
             */
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the item's index in the order datas is built. For example, 0 is
                // share_type1 and 4 is share_type5.
                if (shareDialogClick != null) {
                    shareDialogClick.onShareClickListener(position);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });

        // The order of these adds fixes the positions that onShareClickListener reports.
        ArrayList<MineAboutBean> datas = new ArrayList<>();
        datas.add(new MineAboutBean(context.getString(R.string.share_type1), R.drawable.icon_share_weixin));
        datas.add(new MineAboutBean(context.getString(R.string.share_type2), R.drawable.icon_share_pyq));
        datas.add(new MineAboutBean(context.getString(R.string.share_type3), R.drawable.icon_share_qq));
        datas.add(new MineAboutBean(context.getString(R.string.share_type4), R.drawable.icon_share_xinlang));
        datas.add(new MineAboutBean(context.getString(R.string.share_type5), R.drawable.icon_share_qqzone));
        shareAdapter.setNewData(datas);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commit_tv) {
            dismiss();
        } else if (id == R.id.logo_iv) {
            if (shareDialogClick != null) {
                shareDialogClick.onDownClickListener();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        commitView = findViewById(R.id.commit_tv);
        logoView = findViewById(R.id.logo_iv);
        logoView.setOnClickListener(this);
        shareRecycler = findViewById(R.id.recyclerView);
        commitView.setOnClickListener(this);
        setupShareList();
        // onDialogReady runs on every show, not only the first, so the listener can refresh its
        // state each time.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface di) {
                if (shareDialogClick != null) {
                    shareDialogClick.onDialogReady(ShareDialog.this);
                }
            }
        });
        // Applies a drawable that was set before the views existed.
        if (logoDrawable != null) {
            logoView.setImageDrawable(logoDrawable);
        }
    }

    public void setShareDialogClick(OnShareActionListener shareDialogClick) {
        this.shareDialogClick = shareDialogClick;
    }

    public interface OnShareActionListener {
        void onShareClickListener(int position);

        void onDownClickListener();

        void onDialogReady(ShareDialog dialog);
    }

    public void setLogoDrawable(Drawable drawable) {
        logoDrawable = drawable;
        // Before onCreate, logoView is still null, so the drawable is only stored and onCreate
        // applies it.
        if (logoView != null) {
            logoView.setImageDrawable(drawable);
        }
    }
}

/*
 * A bottom dialog with four round size options. Tapping one highlights it. Closing the dialog maps
 * the chosen index to 24, 28, 32 or 36, reports that value to the listener and dismisses.
 * selectedIndex starts at 1 and is kept on the instance, so reopening the same dialog shows the
 * last choice.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmetia.course.R;

import java.util.ArrayList;
import java.util.List;

import app.core.base.dialog.BaseBottomDialog;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class SizeAdjustDialog extends BaseBottomDialog implements View.OnClickListener {

    public ImageView option1View, option2View, option3View, option4View;

    public TextView closeView;

    public Context context;

    public int selectedIndex;

    public List<ImageView> optionViews;

    public OnSizeAdjustListener sizeAdjustDialogItemClick;
    /**
     * The value last reported to the listener, derived from selectedIndex when the dialog is
     * closed.
     */
    public int size;

    public SizeAdjustDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        // The default selection is index 1, which reports 28 if the user closes without choosing.
        this.selectedIndex = 1;
        // Filled in onCreate in option order, so list index i matches selectOption(i).
        this.optionViews = new ArrayList<>();
    }

    public OnSizeAdjustListener getSizeAdjustDialogItemClick() {
        return sizeAdjustDialogItemClick;
    }

    /**
     * 选中某一尺寸
     */
    private void selectOption(int index) {
        // The chosen view gets the red circle with 10 mm padding on each side. The others get the
        // gray circle with 14 mm padding, so the chosen circle is drawn larger. Any index outside
        // 0 to 3 leaves every option gray.
        this.selectedIndex = index;
        for (int i = 0; i < optionViews.size(); i++) {
            ImageView imageView = optionViews.get(i);
            if (i == index) {
                imageView.setPadding(AutoSizeUtils.mm2px(context, 10.0F), AutoSizeUtils.mm2px(context, 10.0F), AutoSizeUtils.mm2px(context, 10.0F), AutoSizeUtils.mm2px(context, 10.0F));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_red));
            } else {
                imageView.setPadding(AutoSizeUtils.mm2px(context, 14.0F), AutoSizeUtils.mm2px(context, 14.0F), AutoSizeUtils.mm2px(context, 14.0F), AutoSizeUtils.mm2px(context, 14.0F));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_gray));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view1) {
            selectOption(0);
        } else if (id == R.id.view2) {
            selectOption(1);
        } else if (id == R.id.view3) {
            selectOption(2);
        } else if (id == R.id.view4) {
            selectOption(3);
        } else if (id == R.id.close_tv) {
            if (sizeAdjustDialogItemClick != null) {
                // Maps each index to a size in steps of 4. For example, index 2 gives 32. Any
                // other index falls back to 28, the same as the default.
                if (selectedIndex == 0) {
                    size = 24;
                } else if (selectedIndex == 1) {
                    size = 28;
                } else if (selectedIndex == 2) {
                    size = 32;
                } else if (selectedIndex == 3) {
                    size = 36;
                } else {
                    size = 28;
                }
                sizeAdjustDialogItemClick.onSizeClickListener(size);
            }
            // Dismisses even when no listener is set, but then size is not updated.
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.size_adjust_dialog);
        option1View = findViewById(R.id.view1);
        option2View = findViewById(R.id.view2);
        option3View = findViewById(R.id.view3);
        option4View = findViewById(R.id.view4);
        closeView = findViewById(R.id.close_tv);

        closeView.setOnClickListener(this);
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);

        // The add order must match the ids handled in onClick, which map view1 to view4 onto
        // indexes 0 to 3.
        optionViews.add(option1View);
        optionViews.add(option2View);
        optionViews.add(option3View);
        optionViews.add(option4View);

        // Draws the stored selection as soon as the views exist, so the default or previous choice
        // shows highlighted right away.
        selectOption(selectedIndex);
    }

    public void setSizeAdjustDialogItemClick(OnSizeAdjustListener sizeAdjustDialogItemClick) {
        this.sizeAdjustDialogItemClick = sizeAdjustDialogItemClick;
    }

    public interface OnSizeAdjustListener {
        void onSizeClickListener(int size);
    }

}

package app.core.base.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base of the app's dialogs that slide up from the bottom of the screen.
 */
public class BaseBottomDialog extends BottomSheetDialog {

    /**
     * theme is a style resource passed straight to BottomSheetDialog.
     */
    public BaseBottomDialog(Context context, int theme) {
        super(context, theme);
    }
}

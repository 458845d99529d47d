/*
 * Keeps one bottom sheet dialog and its content view. The caller sets a ViewConverter, calls
 * inflateView to build the layout and let the converter fill it, then calls showDialog. The dialog
 * is built on the first showDialog and reused after that, so a later inflateView does not change
 * what an existing dialog shows unless setDialog replaces it.
 */
package app.helpers;

import android.content.Context;
import android.view.View;

import com.obmetia.course.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetHelper {

    public BottomSheetDialog dialog;
    public View contentView;
    public ViewConverter viewConverter;

    public ViewConverter getViewConverter() {
        return viewConverter;
    }

    public void dismissDialog(){
        if(dialog != null)
            dialog.dismiss();
    }

    public void setViewConverter(ViewConverter viewConverter) {
        this.viewConverter = viewConverter;
    }

    public void inflateView(Context context, int layoutId) {
        contentView = View.inflate(context, layoutId,null);
        // viewConverter must be set beforehand; it receives the view before any dialog holds it.
        viewConverter.convertView(contentView);
    }

    public void showDialog(Context context) {
        if (dialog == null) {
            dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
            dialog.setContentView(contentView);
        }
        dialog.show();
    }

    public interface ViewConverter {
        void convertView(View contentView);
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Shows a dialog where the user types an activation code. Pressing commit hands the typed text to
 * the registered OnActivateListener, and the close icon dismisses the dialog. Views are looked up
 * in onCreate, so input exists only once the dialog has been created. The listener may be set
 * before or after that point.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetia.course.R;

public class ActivateDialog extends Dialog {
    public Context context;
    public EditText input;
    public TextView title;
    public TextView hint;

    public OnActivateListener clickListener;

    public ActivateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ActivateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activate);
        ImageView close = findViewById(R.id.close_iv);
        input = findViewById(R.id.input_et);
        TextView commit = findViewById(R.id.commit_tv);

        // Back presses and taps outside the dialog also close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Commit does not dismiss the dialog; the listener receives the raw text, possibly empty,
        // and decides what happens next. With no listener set, the tap does nothing.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCommitClick(input.getText().toString());
                }
            }
        });

    }

    public void setActivateDialogClickListener(OnActivateListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnActivateListener getActivateDialogClickListener() {
        return clickListener;
    }

    public interface OnActivateListener{
        void onCommitClick(String input);
    }
}

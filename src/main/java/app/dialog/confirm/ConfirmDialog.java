package app.dialog.confirm;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obmetia.course.R;

/**
 * Confirmation dialog: a title and a message (each shown once its text is set), a confirm button
 * whose listener the caller sets, and a cancel button that closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView confirmView;
    private final TextView cancelView;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before the lookups. The four ids must exist in dialog_confirm, or
        // setting the cancel listener fails on null.
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.dialog_title_tv);
        messageView = findViewById(R.id.dialog_message_tv);
        confirmView = findViewById(R.id.dialog_confirm_tv);
        cancelView = findViewById(R.id.dialog_cancel_tv);
        // Cancel only closes the dialog; the confirm view has no listener until the caller adds
        // one through getConfirmView.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Text sizes are in mm (a size of 0 keeps the current size), colours are colour resources,
     * titleStyle is a Typeface style, and messageVisibility shows or hides the message line until
     * a message is set.
     */
    public void setTextStyles(float titleSize, int titleColorRes, int titleStyle, float messageSize, int messageColorRes, int messageVisibility) {
        if (titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, titleSize);
        }
        // Colours are always applied, so both ids must be real colour resources even when only
        // sizes change.
        titleView.setTextColor(getContext().getResources().getColor(titleColorRes));
        titleView.setTypeface(Typeface.defaultFromStyle(titleStyle));
        if (messageSize > 0) {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_MM, messageSize);
        }
        messageView.setTextColor(getContext().getResources().getColor(messageColorRes));
        messageView.setVisibility(messageVisibility);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        // Made visible even for empty or null text.
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * The title goes to the dialog's own title line.
     */
    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setContentText(CharSequence message) {
        messageView.setText(message);
        // Overrides a GONE set earlier by setTextStyles.
        messageView.setVisibility(View.VISIBLE);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}

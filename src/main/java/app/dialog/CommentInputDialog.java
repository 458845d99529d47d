/*
 * A bottom-anchored comment entry sheet. Once the dialog is shown, it posts a delayed message to
 * its handler, and the handler focuses the edit field and raises the soft keyboard. A submit tap
 * passes the trimmed text and the current sonBean to the registered OnEditClickListener. Blank
 * input instead sends the input hint through MyApplication. setOnEditClickListener must be called
 * before a non-blank submit, because submitComment calls the listener directly. reset fills the
 * field with the R.string.nothing text and then cancels the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.CourseWareBean;

import app.core.base.handler.CallbackHandler;
import app.helpers.ClickUtils;

public class CommentInputDialog extends Dialog implements View.OnClickListener {

    public boolean editing;

    public EditText commentEdit;

    /**
     * Holds the field's text with every ASCII space removed and is refreshed on each change. For
     * example, "a b " becomes "ab". Tabs and newlines are kept. Submission reads the field itself,
     * not this value.
     */
    public String commentText;

    public Context context;

    public OnEditClickListener onEditClickListener;

    public TextView submitView;

    /**
     * Whatever item setSonBean last stored; it is handed back unchanged in onCommentSubmit and may
     * be null.
     */
    public CourseWareBean.ListBean.SonBean sonBean;

    /**
     * Message code 1 is the only one acted on, and it triggers showKeyboard. Any exception is
     * logged rather than thrown, so a failed focus attempt does not break the message loop.
     */
    public CallbackHandler handler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    showKeyboard();
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });

    public CommentInputDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        setContentView(R.layout.dialog_input_edit);
        setCanceledOnTouchOutside(true);

        commentEdit = findViewById(R.id.comment_et);
        submitView = findViewById(R.id.submit_tv);

        // Pins the window to the bottom of the screen, matching the bottom-sheet style passed to
        // super.
        getWindow().setGravity(Gravity.BOTTOM);

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                try {
                    commentText = s.toString().replace(" ", "");
                } catch (Exception e) {
                    MyApplication.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    String message = "onEditorAction: " + actionId;
                } catch (Exception e) {
                    MyApplication.logException(e);
                }
                // Returning false leaves the default editor-action handling in place.
                return false;
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The 50 ms delay lets the shown window settle before focus is requested, so the
                // keyboard request targets a view that is attached and visible.
                handler.sendEmptyMessageDelayed(1, 50L);    //延迟0.05s获取焦点
            }
        });
        submitView.setOnClickListener(this);
    }

    /**
     * 获取焦点并显示软键盘
     */
    private void showKeyboard() {
        // Makes the field focusable first, because requestFocus has no effect on a view that
        // cannot take focus.
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) commentEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(commentEdit, 0);
    }

    public OnEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isDoubleClick reports are dropped before any id is checked.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            dismiss();
        } else if (id == R.id.submit_tv) {
            // Trimming first means input made only of whitespace, such as "   ", counts as empty
            // and shows the hint instead of submitting.
            if (TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                MyApplication.dispatchToTopActivity(context.getString(R.string.input_hint), 0, 0);
                return;
            }
            submitComment();
        }
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    private void submitComment() {
        // Sends the trimmed field text, not commentText, so inner spaces are kept. For example, "
        // a b " is sent as "a b".
        onEditClickListener.onCommentSubmit(this, commentEdit.getText().toString().trim(), sonBean);
    }

    //重置编辑框
    public void reset() {
        // Clears the field to the nothing string before cancelling, so the next show starts from
        // that text.
        commentEdit.setText(context.getString(R.string.nothing));
        cancel();
    }

    public void setSonBean(CourseWareBean.ListBean.SonBean sonBean) {
        this.sonBean = sonBean;
    }

    public interface OnEditClickListener {
        void onCommentSubmit(CommentInputDialog commentDialog, String comment, CourseWareBean.ListBean.SonBean sonBean);
    }
}

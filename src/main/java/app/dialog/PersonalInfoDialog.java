/*
 * Shows the personal-info dialog and routes its user-protocol, privacy-policy, cancel and confirm
 * views to one shared click listener. The listener is attached in onCreate, so setOnClickListener
 * must be called before the dialog is first shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obmetia.course.R;

public class PersonalInfoDialog extends Dialog {
    public Context context;
    public View.OnClickListener clickListener;
    public PersonalInfoDialog(Context context) {
        super(context , R.style.MyDialog);
        setContentView(R.layout.dialog_personal_info);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.text_userProtocol).setOnClickListener(clickListener);
        findViewById(R.id.text_privacyPolicy).setOnClickListener(clickListener);
        findViewById(R.id.text_cancel).setOnClickListener(clickListener);
        findViewById(R.id.text_sure).setOnClickListener(clickListener);
    }

    /**
     * A null argument is ignored and the previous listener stays. Returns this so the call can be
     * chained.
     */
    public PersonalInfoDialog setOnClickListener(View.OnClickListener clickListener) {
        if (clickListener != null){
            this.clickListener = clickListener;
        }
        return this;
    }
}

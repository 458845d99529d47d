/*
 * Shows a QR code built from content, with a close control and a commit control. Commit passes the
 * generated bitmap to the listener. setContent must be called before the dialog is first created,
 * because the bitmap is built once in onCreate and later content is not re-encoded.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetia.course.R;

import app.core.ui.util.QrCodeEncoder;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class ServiceQrDialog extends Dialog {

    public Context context;

    public ImageView qrCodeView;

    public TextView titleView;

    /**
     * Set in onCreate and stays null until then. It is the same bitmap that is shown and handed to
     * the commit listener.
     */
    public Bitmap qrBitmap;

    public EditText inputView;

    public TextView noticeView;

    public String content;

    public OnServiceCommitListener serviceDialogClickListener;

    public OnServiceCommitListener getServiceDialogClickListener() {
        return serviceDialogClickListener;
    }

    public ServiceQrDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ServiceQrDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        ImageView closeView = findViewById(R.id.close_iv);
        qrCodeView = findViewById(R.id.QRCode_iv);
        TextView commitView = findViewById(R.id.commit_tv);

        // Both the back key and a touch outside the window close the dialog, in addition to the
        // close icon.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a commit tap does nothing and the dialog stays open.
                if (serviceDialogClickListener != null) {
                    serviceDialogClickListener.onServiceCommitClick(qrBitmap);
                }
            }
        });
        // Encodes content as UTF-8 into a square of 290 mm by 290 mm, converted to pixels by
        // AutoSizeUtils, drawn black on white. "H" and "1" are passed through as the encoder's
        // further options.
        qrBitmap = QrCodeEncoder.createQRCodeBitmap(content,
                AutoSizeUtils.mm2px(context, 290.0F), AutoSizeUtils.mm2px(context, 290.0F), "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        qrCodeView.setImageBitmap(qrBitmap);
    }

    public void setServiceDialogClickListener(OnServiceCommitListener serviceDialogClickListener) {
        this.serviceDialogClickListener = serviceDialogClickListener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface OnServiceCommitListener {
        void onServiceCommitClick(Bitmap bitmap);
    }
}

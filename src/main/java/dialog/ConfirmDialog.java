/*
 * Builds, configures and shows a non-cancelable confirm dialog in its constructor. The positive
 * button calls onConfirm with null, and any other button calls onCancel.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with confirm and cancel buttons; it shows itself when built.
 */
public class ConfirmDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface DialogListener {
        void onConfirm(String text);

        void onCancel();
    }

    public interface ConfirmListener extends DialogListener {
    }

    private final DialogListener listener;

    public ConfirmDialog(Context context, String message, DialogListener listener) {
        super(context);
        this.listener = listener;
        setMessage(message);
        // The back key and outside touches cannot close it; only the two buttons can.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
        show();
    }

    /**
     * getButton returns a view only once the dialog has been created, and the constructor's show()
     * ensures that, so these setters work straight after construction.
     */
    public void setConfirmText(String text) {
        getButton(BUTTON_POSITIVE).setText(text);
    }

    public void setCancelText(String text) {
        getButton(BUTTON_NEGATIVE).setText(text);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) listener.onConfirm(null);
        else listener.onCancel();
    }
}

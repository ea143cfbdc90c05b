/*
 * Builds an AlertDialog that listens to its own two buttons: the positive one hands the trimmed
 * input text to onConfirm, and any other button calls onCancel. The constructor does not show it;
 * showDialog does.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * A message or input dialog (an input field when a hint is given). Either button dismisses it
 * and tells the listener.
 */
public class ActionDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface DialogListener {
        void onConfirm(String text);

        void onCancel();
    }

    private final DialogListener listener;
    private final EditText input;

    public ActionDialog(Context context, String title, DialogListener listener, String hint) {
        super(context);
        this.listener = listener;
        setTitle(title);
        // The EditText is made even without a hint, so onConfirm always gets a string, the empty
        // one when no field was shown.
        input = new EditText(context);
        input.setHint(hint);
        if (!TextUtils.isEmpty(hint)) setView(input);
        setConfirmText("确定");
        setCancelText("取消");
    }

    public void setConfirmText(String text) {
        setButton(BUTTON_POSITIVE, text, this);
    }

    public void setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, this);
    }

    /**
     * setCancelable governs only the back key and outside touches; the cancel button closes the
     * dialog either way.
     */
    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) listener.onConfirm(input.getText().toString().trim());
        else listener.onCancel();
    }
}

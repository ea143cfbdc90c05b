/*
 * Reuses ConfirmDialog's message and buttons but overrides onClick, so clicks go to
 * AgreementCallback and the null listener passed up is never reached. onAgree always receives
 * null.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

public class AgreementDialog extends ConfirmDialog {

    public interface AgreementCallback {
        void onAgree(String version);

        void onCancel();
    }

    private final AgreementCallback callback;

    public AgreementDialog(Context context, String message, AgreementCallback callback) {
        super(context, message, null);
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) callback.onAgree(null);
        else callback.onCancel();
    }
}

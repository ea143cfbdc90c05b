/*
 * ConfirmDialog with a fixed cancel label that keeps its original message. Because of that,
 * setTipText rebuilds tip plus message each time instead of adding to an earlier tip.
 */
package widgets;

import android.content.Context;

import dialog.ConfirmDialog;

/**
 * setLeftButtonText names the button that runs the listener's onConfirm; the tip goes above the
 * message.
 */
public class MessageDialog extends ConfirmDialog {

    private final String message;

    public MessageDialog(Context context, String message, ConfirmListener listener) {
        super(context, message, listener);
        this.message = message;
        setCancelText("关闭");
    }

    public void setLeftButtonText(String text) {
        setConfirmText(text);
    }

    public void setTipText(String tip) {
        setMessage(tip + "\n" + message);
    }
}

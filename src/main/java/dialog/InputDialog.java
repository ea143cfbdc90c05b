/*
 * Shows a single-choice list built from options as soon as it is constructed, and forwards the
 * picked index and text to InputDialogCallback. Every callback method has an empty default, so a
 * caller overrides only the one it needs.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * A list picker that shows itself when built; a choice goes to every callback method.
 */
public class InputDialog implements DialogInterface.OnClickListener {

    public interface InputDialogCallback {
        default void onCategorySelected(int position, String title) {
        }

        default void onSelected(int type, String text) {
        }

        default void onConfirm(int position, String value) {
        }
    }

    private final List<String> options;
    private final InputDialogCallback callback;

    public InputDialog(Context context, List<String> options, InputDialogCallback callback) {
        this(context, null, options, callback);
    }

    public InputDialog(Context context, String title, List<String> options, InputDialogCallback callback) {
        this.options = options;
        this.callback = callback;
        new AlertDialog.Builder(context).setTitle(title).setItems(options.toArray(new String[0]), this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index into options; all three methods get the same index and
        // text, in this order.
        String text = options.get(which);
        callback.onCategorySelected(which, text);
        callback.onSelected(which, text);
        callback.onConfirm(which, text);
    }
}

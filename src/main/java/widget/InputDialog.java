package widget;

import android.content.Context;

import java.util.List;

public class InputDialog extends dialog.InputDialog {

    public InputDialog(Context context, List<String> options, InputDialogCallback callback) {
        super(context, null, options, callback);
    }
}

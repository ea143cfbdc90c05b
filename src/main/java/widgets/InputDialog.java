package widgets;

import android.content.Context;

import java.util.List;

public class InputDialog extends widget.InputDialog {

    public InputDialog(Context context, List<String> options, InputDialogCallback callback) {
        super(context, options, callback);
    }
}

package widgets;

import android.content.Context;

public class BottomDialog extends dialog.BottomDialog {

    public BottomDialog(Context context, int layoutRes, int styleRes) {
        super(context, layoutRes, styleRes);
    }
}

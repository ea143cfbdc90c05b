/*
 * Pins the dialog's window to the bottom edge and stretches it to full width with wrap-content
 * height, after loading layoutRes with the given style.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * A full-width dialog at the bottom of the screen showing layoutRes.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int layoutRes, int styleRes) {
        super(context, styleRes);
        setContentView(layoutRes);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

/*
 * CountDownTimer for a send-code button. It remembers the button's text when built, shows the
 * whole seconds left on each tick while the button takes no clicks, and puts the text back when
 * time runs out.
 */
package util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a send-code text; onFinish restores the text and makes it clickable again.
 */
public class CodeTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public CodeTimer(TextView textView, long millisInFuture, long interval, Context context) {
        super(millisInFuture, interval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows as 59s.
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setClickable(true);
    }
}

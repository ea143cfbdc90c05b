package utils;

import android.content.Context;
import android.widget.TextView;

public class CountDownTextTimer extends util.CodeTimer {

    public CountDownTextTimer(TextView textView, long millisInFuture, long interval, Context context) {
        super(textView, millisInFuture, interval, context);
    }
}

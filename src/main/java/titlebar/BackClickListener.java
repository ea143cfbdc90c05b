/*
 * Calls pop on the RainBowDelagate it was built with, so each screen passes itself in when wiring
 * up its back view.
 */
package titlebar;

import android.view.View;

import com.quarato.chatassistant.base.RainBowDelagate;

/**
 * The title bar's back button: leaves the screen.
 */
public class BackClickListener implements View.OnClickListener {

    public final RainBowDelagate delegate;

    public BackClickListener(RainBowDelagate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.pop();
    }
}

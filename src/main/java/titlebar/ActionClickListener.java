package titlebar;

import com.quarato.chatassistant.base.RainBowDelagate;

public class ActionClickListener extends BackClickListener {

    public ActionClickListener(RainBowDelagate delegate) {
        super(delegate);
    }
}

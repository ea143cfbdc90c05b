/*
 * Handles a long press on the exhibition content view by asking the fragment to save the image at
 * its bean's imgUrl.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.ExhibitionContentFragment;

public class ExhibitionContentLongClickListener implements View.OnLongClickListener {
    public final ExhibitionContentFragment fragment;

    public ExhibitionContentLongClickListener(ExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ExhibitionContentFragment.saveImage(fragment, fragment.bean.imgUrl);
        // Returning false leaves the long press unconsumed, as the View.OnLongClickListener
        // contract defines.
        return false;
    }
}

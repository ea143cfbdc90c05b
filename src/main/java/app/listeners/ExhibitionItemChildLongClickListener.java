/*
 * Handles a long press on a child view of an exhibition row. For list type 2 it offers a dialog to
 * copy the text stored in that view's tag.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.ExhibitionFragment;

public class ExhibitionItemChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    public final ExhibitionFragment fragment;

    public ExhibitionItemChildLongClickListener(ExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (ExhibitionFragment.getType(fragment) == 2) {
            // The tag must hold a String or the cast throws ClassCastException, while a null tag
            // is passed on to showCopyDialog as null.
            String text = (String) view.getTag();
            ExhibitionFragment.showCopyDialog(fragment, text);
        }
        return false;
    }
}

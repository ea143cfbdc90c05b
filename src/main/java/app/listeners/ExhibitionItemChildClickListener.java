/*
 * Opens a detail page for an exhibition row when one of its child views is tapped, but only while
 * the fragment shows list type 1.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.ExhibitionContentFragment;
import com.quarato.chatassistant.fragment.ExhibitionFragment;

public class ExhibitionItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ExhibitionFragment fragment;

    public ExhibitionItemChildClickListener(ExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // For any other type a tap does nothing. The position indexes straight into the fragment's
        // item list, so position 4 opens the fifth item.
        if (ExhibitionFragment.getType(fragment) == 1) {
            fragment.start(ExhibitionContentFragment.newInstance(ExhibitionFragment.getItems(fragment).get(position)));
        }
    }
}

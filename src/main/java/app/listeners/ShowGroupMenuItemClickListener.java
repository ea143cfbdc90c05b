/*
 * On a tap in the show-group menu, first marks the row as selected in the fragment's adapter. It
 * then passes the same position to ShowGroupMenuFragment.selectItemAt, so both act on the tapped
 * index.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.ShowGroupMenuFragment;

public class ShowGroupMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ShowGroupMenuFragment fragment;

    public ShowGroupMenuItemClickListener(ShowGroupMenuFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.getAdapter().selectItem(position);
        ShowGroupMenuFragment.selectItemAt(fragment, position);
    }
}

/*
 * When a valuable-item row is tapped, takes the item at the click position in the fragment's list
 * and asks the fragment to show the receive dialog for that item's wechat value.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.LoveMijiFragment;
import com.quarato.chatassistant.model.LoveMijiBean;

public class LoveMijiItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final LoveMijiFragment fragment;

    public LoveMijiItemClickListener(LoveMijiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LoveMijiBean.LoveValuableItem item = (LoveMijiBean.LoveValuableItem) LoveMijiFragment.getValuableItems(fragment).get(position);
        String wxNumber = item.wechat;
        LoveMijiFragment.showReceiveDialogFor(fragment, wxNumber);
    }
}

/*
 * Menu tap handler: it marks the tapped row as selected in the menu adapter, then has the menu
 * fragment switch the shown content to that position.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.CoupleAvatarMenuFragment;

public class CoupleAvatarMenuClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CoupleAvatarMenuFragment menuFragment;

    public CoupleAvatarMenuClickListener(CoupleAvatarMenuFragment fragment){
        this.menuFragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both calls use the same position, which keeps the highlighted menu row and the shown
        // content in step.
        CoupleAvatarMenuFragment.getMenuAdapter(menuFragment).selectItem(position);
        CoupleAvatarMenuFragment.switchContent(menuFragment,position);
    }
}

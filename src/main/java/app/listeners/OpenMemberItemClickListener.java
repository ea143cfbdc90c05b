/*
 * Records the membership plan the user tapped. The adapter is told the selected position, and the
 * id and price of the plan at that position in the adapter's data are copied into the fragment as
 * the current choice.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.OpenMemberFragment;

public class OpenMemberItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OpenMemberFragment fragment;

    public OpenMemberItemClickListener(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OpenMemberFragment.getMemberAdapter(fragment).setSelectedPosition(position);
        // The position indexes the adapter's current data, so it must fall within that list.
        OpenMemberFragment.setSelectedMemberId(fragment, OpenMemberFragment.getMemberAdapter(fragment).getData().get(position).id);
        OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getMemberAdapter(fragment).getData().get(position).price);
    }
}

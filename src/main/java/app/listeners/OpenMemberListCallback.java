/*
 * Refills the membership plan list from a code-200 reply. The fragment's list is emptied and
 * refilled with the new plans, and the first plan's id and price become the default choice. The
 * adapter then rebuilds its selection map before redrawing. A non-200 code or a null result
 * changes nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.model.MemberListBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class OpenMemberListCallback implements HttpSuccessCallback {
    public final OpenMemberFragment fragment;

    public OpenMemberListCallback(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        MemberListBean baseItemBean = new JsonParser<MemberListBean>().parse(response, MemberListBean.class);
        if (baseItemBean != null && baseItemBean.code == 200) {
            // Removing the list's own contents empties it, so a repeated load replaces the plans
            // instead of appending to them.
            OpenMemberFragment.getMemberList(fragment).removeAll(OpenMemberFragment.getMemberList(fragment));
            OpenMemberFragment.getMemberList(fragment).addAll(baseItemBean.data);
            // An empty reply sets no default, leaving any previous id and price in place.
            if (OpenMemberFragment.getMemberList(fragment).size() > 0) {
                OpenMemberFragment.setSelectedMemberId(fragment, OpenMemberFragment.getMemberList(fragment).get(0).id);
                OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getMemberList(fragment).get(0).price);
            }
            // The selection map is rebuilt after the list is refilled so that it matches the new
            // plan count.
            OpenMemberFragment.getMemberAdapter(fragment).initSelectionMap();
            OpenMemberFragment.getMemberAdapter(fragment).notifyDataSetChanged();
        }
    }
}

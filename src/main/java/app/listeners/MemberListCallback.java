/*
 * Parses the member-plan response and stores only its first entry in VerbalTrickListFragment.
 * VerbalTrickPayCallback later reads that entry's id, price and title to start payment.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickListFragment;
import com.quarato.chatassistant.model.MemberListBean;

import java.util.List;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class MemberListCallback implements HttpSuccessCallback {

    public final VerbalTrickListFragment fragment;

    public MemberListCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {

        MemberListBean listBean = (MemberListBean) new JsonParser<MemberListBean>().parse(data, MemberListBean.class);
        if (listBean != null && listBean.code == 200) {
            List members = listBean.data;
            // A failed parse, a code other than 200, or a null or empty list leaves the stored
            // member unchanged.
            if (members != null && members.size() > 0) {
                MemberListBean member = (MemberListBean) listBean.data.get(0);
                VerbalTrickListFragment.setMemberBean(fragment, member);
            }

        }
    }
}

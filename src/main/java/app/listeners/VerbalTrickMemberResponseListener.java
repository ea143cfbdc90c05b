/*
 * Keeps the first member plan from a member list reply in the ranking fragment; a reply that
 * fails, does not parse or is empty leaves the stored plan as it was.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickRankingList;
import com.quarato.chatassistant.model.MemberListBean;

import json.JsonParser;

public class VerbalTrickMemberResponseListener implements callback.HttpSuccessCallback {

    public final VerbalTrickRankingList rankingList;

    public VerbalTrickMemberResponseListener(VerbalTrickRankingList list) {
        this.rankingList = list;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<MemberListBean> parser = new JsonParser<>();
        MemberListBean bean = parser.parse(response, MemberListBean.class);

        if (bean != null && bean.code == 200) {
            if (bean.data != null && bean.data.size() > 0) {
                // Only element 0 is kept, and any further plans in the reply are dropped.
                rankingList.setMemberBean(rankingList, bean.data.get(0));
            }
        }
    }
}

package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickRankingList;

/**
 * Stores words and switch from the response's data object.
 */
public class VerbalTrickConfigResponseListener implements callback.HttpSuccessCallback {

    public final VerbalTrickRankingList rankingList;

    public VerbalTrickConfigResponseListener(VerbalTrickRankingList list) {
        this.rankingList = list;
    }

    @Override
    public void onSuccess(String response) {
        fc.z_2 parser = new fc.z_2();
        fc.y_2 wrapper = parser.a(response).m().c("data");
        rankingList.setWords(rankingList, wrapper.a("words").r());
        rankingList.setSwitch(rankingList, wrapper.a("switch").r());
        // Member info loads only when permission is "0" and switch is "1". Both values must be
        // non-null for equals.
        if (rankingList.getPermission(rankingList).equals("0") && rankingList.getSwitchState(rankingList).equals("1")) {
            rankingList.loadMemberInfo(rankingList);
        }
    }
}

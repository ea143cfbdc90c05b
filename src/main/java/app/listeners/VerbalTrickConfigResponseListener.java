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
        json.JsonReader parser = new json.JsonReader();
        json.JsonObjectWrapper wrapper = parser.parse(response).asObject().getObject("data");
        rankingList.setWords(rankingList, wrapper.get("words").asString());
        rankingList.setSwitch(rankingList, wrapper.get("switch").asString());
        // Member info loads only when permission is "0" and switch is "1". Both values must be
        // non-null for equals.
        if (rankingList.getPermission(rankingList).equals("0") && rankingList.getSwitchState(rankingList).equals("1")) {
            rankingList.loadMemberInfo(rankingList);
        }
    }
}

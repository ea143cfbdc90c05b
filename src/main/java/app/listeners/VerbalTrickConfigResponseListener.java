/*
 * Reads the ranking screen's config reply with Gson and stores its words and switch strings in the
 * fragment. It then loads member info when the permission is "0" and the switch is "1".
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickRankingList;

public class VerbalTrickConfigResponseListener implements callback.HttpSuccessCallback {

    public final VerbalTrickRankingList rankingList;

    public VerbalTrickConfigResponseListener(VerbalTrickRankingList list) {
        this.rankingList = list;
    }

    @Override
    public void onSuccess(String response) {
        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
        // The reply must be a JSON object with a data object holding words and switch; if data or
        // a field is missing, the calls below throw.
        com.google.gson.JsonObject data = parser.parse(response).getAsJsonObject().getAsJsonObject("data");
        rankingList.setWords(rankingList, data.get("words").getAsString());
        rankingList.setSwitch(rankingList, data.get("switch").getAsString());
        if (rankingList.getPermission(rankingList).equals("0") && rankingList.getSwitchState(rankingList).equals("1")) {
            rankingList.loadMemberInfo(rankingList);
        }
    }
}

/*
 * Takes the settings reply for the verbal trick screen. The words and switch strings are read from
 * its data object into the fragment, then page 1 is searched with the fragment's current keyword
 * and category. When switch is 0 and the fragment's flag is 1, initSwitchData runs before that
 * search.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

import callback.HttpSuccessCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class VerbalTrickDataCallback implements HttpSuccessCallback{

    public final VerbalTrickListFragment fragment;

    public VerbalTrickDataCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // A reply with no data object, or with data lacking words or switch, throws here instead
        // of being skipped.
        JsonObject data = new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("data");
        VerbalTrickListFragment.setWords(fragment, data.get("words").getAsString());
        VerbalTrickListFragment.setSwitch(fragment, data.get("switch").getAsString());
        // The string is compared with equals on the stored switch, so a null switch would throw
        // rather than fail the test.
        if (VerbalTrickListFragment.getSwitch(fragment).equals("0") && VerbalTrickListFragment.getFlag(fragment).equals("1")) {
            VerbalTrickListFragment.initSwitchData(fragment);
        }
        VerbalTrickListFragment.searchTricks(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getCategory(fragment));
    }
}

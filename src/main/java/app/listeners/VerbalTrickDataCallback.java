package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

import callback.HttpSuccessCallback;
import json.JsonObjectWrapper;
import json.JsonReader;

public class VerbalTrickDataCallback implements HttpSuccessCallback{

    public final VerbalTrickListFragment fragment;

    public VerbalTrickDataCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        JsonObjectWrapper objectWrapper = new JsonReader().parse(result).asObject().getObject("data");
        VerbalTrickListFragment.setWords(fragment, objectWrapper.get("words").asString());
        VerbalTrickListFragment.setSwitch(fragment, objectWrapper.get("switch").asString());
        if (VerbalTrickListFragment.getSwitch(fragment).equals("0") && VerbalTrickListFragment.getFlag(fragment).equals("1")) {
            VerbalTrickListFragment.initSwitchData(fragment);
        }
        VerbalTrickListFragment.searchTricks(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getCategory(fragment));
    }
}

package app.listeners;

import com.quarato.chatassistant.fragment.AgenyTeamListFragment;

import callback.ErrorCallback;

public class AgencyTeamNoopCallback implements ErrorCallback {

    public final AgenyTeamListFragment fragment;

    public AgencyTeamNoopCallback(AgenyTeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }
}

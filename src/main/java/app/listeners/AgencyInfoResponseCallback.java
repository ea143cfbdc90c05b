/*
 * Turns a successful agency-info HTTP response into an AgencyBean, stores it on the fragment, and
 * then refreshes the fragment's views. Storing comes first so that the view update reads the bean
 * that was just parsed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.AgencyTeamIndexFragment;
import com.quarato.chatassistant.model.AgencyBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class AgencyInfoResponseCallback implements HttpSuccessCallback {
    public final AgencyTeamIndexFragment fragment;

    public AgencyInfoResponseCallback(AgencyTeamIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        AgencyBean agencyData = new JsonParser<AgencyBean>().parse(response, AgencyBean.class);
        AgencyTeamIndexFragment.setAgencyData(fragment, agencyData);
        AgencyTeamIndexFragment.updateViews(fragment);
    }
}

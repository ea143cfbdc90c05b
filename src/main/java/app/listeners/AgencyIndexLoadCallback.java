/*
 * Parses the agency-index reply into an AgencyBean, stores it on AgencyIndexFragment and only then
 * calls updateViews, so the views read the new data. The bean is stored without a check, even when
 * it is null.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.AgencyIndexFragment;
import com.quarato.chatassistant.model.AgencyBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class AgencyIndexLoadCallback implements HttpSuccessCallback{
    public final AgencyIndexFragment fragment;

    public AgencyIndexLoadCallback(AgencyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.setAgencyData
                (new JsonParser<AgencyBean>().parse
                        (response, AgencyBean.class));
        fragment.updateViews();
    }
}

/*
 * Forwards a click on the suggestion submit view to SuggestionFragment.submitFeedback for the held
 * fragment. Which view was clicked is not checked.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.SuggestionFragment;

public class SuggestionSubmitClickListener implements View.OnClickListener {
    public final SuggestionFragment fragment;

    public SuggestionSubmitClickListener(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SuggestionFragment.submitFeedback(fragment);
    }
}

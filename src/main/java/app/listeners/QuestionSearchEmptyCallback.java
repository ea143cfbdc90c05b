/*
 * Empty-result callback for the question search list; its onEmpty does nothing, so an empty search
 * leaves the screen as it is.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.QuestionSearchListFragment;

import http.EmptyCallback;

public class QuestionSearchEmptyCallback implements EmptyCallback {

    private final QuestionSearchListFragment fragment;

    public QuestionSearchEmptyCallback(QuestionSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
    }
}

/*
 * Supplies the question list fragment's empty-result callback; onEmpty takes no action, so an
 * empty result changes nothing on screen.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.QuestionListFragment;

import http.EmptyCallback;

public class QuestionListEmptyCallback implements EmptyCallback {

    private final QuestionListFragment fragment;

    public QuestionListEmptyCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
    }
}

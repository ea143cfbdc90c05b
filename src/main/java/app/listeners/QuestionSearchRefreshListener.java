/*
 * On swipe-to-refresh, restarts the question search results: the counter goes to 1, the items are
 * cleared, the adapter is redrawn empty and the first page is requested.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.QuestionSearchListFragment;

public class QuestionSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuestionSearchListFragment fragment;

    public QuestionSearchRefreshListener(QuestionSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        QuestionSearchListFragment.setPageNum(fragment, 1);
        QuestionSearchListFragment.getItems(fragment).clear();
        // The redraw comes before loading, so the old rows leave the screen while page 1 is
        // fetched.
        QuestionSearchListFragment.getAdapter(fragment).notifyDataSetChanged();
        QuestionSearchListFragment.loadPage(fragment, QuestionSearchListFragment.getPageNum(fragment));
    }
}

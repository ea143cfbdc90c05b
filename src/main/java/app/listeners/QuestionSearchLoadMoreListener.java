/*
 * Handles load-more on the question search results by advancing the page counter and loading the
 * page the counter then holds.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.QuestionSearchListFragment;

public class QuestionSearchLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final QuestionSearchListFragment fragment;

    public QuestionSearchLoadMoreListener(QuestionSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented first, so a counter at 1 loads page 2.
        QuestionSearchListFragment.incrementPage(fragment);
        QuestionSearchListFragment.loadPage(fragment, QuestionSearchListFragment.getPageNum(fragment));
    }
}

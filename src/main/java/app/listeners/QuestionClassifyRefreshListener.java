/*
 * Restarts the classified question list on a pull-to-refresh: the page number goes back to 1, the
 * list is emptied and redrawn, and then page 1 is requested.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;

public class QuestionClassifyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final QuestionClassifyListFragment fragment;

    public QuestionClassifyRefreshListener(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        QuestionClassifyListFragment.setPageNum(fragment, 1);
        // Clearing and notifying before the request stops old rows staying on screen while the
        // first page loads.
        QuestionClassifyListFragment.getQuestionList(fragment).clear();
        QuestionClassifyListFragment.getQuestionAdapter(fragment).notifyDataSetChanged();
        QuestionClassifyListFragment.loadPageFor(fragment, QuestionClassifyListFragment.getPageNum(fragment));
    }
}

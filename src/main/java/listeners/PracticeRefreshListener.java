/*
 * Pull-to-refresh for SchoolPracticeFragment. The page counter goes back to 1 and the list is
 * emptied, because PracticeLoadCallback appends; for page 1 that callback then hands the list to
 * the adapter anew.
 */
package listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.SchoolPracticeFragment;

public class PracticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SchoolPracticeFragment fragment;

    public PracticeRefreshListener(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SchoolPracticeFragment.setPageNum(fragment, 1);
        SchoolPracticeFragment.getItems(fragment).clear();
        SchoolPracticeFragment.getAdapter(fragment).notifyDataSetChanged();
        SchoolPracticeFragment.loadPage(fragment, 1);
    }
}

/*
 * Load-more handler for SchoolPracticeFragment. It advances the fragment's page counter and
 * requests that page; the load callbacks step the counter back on failure, so the next load-more
 * retries the same page.
 */
package listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.SchoolPracticeFragment;

public class PracticeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final SchoolPracticeFragment fragment;

    public PracticeLoadMoreListener(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        SchoolPracticeFragment.nextPageNum(fragment);
        SchoolPracticeFragment.loadPage(fragment, SchoolPracticeFragment.getPageNum(fragment));
    }
}

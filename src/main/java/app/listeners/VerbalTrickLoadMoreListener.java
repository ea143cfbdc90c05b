/*
 * On a load-more request, bumps the VerbalTrickListFragment page and searches for that page with
 * the fragment's current keyword and category. If that page fails, VerbalTrickPageCallback steps
 * the counter back so the next request repeats it.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

public class VerbalTrickLoadMoreListener  implements BaseQuickAdapter.RequestLoadMoreListener {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickLoadMoreListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        VerbalTrickListFragment.increasePage(fragment);
        VerbalTrickListFragment.searchTricks(fragment, VerbalTrickListFragment.getPage(fragment), VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getCategory(fragment));
    }
}

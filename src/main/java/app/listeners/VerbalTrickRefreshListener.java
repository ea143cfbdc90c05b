/*
 * Pull-to-refresh for VerbalTrickListFragment. It resets the page to 1, clears the item list and
 * redraws it empty, then searches page 1 with the current keyword and category.
 * VerbalTrickPageCallback then rebuilds the header and rows for that first page.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

public class VerbalTrickRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickRefreshListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // 加载新数据
        VerbalTrickListFragment.setPage(fragment, 1);
        VerbalTrickListFragment.getItemList(fragment).clear();
        VerbalTrickListFragment.getAdapter(fragment).notifyDataSetChanged();
        VerbalTrickListFragment.searchTricks(fragment, VerbalTrickListFragment.getPage(fragment), VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getCategory(fragment));

    }
}

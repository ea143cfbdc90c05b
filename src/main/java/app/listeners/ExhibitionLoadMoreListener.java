/*
 * Serves load-more for the exhibition list by advancing the page counter and then calling the
 * loader that matches the fragment's list type.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.ExhibitionFragment;

public class ExhibitionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final ExhibitionFragment fragment;

    public ExhibitionLoadMoreListener(ExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        ExhibitionFragment.incrementPage(fragment);
        // Type 1 uses loadPage and type 2 uses loadTypedPage. With any other type the counter
        // still advances but nothing is loaded.
        if (ExhibitionFragment.getType(fragment) == 1) {
            ExhibitionFragment.loadPage(fragment, ExhibitionFragment.getPageNum(fragment));
        } else if (ExhibitionFragment.getType(fragment) == 2) {
            ExhibitionFragment.loadTypedPage(fragment, ExhibitionFragment.getPageNum(fragment));
        }
    }
}

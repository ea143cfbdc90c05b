package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;

/**
 * Load-more handler for the classify list, fired when the list reaches its end
 */
public class QuestionClassifyLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    private final QuestionClassifyListFragment fragment;

    public QuestionClassifyLoadMoreListener(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        QuestionClassifyListFragment.resetPage(fragment);
        // The page number is read after resetPage runs, so the request uses whatever value that
        // call leaves
        QuestionClassifyListFragment.loadPageFor(fragment, QuestionClassifyListFragment.getPageNum(fragment));
    }
}

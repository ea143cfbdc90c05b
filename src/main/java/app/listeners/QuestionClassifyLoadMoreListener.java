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
        QuestionClassifyListFragment.incrementPage(fragment);
        // The page number is read after incrementPage runs, so the request asks for the next page
        QuestionClassifyListFragment.loadPageFor(fragment, QuestionClassifyListFragment.getPageNum(fragment));
    }
}

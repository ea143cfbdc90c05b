/*
 * On a load-more request, calls nextPageNum first and then loads whatever getPageNum returns, so
 * the page loaded is the advanced one, for example page 2 after page 1.
 */
package listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.MyCollectionFragment;

public class MyCollectionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MyCollectionFragment fragment;

    public MyCollectionLoadMoreListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        MyCollectionFragment.nextPageNum(fragment);
        MyCollectionFragment.loadPage(fragment, MyCollectionFragment.getPageNum(fragment));
    }
}

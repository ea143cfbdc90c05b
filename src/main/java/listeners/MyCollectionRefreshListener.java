/*
 * Pull-to-refresh handler for MyCollectionFragment. It resets the fragment's page counter and item
 * list through the fragment's static accessors, then asks for the first page again, and the page
 * callback that answers loadPage refills the emptied list.
 */
package listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.MyCollectionFragment;

public class MyCollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCollectionFragment fragment;

    public MyCollectionRefreshListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with an empty list, because the page callback appends.
        MyCollectionFragment.setPageNum(fragment, 1);
        MyCollectionFragment.getItems(fragment).clear();
        MyCollectionFragment.getAdapter(fragment).notifyDataSetChanged();
        MyCollectionFragment.loadPage(fragment, MyCollectionFragment.getPageNum(fragment));
    }
}

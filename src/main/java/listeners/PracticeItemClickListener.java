/*
 * Row tap handler for SchoolPracticeFragment's list. It looks up the tapped case in the fragment's
 * item list by adapter position and pushes a WebViewFragment for it onto the host activity's
 * stack.
 */
package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.SchoolPracticeFragment;
import com.quarato.chatassistant.fragment.WebViewFragment;
import com.quarato.chatassistant.model.PracticeListItemBean;

import config.AppConstants;

/**
 * Opens the chat case as a content page.
 */
public class PracticeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SchoolPracticeFragment fragment;

    public PracticeItemClickListener(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the fragment's own list directly, which holds because
        // PracticeLoadCallback hands that same list to the adapter.
        PracticeListItemBean item = SchoolPracticeFragment.getItems(fragment).get(position);
        SchoolPracticeFragment.getHostActivity(fragment).start(WebViewFragment.newInstance(item.id,
                AppConstants.ARTICLE_URL + item.id, item.title, 2));
    }
}

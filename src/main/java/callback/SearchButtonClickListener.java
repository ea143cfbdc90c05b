/*
 * Search button click handler for IndexMainAdapter's header.
 */
package callback;

import android.view.View;
import android.widget.EditText;

import com.quarato.chatassistant.adapter.IndexMainAdapter;

/**
 * Hands the typed text, with the chosen tab and sex filter, to the adapter's listener.
 */
public class SearchButtonClickListener implements View.OnClickListener {
    public final IndexMainAdapter adapter;
    public final EditText searchText;

    public SearchButtonClickListener(IndexMainAdapter adapter, EditText searchText) {
        this.adapter = adapter;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        // The text is sent untrimmed and with no empty check. The tab and sex values are whatever
        // the check listeners last stored, or the adapter's defaults if they never fired.
        adapter.listener.onItemChildClick(v, adapter.tabIndex, searchText.getText().toString(), adapter.sexType);
    }
}

/*
 * Radio group listener for the index search header. SearchButtonClickListener later reads the tab
 * value it stores.
 */
package callback;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quarato.chatassistant.adapter.IndexMainAdapter;

/**
 * Keeps the chosen search tab in the adapter: 1 for the first tab, 2 for the other.
 */
public class IndexSearchTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final IndexMainAdapter adapter;
    public final RadioButton firstTab;

    public IndexSearchTabCheckListener(IndexMainAdapter adapter, RadioButton firstTab) {
        this.adapter = adapter;
        this.firstTab = firstTab;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // It reads the first tab's checked state and ignores checkedId, so any other checked
        // button maps to 2.
        adapter.tabIndex = firstTab.isChecked() ? 1 : 2;
    }
}

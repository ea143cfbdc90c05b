/*
 * Radio group listener for the sex filter in the index search header. The value stays in the
 * adapter until the search button sends it.
 */
package callback;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quarato.chatassistant.adapter.IndexMainAdapter;

/**
 * Keeps the chosen sex filter in the adapter: "0" girls, "2" both, otherwise "1".
 */
public class IndexSexTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final IndexMainAdapter adapter;
    public final RadioButton girl;
    public final RadioButton both;

    public IndexSexTypeCheckListener(IndexMainAdapter adapter, RadioButton girl, RadioButton both) {
        this.adapter = adapter;
        this.girl = girl;
        this.both = both;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // girl is tested before both. If neither is checked, for example when the remaining button
        // is picked, the value is "1".
        adapter.sexType = girl.isChecked() ? "0" : both.isChecked() ? "2" : "1";
    }
}

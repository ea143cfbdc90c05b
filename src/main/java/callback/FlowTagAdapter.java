/*
 * Flow layout adapter for a stage row's tags, built by IndexMainAdapter. The list goes to the base
 * class, while getView reads its text from the tags array at the same position. The array must
 * therefore be at least as long as the list.
 */
package callback;

import android.view.View;
import android.widget.TextView;

import com.example.library.FlowAdapter;
import com.quarato.chatassistant.adapter.IndexMainAdapter;

import java.util.List;

/**
 * One plain text chip per tag of a stage row.
 */
public class FlowTagAdapter extends FlowAdapter<String> {
    public final IndexMainAdapter adapter;
    public final String[] tags;

    public FlowTagAdapter(IndexMainAdapter adapter, List<String> list, String[] tags) {
        super(list);
        this.adapter = adapter;
        this.tags = tags;
    }

    @Override
    public View getView(int position) {
        TextView tagView = new TextView(adapter.mContext);
        // Padding is in pixels, not dp, so the chips look smaller on denser screens.
        tagView.setPadding(12, 4, 12, 4);
        tagView.setText(tags[position]);
        return tagView;
    }
}

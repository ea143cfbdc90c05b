/*
 * Multi-type delegate for IndexMainAdapter. Each item picks its layout type through its own
 * ViewType field, so the adapter needs a registered layout for every value used.
 */
package callback;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.chatassistant.adapter.IndexMainAdapter;
import com.quarato.chatassistant.model.LoveTalkItemBean;

public class IndexTypeDelegate extends MultiTypeDelegate<LoveTalkItemBean> {
    public final IndexMainAdapter adapter;

    public IndexTypeDelegate(IndexMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(LoveTalkItemBean item) {
        return item.ViewType;
    }
}

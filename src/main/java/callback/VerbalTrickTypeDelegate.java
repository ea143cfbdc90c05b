/*
 * Multi-type delegate for HomeVerbalTrickAdapter. Each item's ViewType field picks its layout, so
 * every value used needs a layout registered in the adapter.
 */
package callback;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.chatassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.chatassistant.model.LoveTalkItemBean;

public class VerbalTrickTypeDelegate extends MultiTypeDelegate<LoveTalkItemBean> {
    public final HomeVerbalTrickAdapter adapter;

    public VerbalTrickTypeDelegate(HomeVerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(LoveTalkItemBean item) {
        return item.ViewType;
    }
}

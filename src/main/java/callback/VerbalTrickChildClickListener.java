/*
 * Child click handler for the verbal-trick category chips, built by HomeVerbalTrickAdapter with
 * the category list that the chips show.
 */
package callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.chatassistant.model.VerbalTrickPageBean;

import java.util.List;

/**
 * A category chip hands its type id and name to the adapter's listener.
 */
public class VerbalTrickChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeVerbalTrickAdapter verbalAdapter;
    public final List<VerbalTrickPageBean.CategoryChild> childs;

    public VerbalTrickChildClickListener(HomeVerbalTrickAdapter verbalAdapter, List<VerbalTrickPageBean.CategoryChild> childs) {
        this.verbalAdapter = verbalAdapter;
        this.childs = childs;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes childs, not the clicked adapter's data, so both must keep the same
        // order. Clicking position 2 forwards 2 together with childs.get(2).id and
        // childs.get(2).name.
        verbalAdapter.listener.onItemChildClick(view, position, childs.get(position).id, childs.get(position).name);
    }
}

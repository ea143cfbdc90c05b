/*
 * FM grid click handler created by IndexMainAdapter.
 */
package callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.adapter.IndexMainAdapter;
import com.quarato.chatassistant.model.FMItemBean;
import com.quarato.chatassistant.video.MP3PlayFragment;

/**
 * A cell of the FM grid plays its programme.
 */
public class GridItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final IndexMainAdapter indexAdapter;

    public GridItemClickListener(IndexMainAdapter indexAdapter) {
        this.indexAdapter = indexAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the clicked adapter's own data and cast to FMItemBean, so the grid
        // must hold only FMItemBean rows.
        FMItemBean item = (FMItemBean) adapter.getData().get(position);
        // Opens MP3PlayFragment with the programme's videoLink through the start method of the
        // index adapter's mContext.
        indexAdapter.mContext.start(MP3PlayFragment.newInstance(item.videoLink));
    }
}

/*
 * Opens the tapped catalogue entry's video in the player activity, but only when the fragment's
 * type is 1; any other type shows a no-authority toast instead.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.CouserCateLogFragment;
import com.quarato.chatassistant.model.CouserCataLogsItem;
import com.quarato.chatassistant.video.PLVideoViewNewActivity;

import toast.ToastUtil;

public class CouserCataLogClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final CouserCateLogFragment fragment;

    public CouserCataLogClickListener(CouserCateLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(CouserCateLogFragment.getType(fragment) == 1){
            // The click position indexes the fragment's catalogue list directly, so that list must
            // be in the adapter's order; false goes to launch as its third argument.
            CouserCataLogsItem item = (CouserCataLogsItem) CouserCateLogFragment.getCataLogs(fragment).get(position);
            PLVideoViewNewActivity.launch(CouserCateLogFragment.getHostActivity(fragment), item.videoLink, false);
        }else{
            ToastUtil.show(CouserCateLogFragment.getHostActivity(fragment), R.string.no_authority);
        }
    }
}

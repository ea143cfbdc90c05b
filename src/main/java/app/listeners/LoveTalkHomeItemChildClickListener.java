/*
 * Opens the VerbalTrickRankingList page, through the host activity, whenever any child view of any
 * LoveTalk home row is tapped.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.LoveTalkHomeFragment;
import com.quarato.chatassistant.fragment.VerbalTrickRankingList;

public class LoveTalkHomeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LoveTalkHomeFragment fragment;

    public LoveTalkHomeItemChildClickListener(LoveTalkHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Neither the position nor the view is read, so every child click leads to the same page.
        LoveTalkHomeFragment.getHostActivity(fragment).start(VerbalTrickRankingList.newInstance());
    }
}

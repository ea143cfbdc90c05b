/*
 * Handles taps on ranking rows. The ranking item is read from the tapped view's tag. Permission
 * "0" shows the member dialog, and any other permission starts a list fragment for the item's name
 * and clears the search input.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;
import com.quarato.chatassistant.fragment.VerbalTrickRankingList;
import com.quarato.chatassistant.model.RankingItemBean;

public class VerbalTrickItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VerbalTrickRankingList rankingList;

    public VerbalTrickItemClickListener(VerbalTrickRankingList list) {
        this.rankingList = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id) {
            // Only a view with id ll_ranking is acted on; taps on a view with any other id do
            // nothing.
            case R.id.ll_ranking:
                RankingItemBean tempRankingBean = (RankingItemBean) view.getTag();
                // A view whose tag is null is ignored; a tag of any type other than
                // RankingItemBean makes the cast above throw.
                if (tempRankingBean != null) {
                    switch (rankingList.getPermission(rankingList)) {
                        case "0":
                            if (rankingList.getMemberDialog(rankingList) != null) {
                                rankingList.getMemberDialog(rankingList).show();
                            } else {
                                rankingList.showMemberDialog(rankingList);
                            }
                            break;
                        default:
                            //根据状态切换界面
                            if (rankingList.searchEnabled) {
                                rankingList.getHostActivity(rankingList).start(VerbalTrickListFragment.newInstance(tempRankingBean.name, null, ""));
                                rankingList.getSearchInput(rankingList).setText("");
                            }
                            break;
                    }
                }
                break;
        }
    }
}

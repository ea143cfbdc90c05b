/*
 * Handles the search button on the ranking screen. In search mode it opens the search. Otherwise
 * it needs a stored token, and then by permission it either shows the member dialog or starts a
 * list fragment for the typed text and clears the input.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;
import com.quarato.chatassistant.fragment.VerbalTrickRankingList;

import config.AppConstants;
import toast.ToastUtil;
import util.SpUtil;

public class VerbalTrickClickListener implements View.OnClickListener {

    public final VerbalTrickRankingList rankingList;

    public VerbalTrickClickListener(VerbalTrickRankingList list){
        this.rankingList = list;
    }

    @Override
    public void onClick(View view) {
        if (rankingList.isSearchMode(rankingList)) {
            rankingList.openSearch(rankingList);
        } else {//否则判断是否登录，如果没有，打开登录界面
            // A missing token reads as the empty default and counts as not logged in: the login
            // fragment is started, a toast is shown, and nothing else happens.
            String token = (String) SpUtil.get(rankingList.getHostActivity(rankingList)
                    , AppConstants.TOKEN, "");
            if (TextUtils.isEmpty(token)) {
                rankingList.getHostActivity(rankingList).start(LoginFragment.newInstance());
                ToastUtil.show(rankingList.getHostActivity(rankingList), "暂未登录,请登录后查询！");
                return;
            }
            // Permission "0" leads to the member dialog, reusing the existing dialog when one is
            // held; every other value, unknown ones included, takes the search path.
            switch (rankingList.getPermission(rankingList)) {
                case "0":
                    if (rankingList.getMemberDialog(rankingList) != null) {
                        rankingList.getMemberDialog(rankingList).show();
                    } else {
                        rankingList.showMemberDialog(rankingList);
                    }
                    break;
                default:
                    // Input of only spaces counts as empty and shows a hint. The trimmed text is
                    // checked, but the untrimmed text is what gets searched.
                    if (!TextUtils.isEmpty(rankingList.getSearchInput(rankingList).getText().toString().trim())) {
                        //根据状态切换界面
                        if (rankingList.searchEnabled) {
                            rankingList.getHostActivity(rankingList).start(VerbalTrickListFragment.newInstance(rankingList.getSearchInput(rankingList).getText().toString(), null, ""));
                            rankingList.getSearchInput(rankingList).setText("");
                        }
                    } else {
                        ToastUtil.show(rankingList.getHostActivity(rankingList), "请输入妹子说的话搜索聊天话术");
                    }
                    break;
            }
        }
    }
}

/*
 * Routes child-view taps in the IndexFiveFragment list by view id. Most ids push a new fragment
 * onto the host activity. One id toggles the stored sex after a login check, and one advances the
 * star page and fetches star info over HTTP. That request hands its result to StartInfoCallback or
 * IndexStarSwitchErrorCallback, which receive this listener and reach the fragment through its
 * public field. Several cases read their argument from the tapped view's tag, so the adapter must
 * set those tags when binding.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.FMListFragment;
import com.quarato.chatassistant.fragment.IndexFiveFragment;
import com.quarato.chatassistant.fragment.LoveMijiFragment;
import com.quarato.chatassistant.fragment.LoveStudyFragment;
import com.quarato.chatassistant.fragment.MyQuestionFragment;
import com.quarato.chatassistant.fragment.StarInfoFragment;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;
import com.quarato.chatassistant.fragment.VerbalTrickRankingList;
import com.quarato.chatassistant.fragment.VideoTeachFragment;
import com.quarato.chatassistant.video.MP3PlayFragment;

import config.AppConstants;
import http.HttpClient;
import toast.ToastUtil;
import util.ParamUtil;
import util.SpUtil;

public class IndexChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Shared with the HTTP callbacks created below, which read the fragment through this listener.
     */
    public final IndexFiveFragment fragment;

    public IndexChildClickListener(IndexFiveFragment indexFiveFragment) {
        this.fragment = indexFiveFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_star_info:
                // Opens star details for the fragment's current page number, the same counter the
                // star-switch case advances.
                IndexFiveFragment.getHostActivity(fragment).start(StarInfoFragment.newInstance(IndexFiveFragment.getPageNum(fragment)));
                break;
            case R.id.header_layout:
                int sex = IndexFiveFragment.getSex(fragment);
                // The token is read from shared preferences with an empty-string default, so a
                // missing key is treated the same as being logged out.
                String token = (String) SpUtil.get(IndexFiveFragment.getHostActivity(fragment), AppConstants.TOKEN, "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.show(IndexFiveFragment.getHostActivity(fragment), "请您先登录后才能设置性别");
                    return;
                }
                // Flips between 1 and 0: any value other than 1 becomes 1. The local value is set
                // before triggerUpdateSex is called with the same value.
                if (sex == 1) {
                    IndexFiveFragment.setSex(fragment, 0);
                    IndexFiveFragment.triggerUpdateSex(fragment, 0);
                } else {
                    IndexFiveFragment.setSex(fragment, 1);
                    IndexFiveFragment.triggerUpdateSex(fragment, 1);
                }
                break;
            case R.id.tv_candy_day_item:
                // The page number is advanced first, so the request below names the next star via
                // ParamUtil.getStarName. The response is applied to the list by StartInfoCallback.
                IndexFiveFragment.nextPageNum(fragment);
                HttpClient.getInstance().url("https://route.showapi.com/872-1").param("showapi_appid", 0).param("star", ParamUtil.getStarName(IndexFiveFragment.getPageNum(fragment))).param("showapi_sign", "YOUR_SHOWAPI_SIGN").success(new StartInfoCallback(this)).error(new IndexStarSwitchErrorCallback(this)).build().get();
                break;
            case R.id.iv_video_two_play:
                IndexFiveFragment.getHostActivity(fragment).start(MyQuestionFragment.newInstance());
                break;
            case R.id.item_fm_layout:
                // The tag must hold a String URL; any other tag type throws ClassCastException
                // here.
                String url = (String) view.getTag();
                IndexFiveFragment.getHostActivity(fragment).start(MP3PlayFragment.newInstance(url));
                break;
            case R.id.rb_func_four_five:
                IndexFiveFragment.getHostActivity(fragment).start(LoveMijiFragment.newInstance());
                break;
            case R.id.iv_video_one_play:
                IndexFiveFragment.getHostActivity(fragment).start(LoveStudyFragment.newInstance());
                break;
            case R.id.rb_func_four_one:
                // The four function buttons each open VerbalTrickListFragment with a null first
                // argument and a fixed category id and title.
                IndexFiveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35603396198492", "建立联系"));
                break;
            case R.id.rb_func_four_two:
                IndexFiveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35604736376926", "约会"));
                break;
            case R.id.rb_func_four_three:
                IndexFiveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35574579814515", "趣味开场"));
                break;
            case R.id.rb_func_four_four:
                IndexFiveFragment.getHostActivity(fragment).start(VerbalTrickListFragment.newInstance(null, "35606003183698", "暖心情话"));
                break;
            case R.id.text_seek_title:
                // The section header carries its title in the tag. One title opens the video list
                // and another opens the FM list; any other title returns without navigating.
                String title = (String) view.getTag();
                if (!title.equals("精彩视频")) {
                    if (title.equals("推荐FM")) {
                        FMListFragment fmListFragment = FMListFragment.newInstance("推荐FM", 1, "");
                        IndexFiveFragment.getHostActivity(fragment).start(fmListFragment);
                        return;
                    }
                    return;
                }
                VideoTeachFragment videoTeachFragment = VideoTeachFragment.newInstance();
                IndexFiveFragment.getHostActivity(fragment).start(videoTeachFragment);
                break;
            // The ranking icon opens the verbal-trick ranking list.
            case R.id.iv_season_rank:
                VerbalTrickRankingList verbalTrickRankingList = VerbalTrickRankingList.newInstance();
                IndexFiveFragment.getHostActivity(fragment).start(verbalTrickRankingList);
                break;
            default:
                break;
        }
    }
}

/*
 * Handles row taps in the IndexFiveFragment list, branching on the id of the view passed in. One
 * id opens the love tips page, one opens the question list for the row's problem type, one shows a
 * content detail with share text, and one opens a video. The views carry their data in tags, which
 * the adapter must set.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.IndexFiveFragment;
import com.quarato.chatassistant.fragment.LoveMijiFragment;
import com.quarato.chatassistant.fragment.QuestionListFragment;
import com.quarato.chatassistant.model.LoveProblemTypeBean;
import com.quarato.chatassistant.model.LoveTalkItemBean;
import com.quarato.chatassistant.model.VideoItemBean;

import config.AppConstants;
import util.ClipboardUtil;

public class IndexItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    public final IndexFiveFragment fragment;

    public IndexItemClickListener(IndexFiveFragment indexFiveFragment) {
        this.fragment=indexFiveFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_loveMiji:
                IndexFiveFragment.getHostActivity(fragment).start(LoveMijiFragment.newInstance());
                break;

            case R.id.text_type_more:
                // The position is read from the fragment's love-talk list, so it must line up with
                // the adapter's rows. The entry's loveProblemTypeBean supplies the id and title.
                LoveProblemTypeBean loveProblemTypeBean = ((LoveTalkItemBean) IndexFiveFragment.getLoveTalkList(fragment).get(position)).loveProblemTypeBean;
                IndexFiveFragment.getHostActivity(fragment).start(QuestionListFragment.newInstance(loveProblemTypeBean.id, loveProblemTypeBean.title));
                break;

            case R.id.contentMessageTV:
                String copyContent = (String) view.getTag();
                // Both tags are required: the default tag holds the text and tag_answer_id holds
                // an int answer id. The share text is the content prefixed with
                // AppConstants.SHARE_PREFIX.
                int answerId = (int) view.getTag(R.id.tag_answer_id);
                String canshare = AppConstants.SHARE_PREFIX+copyContent;

                ClipboardUtil.showContentDetail(IndexFiveFragment.getHostActivity(fragment), copyContent, canshare, "内容详情", 2, answerId);
                break;

            case R.id.tag_video_data:
                // The tag holds the whole VideoItemBean, whose link and showVip flag are passed to
                // the video opener.
                VideoItemBean videoItemBean = (VideoItemBean) view.getTag();
                ClipboardUtil.openVideo(IndexFiveFragment.getHostActivity(fragment),videoItemBean.videoLink,videoItemBean.showVip,false);
                break;

            default:
                break;
        }

    }
}

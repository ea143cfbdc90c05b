/*
 * Opens the detail page for a tapped search result. The question id from the adapter's data is
 * appended to the detail URL base. The id and URL then go to the shared opener, along with a fixed
 * page title, the number 3 and the item's membersCanWatch flag.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.QuestionSearchListFragment;
import com.quarato.chatassistant.model.MyQuestionBean;

import config.AppConstants;
import util.ClipboardUtil;

public class QuestionSearchClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final QuestionSearchListFragment fragment;

    public QuestionSearchClickListener(QuestionSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyQuestionBean item = (MyQuestionBean) QuestionSearchListFragment.getAdapter(fragment).getData().get(position);
        String questionId = item.id;
        // For an id of 42 the URL is QUESTION_DETAIL_URL immediately followed by 42, with no
        // separator added.
        String questionUrl = AppConstants.QUESTION_DETAIL_URL + questionId;

        ClipboardUtil.openDetail(
                QuestionSearchListFragment.getHostActivity(fragment),
                questionId, questionUrl, "问题详情",
                3, item.membersCanWatch);
    }
}

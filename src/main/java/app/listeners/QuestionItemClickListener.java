/*
 * Opens the detail view for a tapped question. It builds the detail URL from QUESTION_DETAIL_URL
 * and the question id, then passes the id, URL, a title, the value 3 and the question's
 * membersCanWatch to ClipboardUtil.openDetail.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;
import com.quarato.chatassistant.model.MyQuestionBean;

import config.AppConstants;
import util.ClipboardUtil;

public class QuestionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final QuestionClassifyListFragment questionFragment;

    public QuestionItemClickListener(QuestionClassifyListFragment fragment) {
        this.questionFragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyQuestionBean bean = (MyQuestionBean) QuestionClassifyListFragment.getQuestionAdapter(questionFragment).getData().get(position);
        String questionId = bean.id;
        // The id is appended with no separator added here, so for id 42 the URL is
        // QUESTION_DETAIL_URL followed directly by 42.
        String imgUrl = AppConstants.QUESTION_DETAIL_URL + questionId;
        //跳转到详情界面
        ClipboardUtil.openDetail(this.questionFragment.getHostActivity(questionFragment),
                questionId, imgUrl, "问题详情", 3, bean.membersCanWatch);

    }
}

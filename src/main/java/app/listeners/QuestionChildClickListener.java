/*
 * Handles taps on child views in the question list. Only the like view is acted on: the row's
 * question id and position are passed to the fragment's likeQuestion.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;
import com.quarato.chatassistant.model.MyQuestionBean;

public class QuestionChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final QuestionClassifyListFragment questionFragment;

    public QuestionChildClickListener(QuestionClassifyListFragment fragment) {
        this.questionFragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id) {
            // The row is read from the adapter's data, so position must lie within it; taps on
            // child views with any other id do nothing.
            case R.id.tv_like:
                MyQuestionBean bean = (MyQuestionBean) QuestionClassifyListFragment.getQuestionAdapter(questionFragment).getData().get(position);
                String questionId = bean.id;
                QuestionClassifyListFragment.likeQuestion(questionFragment,questionId,position);
                break;
        }
    }
}

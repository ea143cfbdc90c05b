/*
 * Sends a like for a question when the like view in a search result row is tapped, passing the
 * question's id and row position to the fragment; taps on other child views are ignored.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.QuestionSearchListFragment;
import com.quarato.chatassistant.model.MyQuestionBean;

public class QuestionSearchChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final QuestionSearchListFragment fragment;

    public QuestionSearchChildClickListener(QuestionSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_like) {
            // The item is read from the adapter's own data, so the position refers to the same row
            // shown on screen.
            MyQuestionBean item = (MyQuestionBean) QuestionSearchListFragment.getAdapter(fragment).getData().get(position);
            String questionId = item.id;
            QuestionSearchListFragment.likeQuestion(fragment, questionId, position);
        }
    }
}

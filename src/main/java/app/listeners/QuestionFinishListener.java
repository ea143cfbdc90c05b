/*
 * Finish callback for the question list fragment whose onFinish is empty, so the end of the call
 * it is given to triggers nothing here.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;

public class QuestionFinishListener implements callback.EmptyCallback {

    public final QuestionClassifyListFragment questionFragment;
    public QuestionFinishListener(QuestionClassifyListFragment fragment){
        this.questionFragment = fragment;
    }

    @Override
    public void onFinish() {

    }
}

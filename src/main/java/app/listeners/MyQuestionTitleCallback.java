/*
 * Fills MyQuestionFragment's second picker from the category reply requested by
 * MyQuestionLoadCallback, and reaches the fragment through that parent. The parsed list is stored
 * as the end-time selection. Its first entry sets both the shown label and the question type, and
 * each title is added to the end options in reply order. The work matches
 * MyQuestionReloadCallback.
 */
package app.listeners;

import com.quarato.chatassistant.model.QuestionTimeBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class MyQuestionTitleCallback implements HttpSuccessCallback {
    public final MyQuestionLoadCallback parent;

    public MyQuestionTitleCallback(MyQuestionLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response) {
        parent.fragment.setSelectedEndTime
                (new JsonParser<QuestionTimeBean>().parse
                        (response, QuestionTimeBean.class));
        // A reply that does not parse leaves the picker empty.
        if (parent.fragment.getSelectedEndTime() == null) {
            return;
        }
        //默认选第一个
        parent.fragment.getEndTimeText().setText
                (parent.fragment.getSelectedEndTime().data.get(0).title);
        parent.fragment.setQuestionType
                (parent.fragment.getSelectedEndTime().data.get(0).id);
        for (int i = 0; i < parent.fragment.getSelectedEndTime().data.size(); i++) {
            parent.fragment.getEndTimeOptions().add
                    (parent.fragment.getSelectedEndTime().data.get(i).title);
        }
    }
}

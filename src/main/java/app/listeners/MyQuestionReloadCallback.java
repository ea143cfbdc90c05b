/*
 * Refills MyQuestionFragment's second picker for its parent, MyQuestionTimeSelectListener, and
 * reaches the fragment through parent.fragment. The parsed reply is stored as the end-time list.
 * Its first entry sets both the shown label and the question type, and every title is appended to
 * the end options in reply order. A null parse stops before any of this.
 */
package app.listeners;

import com.quarato.chatassistant.model.QuestionTimeBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class MyQuestionReloadCallback implements HttpSuccessCallback {
    public final MyQuestionTimeSelectListener parent;

    public MyQuestionReloadCallback(MyQuestionTimeSelectListener parent) {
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

/*
 * Fills the first of two linked pickers on MyQuestionFragment. The reply is stored as the
 * start-time list, and its first entry becomes the selected question time and the shown label.
 * Every title is added to the start options in reply order. A youaskianswer/category request with
 * that first id is then sent, and MyQuestionTitleCallback fills the second picker from its reply.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.MyQuestionFragment;
import com.quarato.chatassistant.model.QuestionTimeBean;

import callback.HttpSuccessCallback;
import http.HttpClient;
import json.JsonParser;

public class MyQuestionLoadCallback implements HttpSuccessCallback {
    public final MyQuestionFragment fragment;

    public MyQuestionLoadCallback(MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The raw JsonParser type is why the parse result below needs a cast.
        JsonParser jsonParser = new JsonParser<QuestionTimeBean>();
        fragment.setSelectedStartTime((QuestionTimeBean) jsonParser.parse
                (response, QuestionTimeBean.class));
        // A reply that does not parse leaves the picker empty.
        if (fragment.getSelectedStartTime() == null) {
            return;
        }
        //默认选第一个
        fragment.setQuestionTime(
                fragment.getSelectedStartTime().data.get(0).id
        );
        fragment.getStartTimeText().setText(
                fragment.getSelectedStartTime().data.get(0).title
        );
        for (int i = 0; i < fragment.getSelectedStartTime().data.size(); i++) {
            fragment.getStartTimeOptions().add(
                    fragment.getSelectedStartTime().data.get(i).title
            );
        }
        HttpClient.getInstance().url("youaskianswer/category")
                .param("time"
                        , fragment.getSelectedStartTime().data.get(0).id)
                .success(new MyQuestionTitleCallback(this))
                .build().execute();
    }
}

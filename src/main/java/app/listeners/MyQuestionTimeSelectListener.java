/*
 * Start-time picker callback for MyQuestionFragment. The picked position indexes the fragment's
 * selected start-time data. That entry's id becomes the question time and the picked title is
 * shown in the start-time text. A category request for that time then goes out, and this listener
 * is handed to MyQuestionReloadCallback.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.MyQuestionFragment;

import dialog.InputDialog;
import http.HttpClient;

/**
 * Time picker callback: it records the chosen time and reloads the category options for it.
 */
public class MyQuestionTimeSelectListener implements
        InputDialog.InputDialogCallback {
    public final MyQuestionFragment fragment;

    public MyQuestionTimeSelectListener
            (MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(int position, String title) {
        // The position must follow the order in which the picker options were built. Picking the
        // third option (position 2) stores data.get(2).id.
        fragment.setQuestionTime(
                fragment.getSelectedStartTime().data.get(position).id
        );
        fragment.getStartTimeText().setText(title);
        // Old categories are cleared before the request, because MyQuestionReloadCallback only
        // appends.
        fragment.getEndTimeOptions().clear();
        // The time sent is the id stored just above, so setQuestionTime must run before this
        // request.
        HttpClient.getInstance().url("youaskianswer/category")
                .param("time"
                        , fragment.getQuestionTime())
                .success(new MyQuestionReloadCallback(this))
                .build().execute();
    }
}

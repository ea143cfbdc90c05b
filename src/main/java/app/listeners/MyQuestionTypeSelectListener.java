/*
 * Category picker callback for MyQuestionFragment. It stores the picked entry's id as the question
 * type and shows the picked title in the end-time text.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.MyQuestionFragment;

import dialog.InputDialog;

/**
 * Category picker callback. Position indexes the end-time data list that the options were built
 * from.
 */
public class MyQuestionTypeSelectListener implements
        InputDialog.InputDialogCallback {
    public final MyQuestionFragment fragment;

    public MyQuestionTypeSelectListener
            (MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(int position, String title) {
        // Picking position 1 stores getSelectedEndTime().data.get(1).id.
        fragment.setQuestionType
                (fragment.getSelectedEndTime().data.get(position).id);
        fragment.getEndTimeText().setText(title);
    }
}

/*
 * Reacts to a tap on a comment item by reading the comment id stored as the row view's tag and
 * writing it to the error log; nothing else changes.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.CouserCommentFragment;

public class CouserCommentClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final CouserCommentFragment fragment;

    public CouserCommentClickListener(CouserCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String commentId = (String) view.getTag();
        Log.e("111-->", "" + commentId);
    }
}

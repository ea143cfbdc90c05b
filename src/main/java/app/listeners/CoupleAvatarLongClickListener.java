/*
 * Long-press handler for child views in the couple avatar list: it reads the text stored as the
 * pressed view's tag and has the fragment show its copy dialog for that text.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.CoupleAvatarContentFragment;

public class CoupleAvatarLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    public final CoupleAvatarContentFragment avatarFragment;

    public CoupleAvatarLongClickListener(CoupleAvatarContentFragment fragment){
        this.avatarFragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag must be a String or null; a tag of any other type throws ClassCastException
        // here.
        String content = (String) view.getTag();
        CoupleAvatarContentFragment.showCopyDialog(avatarFragment,content);
        // Consumed, so the press does not also open the avatar.
        return true;
    }
}

/*
 * Opens the group info screen for a tapped child view in the couple avatar list, passing that
 * row's image URL and text as the extras picPath and content.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.activity.ShowGroupInfoActivity;
import com.quarato.chatassistant.fragment.CoupleAvatarContentFragment;

public class CoupleAvatarChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CoupleAvatarContentFragment avatarFragment;

    public CoupleAvatarChildClickListener(CoupleAvatarContentFragment fragment){
        this.avatarFragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent activity = new Intent(avatarFragment.getContext(),ShowGroupInfoActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a ShowGroupInfoActivity is already in the task, the
        // activities above it are closed instead of stacking another copy on top.
        activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // position indexes the fragment's avatar list directly, so that list must line up row for
        // row with the adapter.
        activity.putExtra("picPath", CoupleAvatarContentFragment.getAvatarList(avatarFragment).get(position).imageUrl);
        activity.putExtra("content", CoupleAvatarContentFragment.getAvatarList(avatarFragment).get(position).content);
        avatarFragment.startActivity(activity);
    }
}

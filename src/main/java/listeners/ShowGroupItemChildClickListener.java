/*
 * Handles taps on a child view inside a row of ShowGroupContentFragment's list. It reads that
 * row's ExhibitionBean from the fragment's items and opens ShowGroupInfoActivity with the bean's
 * image URL and text.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.activity.ShowGroupInfoActivity;
import com.quarato.chatassistant.fragment.ShowGroupContentFragment;
import com.quarato.chatassistant.model.ExhibitionBean;

/**
 * Opens the tapped item's picture and text in ShowGroupInfoActivity.
 */
public class ShowGroupItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ShowGroupContentFragment fragment;

    public ShowGroupItemChildClickListener(ShowGroupContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExhibitionBean item = fragment.getItems().get(position);
        Intent intent = new Intent(fragment.getContext(), ShowGroupInfoActivity.class);
        // ShowGroupInfoActivity can only find these values under the keys "picPath" and "content",
        // so renaming a key here means renaming it where it is read.
        intent.putExtra("picPath", item.imgUrl);
        intent.putExtra("content", item.content);
        fragment.startActivity(intent);
    }
}

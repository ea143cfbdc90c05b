/*
 * On a tap, opens a grid popup of VideoTeachFragment's classify list, anchored to the fragment's
 * anchor view. The pick is then handled by VideoTeachClassifySelectListener.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.VideoTeachFragment;
import com.quarato.chatassistant.widget.GridPopupWindow;

public class VideoTeachClassifyClickListener implements View.OnClickListener {
    public final VideoTeachFragment fragment;

    public VideoTeachClassifyClickListener(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on each tap. The select listener gets this object rather than the
        // fragment.
        new GridPopupWindow(VideoTeachFragment.getHostActivity(fragment), VideoTeachFragment.getAnchorView(fragment),
                "全部分类",  VideoTeachFragment.getClassifyList(fragment), new VideoTeachClassifySelectListener(this));
    }
}

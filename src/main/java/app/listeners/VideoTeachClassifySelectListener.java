/*
 * Moves VideoTeachFragment's tab strip and pager to the category picked in the grid popup,
 * reaching the fragment through the click listener that opened it.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VideoTeachFragment;
import com.quarato.chatassistant.model.ClassifyBean;
import com.quarato.chatassistant.widget.GridPopupWindow;

public class VideoTeachClassifySelectListener implements GridPopupWindow.OnSelectListener {
    public final VideoTeachClassifyClickListener owner;

    public VideoTeachClassifySelectListener(VideoTeachClassifyClickListener fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSelect(ClassifyBean data, int position) {
        // The popup position is used directly as both tab and page index, so all three lists must
        // share one order; e.g. picking 3 shows page 3.
        VideoTeachFragment.getTabLayout(owner.fragment).setScrollPosition(position, 0.0F, false);
        VideoTeachFragment.getViewPager(owner.fragment).setCurrentItem(position);
    }
}

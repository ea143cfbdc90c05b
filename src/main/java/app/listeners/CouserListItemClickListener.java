/*
 * Opens a video course detail page for a tapped course list row. It reads the course id from the
 * row view's plain tag and the title from its tag_course_id tag, then starts the page on the host
 * activity.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.CouserListFragment;
import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;

public class CouserListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final CouserListFragment fragment;

    public CouserListItemClickListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String courseId = (String) view.getTag();
        String courseTitle = (String) view.getTag(R.id.tag_course_id);
        CouserListFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(courseTitle, courseId));
    }
}

/*
 * Opens VideoCourseDetailFragment in the host activity when a course row is tapped. The title and
 * id come from the tapped view's tags, not from the adapter's data, so what opens depends on those
 * tags and not on position.
 */
package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.MyCouserListFragment;
import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;

/**
 * Opens the tapped course; the row's tag is its id, its tag_course_id the title.
 */
public class CourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyCouserListFragment fragment;

    public CourseItemClickListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyCouserListFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(
                (String) view.getTag(R.id.tag_course_id), (String) view.getTag()));
    }
}

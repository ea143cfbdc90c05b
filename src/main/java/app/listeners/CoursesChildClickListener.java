/*
 * Routes taps on child views inside the courses list to other screens, each started on the
 * fragment's host activity. The practice, study and exam items open a video course detail page,
 * built from the id and title stored in the tapped view's tags. The "more" flag opens either the
 * video teaching list or a course list, depending on the section title it carries.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.CoursesFragment;
import com.quarato.chatassistant.fragment.CouserListFragment;
import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;
import com.quarato.chatassistant.fragment.VideoTeachFragment;
import com.quarato.chatassistant.model.HomeTitleItemBean;

public class CoursesChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final CoursesFragment fragment;

    public CoursesChildClickListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Branches on the tapped child's view id; any id not listed falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.item_practice:
                // In all three item cases the value under tag_course_id goes to newInstance as its
                // first argument and the plain tag as its second.
                String practiceId = (String) view.getTag();
                String practiceTitle = (String) view.getTag(R.id.tag_course_id);
                CoursesFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(practiceTitle, practiceId));
                break;
            case R.id.item_study:
                String studyId = (String) view.getTag();
                String studyTitle = (String) view.getTag(R.id.tag_course_id);
                CoursesFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(studyTitle, studyId));
                break;
            case R.id.item_exam:
                String examId = (String) view.getTag();
                String examTitle = (String) view.getTag(R.id.tag_course_id);
                CoursesFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(examTitle, examId));
                break;
            case R.id.item_flag_more:
                HomeTitleItemBean titleItemBean = (HomeTitleItemBean) view.getTag();
                // With no tag, nothing opens. Only an exact match of the section title against the
                // fixed label opens the video teaching list; any other title opens a course list
                // for that section's id and name.
                if (null != titleItemBean) {
                    if (titleItemBean.titleName.equals("推荐视频")) {
                        CoursesFragment.getHostActivity(fragment).start(VideoTeachFragment.newInstance());
                    } else {
                        CoursesFragment.getHostActivity(fragment).start(CouserListFragment.newInstance(titleItemBean.id, titleItemBean.titleName));
                    }
                }
                break;
        }
    }
}

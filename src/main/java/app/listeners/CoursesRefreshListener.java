/*
 * Bridges a swipe-to-refresh gesture to the courses fragment: each pull calls its refreshData, and
 * nothing else is done here.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.CoursesFragment;

public class CoursesRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    public final CoursesFragment coursesFragment;

    public CoursesRefreshListener(CoursesFragment fragment){
        this.coursesFragment = fragment;
    }

    @Override
    public void onRefresh() {
        CoursesFragment.refreshData(coursesFragment);
    }
}

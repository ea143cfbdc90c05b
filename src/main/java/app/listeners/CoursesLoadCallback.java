/*
 * Handles the courses page response by parsing the JSON and, when the code is 200, rebuilding the
 * fragment's course items and redrawing the adapter. Both paths end by stopping the refresh
 * spinner, and a parsed reply with another code shows its message.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.CoursesFragment;
import com.quarato.chatassistant.model.CoursesPageBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class CoursesLoadCallback implements HttpSuccessCallback {

    private final CoursesFragment fragment;

    public CoursesLoadCallback(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        CoursesPageBean courseBean = new JsonParser<CoursesPageBean>().parse(response, CoursesPageBean.class);
        if (null != courseBean && courseBean.code == 200) {
            // Clearing first means a refresh replaces the courses rather than appending a second
            // copy after the old ones.
            fragment.courseItems.clear();
            CoursesFragment.bindCourses(fragment, courseBean);
            fragment.adapter.notifyDataSetChanged();
            CoursesFragment.getRefreshLayout(fragment).setRefreshing(false);
        } else {
            if (null != courseBean) {
                ToastUtil.show(CoursesFragment.getHostActivity(fragment), courseBean.message);
            }
            CoursesFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
    }
}

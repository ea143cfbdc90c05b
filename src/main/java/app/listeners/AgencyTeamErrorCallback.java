/*
 * Failure handler for the paged agency team list. It undoes the effects of the failed request: it
 * stops the refresh spinner, steps the page counter back, toasts the message and marks the
 * adapter's load-more as failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.AgenyTeamListFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class AgencyTeamErrorCallback implements ErrorCallback {

    public final AgenyTeamListFragment fragment;

    public AgencyTeamErrorCallback(AgenyTeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        // The refresh layout is checked for null before its spinner is stopped.
        if (AgenyTeamListFragment.getRefreshLayout(fragment) != null) {
            AgenyTeamListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // The page that failed is asked for again by the next load-more.
        if (AgenyTeamListFragment.getPage(fragment) > 1) {
            // A failure on page 3 sets the page back to 2, so the next load-more asks for 3 again.
            // Page 1 is never lowered.
            AgenyTeamListFragment.setPage(fragment, AgenyTeamListFragment.getPage(fragment) - 1);
        }
        ToastUtil.show(AgenyTeamListFragment.getHostActivity(fragment), message);
        AgenyTeamListFragment.getAdapter(fragment).loadMoreFail();
    }
}

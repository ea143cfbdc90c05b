/*
 * Switches the home screen's content when a bottom-bar tab is chosen, mapping each tab position to
 * the same index in the fragment's tab-fragment array. Position 4 is the exception: when the
 * stored token is empty it shows the fragment one slot further on, at index 5. Unselect and
 * reselect events are only logged.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.jin.rainbow.ui.bottombar.BottomBar;

import config.AppConstants;
import util.SpUtil;

public class HomeTabSelectListener implements BottomBar.OnTabSelectedListener {
    public final HomeIndexFragment fragment;

    public HomeTabSelectListener(HomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        if (position == 4) {
            String tokenString = (String) SpUtil.get(HomeIndexFragment.getHostActivity(fragment), AppConstants.TOKEN, "");
            // TextUtils.isEmpty is true for both null and "", and the read uses an empty default,
            // so a missing token also takes the index-5 branch.
            if (TextUtils.isEmpty(tokenString)) {
                fragment.getTabManager().switchTo(HomeIndexFragment.getTabFragments(fragment)[position + 1]);
            } else {
                fragment.getTabManager().switchTo(HomeIndexFragment.getTabFragments(fragment)[position]);
            }
        } else {
            fragment.getTabManager().switchTo(HomeIndexFragment.getTabFragments(fragment)[position]);
        }
    }

    @Override
    public void onTabUnselected(int position) {
        Log.e("position2-->", position + "");
    }

    @Override
    public void onTabReselected(int position) {
        Log.e("position1-->", position + "");
    }
}

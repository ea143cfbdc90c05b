/*
 * Opens one of two fixed web pages in WebFiveActivity when a link in the login screen's styled
 * text is tapped, chosen by the link's index; any index other than 0 or 1 does nothing.
 */
package app.listeners;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.activity.WebFiveActivity;
import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.widget.AutoLinkStyleTextView;

public class LoginLinkClickListener implements AutoLinkStyleTextView.LinkClickListener {

    public final LoginFragment loginFragment;

    public LoginLinkClickListener(LoginFragment fragment) {
        this.loginFragment = fragment;
    }

    @Override
    public void onLinkClick(int position) {
        // Index 1 and index 0 each open their own page and title, so the order of the links in the
        // text decides which page a tap opens.
        if (position == 1) {
            loginFragment.getResources().getString(R.string.app_name);
            WebFiveActivity.start(LoginFragment.getHostActivity(loginFragment),
                    "http://protocol.example/protocol/info/376571849253010",
                    "隐私政策");
        } else if (position == 0) {
            loginFragment.getResources().getString(R.string.app_name);
            WebFiveActivity.start(LoginFragment.getHostActivity(loginFragment),
                    "http://protocol.example/protocol/info/376571950669995",
                    "用户协议");
        }
    }
}

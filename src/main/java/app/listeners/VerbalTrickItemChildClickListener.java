/*
 * Handles taps on the buttons and the search icon inside the verbal trick list rows. All three
 * cases read a search box from the tapped view's tags and store its trimmed text as the fragment's
 * keyword. When the keyword is non-empty they clear the item list, set loading, search page 1 with
 * the current category and refresh the list; an empty keyword only toasts a hint. They differ in
 * their gate: right_btn and search_iv stop at the VIP prompt when the switch is 0, while
 * search_btn instead needs a saved login token and otherwise opens the login screen.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

import config.AppConstants;
import toast.ToastUtil;
import util.SpUtil;

public class VerbalTrickItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickItemChildClickListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Row views carry their related widgets in tags: for the two buttons the default tag holds
        // the other button and the R.id.search_edit tag holds the EditText; for search_iv the
        // default tag is the EditText itself.
        int id = view.getId();
        TextView right_btn, left_btn;
        EditText editText;
        // Any id other than these three matches no case and the tap does nothing.
        switch (id) {
            case R.id.right_btn:
                right_btn = (TextView) view.getTag();
                // The tapped view is held as left_btn and its tagged partner as right_btn, so the
                // tapped button gets bg_rectangle and the partner gets the bg_btn colour.
                left_btn = (TextView) view;
                left_btn.setBackgroundResource(R.drawable.bg_rectangle);
                right_btn.setBackgroundResource(R.color.bg_btn);
                // Switch 0 blocks the search: an existing VIP dialog gets the message and is
                // shown, or showVipPrompt is called with it when getVipDialog returns null; the
                // break leaves the switch before any tag is read.
                if (VerbalTrickListFragment.getSwitch(fragment).equals("0")) {
                    if (VerbalTrickListFragment.getVipDialog(fragment) != null) {
                        VerbalTrickListFragment.getVipDialog(fragment).setMessage("开通会员即可使用");
                        VerbalTrickListFragment.getVipDialog(fragment).show();
                    } else {
                        VerbalTrickListFragment.showVipPrompt(fragment, "开通会员即可使用");
                    }
                    break;
                }
                editText = (EditText) view.getTag(R.id.search_edit);
                // The trimmed text becomes the fragment's keyword even when empty, so a blank
                // search still replaces the previous keyword.
                VerbalTrickListFragment.setKeyword(fragment, editText.getText().toString().trim());
                if (!TextUtils.isEmpty(VerbalTrickListFragment.getKeyword(fragment))) {
                    // The item list is emptied and the loading flag set before the search, and
                    // refreshList redraws the list after it.
                    VerbalTrickListFragment.getItemList(fragment).clear();
                    VerbalTrickListFragment.setLoading(fragment, true);
                    VerbalTrickListFragment.searchTricks(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getCategory(fragment));
                    fragment.refreshList();
                } else {
                    ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), "请输入妹子说的话搜索聊天话术");
                }
                break;
            case R.id.search_btn:
                right_btn = (TextView) view.getTag();
                left_btn = (TextView) view;
                left_btn.setBackgroundResource(R.drawable.bg_rectangle);
                right_btn.setBackgroundResource(R.color.bg_btn);
                // search_btn skips the switch check; a missing token reads as the empty default,
                // which opens LoginFragment and toasts instead of searching.
                String token = (String) SpUtil.get(VerbalTrickListFragment.getHostActivity(fragment), AppConstants.TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    editText = (EditText) view.getTag(R.id.search_edit);
                    // With a token present, the same keyword steps as right_btn follow.
                    VerbalTrickListFragment.setKeyword(fragment, editText.getText().toString().trim());
                    if (!TextUtils.isEmpty(VerbalTrickListFragment.getKeyword(fragment))) {
                        VerbalTrickListFragment.getItemList(fragment).clear();
                        VerbalTrickListFragment.setLoading(fragment, true);
                        VerbalTrickListFragment.searchTricks(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getCategory(fragment));
                        fragment.refreshList();
                    } else {
                        ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), "请输入妹子说的话搜索聊天话术");
                    }
                } else {//用户如果还没有登录就进行登录
                    VerbalTrickListFragment.getHostActivity(fragment).start(LoginFragment.newInstance());
                    ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), "");
                }
                break;
            case R.id.search_iv:
                if (VerbalTrickListFragment.getSwitch(fragment).equals("0")) {
                    if (VerbalTrickListFragment.getVipDialog(fragment) != null) {
                        VerbalTrickListFragment.getVipDialog(fragment).setMessage("开通会员即可使用");
                        VerbalTrickListFragment.getVipDialog(fragment).show();
                    } else {
                        VerbalTrickListFragment.showVipPrompt(fragment, "开通会员即可使用");
                    }
                    break;
                }
                // The search icon's default tag is the EditText itself, and no buttons are
                // restyled in this case.
                editText = (EditText) view.getTag();
                VerbalTrickListFragment.setKeyword(fragment, editText.getText().toString().trim());
                if (!TextUtils.isEmpty(VerbalTrickListFragment.getKeyword(fragment))) {
                    VerbalTrickListFragment.getItemList(fragment).clear();
                    VerbalTrickListFragment.setLoading(fragment, true);
                    VerbalTrickListFragment.searchTricks(fragment, 1, VerbalTrickListFragment.getKeyword(fragment), VerbalTrickListFragment.getCategory(fragment));
                    fragment.refreshList();
                } else {
                    ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), "请输入妹子说的话搜索聊天话术");
                }
                break;
        }
    }

}

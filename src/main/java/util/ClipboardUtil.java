/*
 * Static helpers that copy text to the system clipboard and open detail pages or videos.
 * openDetail and openVideo go through vipDenied first, which either lets the call continue or
 * sends the user to OpenMemberFragment. The navigation paths cast the context to SupportActivity,
 * so they need such an activity rather than the application context.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.WebViewFragment;
import com.quarato.chatassistant.video.PLVideoViewNewActivity;

import config.AppConstants;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import toast.ToastUtil;

/**
 * Clipboard and detail navigation. Members-only pages and videos need a token and KEY_VIP 1.
 */
public class ClipboardUtil {

    public static void copy(String text) {
        // SpUtil.app is set only when SpUtil reads or writes preferences, so some SpUtil call must
        // run before the first copy.
        ClipboardManager manager = (ClipboardManager) SpUtil.app.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    private static boolean vipDenied(Context context, int vipOnly) {
        // The call is allowed when the content is not members-only (any value but 1), or when
        // KEY_VIP is 1 and a token is stored. For example, vipOnly 1 with KEY_VIP 1 but no token
        // is denied.
        if (vipOnly != 1 || (int) SpUtil.get(context, AppConstants.KEY_VIP, 0) == 1
                && !TextUtils.isEmpty((String) SpUtil.get(context, AppConstants.TOKEN, ""))) return false;
        ToastUtil.show(context, "开通会员即可观看");
        ((SupportActivity) context).start(OpenMemberFragment.newInstance());
        return true;
    }

    public static void openDetail(Context context, String id, String url, String title, int type, int membersCanWatch) {
        if (!vipDenied(context, membersCanWatch)) {
            ((SupportActivity) context).start(WebViewFragment.newInstance(id, url, title, type));
        }
    }

    /** Copies the share text and opens the content page of answerId. */
    public static void showContentDetail(Context context, String content, String shareText, String title, int type, int answerId) {
        copy(shareText);
        // Passing 0 as the members flag means this path is never gated.
        openDetail(context, String.valueOf(answerId), AppConstants.ARTICLE_URL + answerId, title, type, 0);
    }

    public static void openVideo(Context context, String videoLink, int showVip, boolean flag) {
        if (!vipDenied(context, showVip)) {
            PLVideoViewNewActivity.launch(context, videoLink, flag);
        }
    }

    /** 401 means the token is stale: log out, which shows the login page. */
    public static void handleErrorCode(SupportFragment fragment, int code) {
        // Any code other than 401 is ignored here.
        if (code == 401) {
            ((SupportActivity) fragment.getActivity()).findFragment(HomeIndexFragment.class).logout();
        }
    }
}

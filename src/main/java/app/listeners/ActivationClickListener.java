/*
 * Submit button of ActivationCodeFragment. It checks the code field locally and only then hands
 * the code to the fragment to send.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.quarato.chatassistant.fragment.ActivationCodeFragment;

import toast.ToastUtil;

public class ActivationClickListener implements View.OnClickListener {
    public final ActivationCodeFragment fragment;

    public ActivationClickListener(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed, so a code made only of spaces counts as empty and surrounding
        // spaces are not sent.
        String code = fragment.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(fragment.getHostActivity(), "请输入激活码");
            return;
        }
        fragment.submitActivationCode(code);
    }
}

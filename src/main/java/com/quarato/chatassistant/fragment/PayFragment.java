/*
 * Shows one plan's title and price from the arguments and lets the user choose payType 1 or 2
 * before paying. The pay button needs a stored token and opens LoginFragment when there is none.
 * With a token it posts id, payType, type as orderType and app details to "payment/createPayment",
 * and PayInfoCallback is given this fragment. From there the static helpers start
 * AlipayPaymentTask on a new thread with the order info, hand out payHandler, and show the success
 * dialog through finishPayment or onPaySuccess, where CopyPayCallback ends the flow.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.AlipayPaymentTask;
import app.listeners.CopyPayCallback;
import app.listeners.PayInfoCallback;
import app.listeners.PayResultHandler;

import dialog.ActionDialog;

import http.HttpClient;

import toast.ToastUtil;

import util.SpUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Quick pay of one plan: pick the payment type (1 PayHelper, 2 Alipay) and pay; on success the
 * result 200 goes back to the opener.
 */
public class PayFragment extends RainBowDelagate implements View.OnClickListener {
    public String id;
    public String price;
    public String title;
    /**
     * Sent as orderType.
     */
    public int type;
    /**
     * Is 1 until a plan is tapped; only the two plan layouts change it, so paying without tapping
     * either one uses 1.
     */
    public int payType = 1;
    public RelativeLayout planOneLayout;
    public RelativeLayout planTwoLayout;
    public ImageView planOneIcon;
    public ImageView planTwoIcon;
    /**
     * Created during field setup with this fragment, so it exists before initView, and
     * getPayHandler can return it at any point in the fragment's life.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new PayResultHandler(this);

    public static PayFragment newInstance(String id, String price, String title, int type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("price", price);
        args.putString("title", title);
        args.putInt("type", type);
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_pay;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Every field comes from the bundle that newInstance filled. price is shown as text and is
        // never parsed, so whatever string was given appears after the currency sign.
        id = getArguments().getString("id");
        price = getArguments().getString("price");
        title = getArguments().getString("title");
        type = getArguments().getInt("type");
        initTitleBar(view, "快捷支付");
        ((TextView) view.findViewById(R.id.tv_pay_title)).setText(title);
        ((TextView) view.findViewById(R.id.price_text)).setText("应付：￥" + price);
        planOneLayout = view.findViewById(R.id.plan_one_layout);
        planTwoLayout = view.findViewById(R.id.plan_two_layout);
        planOneIcon = view.findViewById(R.id.plan_one_icon);
        planTwoIcon = view.findViewById(R.id.plan_two_icon);
        planOneLayout.setOnClickListener(this);
        planTwoLayout.setOnClickListener(this);
        view.findViewById(R.id.btn_to_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_one_layout:
                // Each choice sets both layouts and both icons, so exactly one plan looks
                // selected, whatever was chosen before.
                planOneLayout.setBackgroundResource(R.drawable.bg_pay_type_selected);
                planTwoLayout.setBackgroundResource(R.drawable.bg_pay_type_normal);
                planOneIcon.setImageResource(R.drawable.icon_checkbox_checked);
                planTwoIcon.setImageResource(R.drawable.icon_checkbox_unchecked);
                payType = 1;
                break;
            case R.id.plan_two_layout:
                planTwoLayout.setBackgroundResource(R.drawable.bg_pay_type_selected);
                planOneLayout.setBackgroundResource(R.drawable.bg_pay_type_normal);
                planTwoIcon.setImageResource(R.drawable.icon_checkbox_checked);
                planOneIcon.setImageResource(R.drawable.icon_checkbox_unchecked);
                payType = 2;
                break;
            case R.id.btn_to_pay:
                createPayment();
                break;
        }
    }

    private void createPayment() {
        // The empty default means a missing token reads as not logged in. In that case the user is
        // sent to login and no payment request is made.
        String token = (String) SpUtil.get(_mActivity, AppConstants.TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(_mActivity, "尚未登录，请登录后购买");
            _mActivity.start(LoginFragment.newInstance());
            return;
        }
        HttpClient.getInstance()
                .url("payment/createPayment")
                .param("token", token)
                .param("id", id)
                .param("payType", payType)
                .param("orderType", type)
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .param("channelName", getString(R.string.app_name))
                .success(new PayInfoCallback(this))
                .build()
                .execute();
    }

    /**
     * Offers the mentor's WeChat id; either button sends the result back and closes this screen.
     */
    private void showSuccessDialog() {
        // With no stored WeChat id there is nothing to copy, so the dialog is skipped and
        // callback.onCancel runs directly; the flow still ends in CopyPayCallback.
        String wcNum = (String) SpUtil.get(_mActivity, AppConstants.MENTOR_WECHAT_KEY, "");
        CopyPayCallback callback = new CopyPayCallback(this, wcNum);
        if (TextUtils.isEmpty(wcNum)) {
            callback.onCancel();
            return;
        }
        ActionDialog dialog = new ActionDialog(_mActivity, "会员开通成功", callback, null);
        dialog.setMessage("添加导师微信：" + wcNum + "，免费为你情感答疑。");
        dialog.setConfirmText("复制微信号");
        dialog.setCancelText("关闭");
        dialog.show();
    }

    /**
     * Has the same effect as onPaySuccess: both only show the success dialog.
     */
    public static void finishPayment(PayFragment f) {
        f.showSuccessDialog();
    }

    public static void onPaySuccess(PayFragment f) {
        f.showSuccessDialog();
    }

    public static void startAlipayPayment(PayFragment f, String orderInfo) {
        // AlipayPaymentTask runs on a thread of its own, so its work stays off the main thread.
        new Thread(new AlipayPaymentTask(f, orderInfo)).start();
    }

    public static int getPayType(PayFragment f) {
        return f.payType;
    }

    public static Handler getPayHandler(PayFragment f) {
        return f.payHandler;
    }

    public static SupportActivity getHostActivity(PayFragment f) {
        return f._mActivity;
    }
}

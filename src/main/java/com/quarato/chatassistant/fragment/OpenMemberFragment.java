/*
 * Runs the membership purchase screen. It lists membership rights in a two-column grid and lets
 * the user pick a right and one of two payment types. initView requests the rights list, binds
 * views and clicks, and shows a per-day random user count in the tips line. The pay button needs a
 * selected right; createPayment then sends the order request, and its reply goes to
 * OpenMemberOrderCallback. Helpers call back through the static accessors to set the price or the
 * selected id, start AlipayPayRunnable on a background thread and reach uiHandler. A result of 200
 * from the activation screen, or a call to showPaymentResult, builds the mentor-contact dialog
 * kept in payDialog.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.AlipayPayRunnable;
import app.listeners.OpenMemberItemClickListener;
import app.listeners.OpenMemberListCallback;
import app.listeners.OpenMemberOrderCallback;
import app.listeners.OpenMemberPayHandler;
import app.listeners.PayDialogCallback;

import http.HttpClient;

import util.ScreenUtils;
import util.SpUtil;

import dialog.BottomDialog;
import widgets.MessageDialog;
import widgets.SpaceItemDecoration;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import date.DateUtils;

import toast.ToastUtil;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.MemberTypeAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.MemberListBean;
import com.quarato.chatassistant.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class OpenMemberFragment extends RainBowDelagate implements View.OnClickListener {

    /**
     * Payment type codes sent as payType; showSuccessDialog reuses them as flags that choose the
     * activation message or the opening message.
     */
    public static final int PAYMENT_TYPE_FIRST = 1;
    public static final int PAYMENT_TYPE_SECOND = 2;
    public LinearLayout footerLayout;
    public LinearLayout bannerLayout;
    public ImageView closeIcon;
    public ImageView backIcon;
    public MyRecyclerView rightsRecyclerView;
    public RelativeLayout planTwoLayout;
    public ImageView avatarIcon;
    public ImageView iconLeft;
    public ImageView planTwoIcon;
    public RelativeLayout planOneLayout;
    public ImageView iconRight;
    public ImageView planOneIcon;
    public Button shareButton;
    public TextView noticeText;
    public Button payButton;
    public TextView tipsText;


    public List<MemberListBean> memberList = new ArrayList<>();
    public MemberTypeAdapter memberAdapter;
    /**
     * Id of the chosen right, set through setSelectedMemberId; pay is refused while it is null or
     * empty.
     */
    public String selectedMemberId;
    public int paymentType = PAYMENT_TYPE_FIRST;
    /**
     * Amount shown in the price dialog, set through setPrice.
     */
    public double price;
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new OpenMemberPayHandler(this);
    /**
     * Holds the last success dialog so dismissPayDialog can close it; null until showSuccessDialog
     * builds one.
     */
    public Dialog payDialog;

    public OpenMemberFragment() {
    }

    public static OpenMemberFragment newInstance() {
        Bundle args = new Bundle();
        OpenMemberFragment fragment = new OpenMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_open_vip;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View view) {
        initTitleBar(view, "我的特权");
        // Sent before the views and memberAdapter are set up below.
        fetchMemberRights();
        bindViews(view);
        bindClickListeners();

        memberAdapter = new MemberTypeAdapter(memberList);
        rightsRecyclerView.setAdapter(memberAdapter);
        // Nested scrolling is off, so the grid moves with its scrolling parent instead of
        // scrolling on its own.
        rightsRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightsRecyclerView.setLayoutManager(layoutManager);
        rightsRecyclerView.addItemDecoration(new SpaceItemDecoration(2, 26, true));
        memberAdapter.setOnItemClickListener(new OpenMemberItemClickListener(this));
        // The count is cached per day under the current date plus member. A stored 0 counts as
        // absent and is replaced by a random value from 100 to 10099: Math.random() is below 1, so
        // the value times 10000 plus 100 is truncated into that range. The same number then shows
        // all day.
        int rand =
                (int) SpUtil.get(_mActivity, DateUtils.getCurrentDate("yyyy-MM-dd") + "member", 0);
        if (rand == 0) {
            rand = (int) (Math.random() * 10000 + 100);
            SpUtil.put(_mActivity, DateUtils.getCurrentDate("yyyy-MM-dd") + "member", rand);
        }
        // Html.fromHtml renders the font tag, so only the count is coloured.
        String str = "猫狗恋爱已为" + "<font color='#A141FF'>" + rand + "</font>" + "位用户解决烦恼，轻松聊到女朋友";
        tipsText.setText(Html.fromHtml(str));
    }

    private void bindViews(View rootView) {
        backIcon = rootView.findViewById(R.id.icon_back);
        bannerLayout = rootView.findViewById(R.id.member_banner_layout);
        footerLayout = rootView.findViewById(R.id.footer_layout);
        closeIcon = rootView.findViewById(R.id.icon_close);
        iconLeft = rootView.findViewById(R.id.icon_left);
        rightsRecyclerView = rootView.findViewById(R.id.rights_recycler_view);
        planTwoLayout = rootView.findViewById(R.id.plan_two_layout);
        avatarIcon = rootView.findViewById(R.id.avatar_icon);
        planTwoIcon = rootView.findViewById(R.id.plan_two_icon);
        planOneLayout = rootView.findViewById(R.id.plan_one_layout);
        iconRight = rootView.findViewById(R.id.icon_right);
        planOneIcon = rootView.findViewById(R.id.plan_one_icon);
        shareButton = rootView.findViewById(R.id.btn_to_share);
        noticeText = rootView.findViewById(R.id.notice_text);
        payButton = rootView.findViewById(R.id.btn_to_pay);
        tipsText = rootView.findViewById(R.id.tips_text);
        rootView.findViewById(R.id.activation_text).setOnClickListener(this);

        // The banner keeps a 750:926 width-to-height ratio, and multiplying before dividing keeps
        // precision; for example, a 1080 px width gives 1080*926/750 = 1333 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(getContext()) * 926 / 750);
        bannerLayout.setLayoutParams(params);

    }

    private void bindClickListeners() {
        planTwoLayout.setOnClickListener(this);
        planOneLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    private void fetchMemberRights() {
        HttpClient.getInstance()
                .url("rights/list")
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .success(new OpenMemberListCallback(this))
                .build()
                .get();
    }

    /**
     * The dialog's two rows reuse the plan_one_layout and plan_two_layout ids, so clicks on them
     * reach onClick's plan cases. Those cases change paymentType and restyle the fragment's own
     * plan rows, not the dialog's. The price prints as a double's string, so 30 shows as 30.0.
     */
    private void showPriceDialog() {
        Dialog dialog = new BottomDialog(getActivity(), R.layout.dialog_check_payment,
                R.style.ActionSheetDialogStyle);
        RelativeLayout alipayLayout = dialog.findViewById(R.id.plan_one_layout);
        RelativeLayout wechatLayout = dialog.findViewById(R.id.plan_two_layout);
        TextView priceText = dialog.findViewById(R.id.price_text);
        priceText.setText("应付：￥" + price);
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Runs AlipayPayRunnable on a new thread, off the calling thread.
     */
    private void runInBackground(String orderStr) {
        AlipayPayRunnable runnable = new AlipayPayRunnable(this, orderStr);
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    /**
     * Without a stored token it shows a toast, opens the login screen and sends nothing. Otherwise
     * it posts the selected id, paymentType and a fixed orderType of 1.
     */
    private void createPayment() {
        String token = (String) SpUtil.get(_mActivity, AppConstants.TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(_mActivity, "尚未登录，请登录后购买");
            _mActivity.start(LoginFragment.newInstance());
            return;
        }
        HttpClient.getInstance()
                .url("payment/createPayment")
                .param("token", token)
                .param("id", selectedMemberId)
                .param("payType", paymentType)
                .param("orderType", 1)
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .param("channelName", getResources().getString(R.string.app_name))
                .attach(_mActivity)
                .success(new OpenMemberOrderCallback(this))
                .build()
                .execute();
    }

    /**
     * Builds nothing when no number is stored under MENTOR_WECHAT_KEY. The dialog callback
     * receives that number, and any flag other than the two payment type codes leaves the tip text
     * unset.
     */
    private void showSuccessDialog(int flag) {


        String wcNum = (String) SpUtil.get(getActivity(), AppConstants.MENTOR_WECHAT_KEY, "");
        if (TextUtils.isEmpty(wcNum)) return;

        MessageDialog messageDialog = new MessageDialog(getActivity(), "添加导师微信：" + wcNum + "，免费为你情感答疑。", new PayDialogCallback(this, wcNum));
        payDialog = messageDialog;
        messageDialog.setLeftButtonText("复制微信号");
        if (flag == PAYMENT_TYPE_FIRST) {
            messageDialog.setTipText("会员激活成功");
        } else if (flag == PAYMENT_TYPE_SECOND) {
            messageDialog.setTipText("会员开通成功");
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 100 is the request code used to launch the activation screen; only result code 200
        // counts, and it shows the activation message.
        if (requestCode == 100 && resultCode == 200) {
            showSuccessDialog(PAYMENT_TYPE_FIRST);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_two_layout:
                // The guard skips restyling when this type is already chosen; the plan-one case
                // mirrors it.
                if (paymentType != PAYMENT_TYPE_SECOND) {
                    planTwoLayout.setBackgroundResource(R.drawable.bg_pay_type_selected);
                    planOneLayout.setBackgroundResource(R.drawable.bg_pay_type_normal);
                    planOneIcon.setImageResource(R.drawable.icon_checkbox_unchecked);
                    planTwoIcon.setImageResource(R.drawable.icon_checkbox_checked);
                    paymentType = PAYMENT_TYPE_SECOND;
                }
                break;
            case R.id.plan_one_layout:
                if (paymentType != PAYMENT_TYPE_FIRST) {
                    planOneLayout.setBackgroundResource(R.drawable.bg_pay_type_selected);
                    planTwoLayout.setBackgroundResource(R.drawable.bg_pay_type_normal);
                    planOneIcon.setImageResource(R.drawable.icon_checkbox_checked);
                    planTwoIcon.setImageResource(R.drawable.icon_checkbox_unchecked);
                    paymentType = PAYMENT_TYPE_FIRST;
                }
                break;
            case R.id.btn_to_pay:
                // TextUtils.isEmpty treats null and an empty string alike, so pay is refused until
                // setSelectedMemberId has stored an id.
                if (TextUtils.isEmpty(selectedMemberId)) {
                    ToastUtil.show(_mActivity, "请选择会员权益");
                } else {
                    createPayment();
                }
                break;
            // Reached from the activation text bound in bindViews; its result comes back through
            // onFragmentResult.
            case R.id.activation_text:
                startForResult(ActivationCodeFragment.newInstance(), 100);
                break;
            case R.id.icon_back:
                pop();
                break;
        }
    }

    public static MemberTypeAdapter getMemberAdapter(OpenMemberFragment parent) {
        return parent.memberAdapter;
    }

    public static String setSelectedMemberId(OpenMemberFragment parent, String id) {
        return parent.selectedMemberId = id;
    }

    public static Handler getUiHandler(OpenMemberFragment parent) {
        return parent.uiHandler;
    }

    public static List<MemberListBean> getMemberList(OpenMemberFragment parent) {
        return parent.memberList;
    }

    public static int getPaymentType(OpenMemberFragment parent) {
        return parent.paymentType;
    }

    /**
     * Lets outside callbacks start the private background payment thread with an order string.
     */
    public static void startBackgroundTask(OpenMemberFragment parent, String orderStr) {
        parent.runInBackground(orderStr);
    }

    public static SupportActivity getHostActivity(OpenMemberFragment parent) {
        return parent._mActivity;
    }

    public static double setPrice(OpenMemberFragment parent, double price) {
        return parent.price = price;
    }

    /**
     * Exposes the private showSuccessDialog, where type picks which message is shown.
     */
    public static void showPaymentResult(OpenMemberFragment parent, int type) {
        parent.showSuccessDialog(type);
    }

    /**
     * The null check covers calls made before any success dialog has been built.
     */
    public void dismissPayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

}

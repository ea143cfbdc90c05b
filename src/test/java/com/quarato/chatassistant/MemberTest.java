/*
 * Tests the member plans screen, buying a plan and quick pay against the API server, reusing
 * VerbalTrickTest's helpers to open a script list and trigger its membership prompt. openPlans
 * reaches the plans the way a non-member does; cell and marked read the selection marks in the
 * plan grid; order reads the orders the server recorded for a user. A purchase is judged by the
 * orders stored and by the user's vip, which stays 0 in every test. Only
 * PaymentTask.setNextPaidForTest or PayTask.setNextResultForTest make the app treat a payment as
 * paid.
 */
package com.quarato.chatassistant;

import android.app.AlertDialog;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.PayFragment;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;
import com.quarato.chatassistant.model.MemberListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import api.ApiServer;
import config.AppConstants;
import http.HttpClient;
import pay.PaymentTask;
import util.SpUtil;

import static com.quarato.chatassistant.VerbalTrickTest.message;
import static com.quarato.chatassistant.VerbalTrickTest.openList;
import static com.quarato.chatassistant.VerbalTrickTest.press;
import static com.quarato.chatassistant.VerbalTrickTest.search;
import static com.quarato.chatassistant.VerbalTrickTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8, jobs 5-8: member plans, buying and quick pay (the activation entry: AccountTest). */
public class MemberTest extends AppTest {

    /** The plans, as a non-member reaches them: the list's VIP prompt, then its confirm. */
    static OpenMemberFragment openPlans(VerbalTrickListFragment list) {
        // An empty search from the right button brings up the list's membership prompt, and its
        // positive button opens the plans; the list's activity must be a MainFiveActivity for the
        // cast.
        search(list, R.id.right_btn, "");
        press(AlertDialog.BUTTON_POSITIVE);
        return waitForTop((MainFiveActivity) list.getActivity(), OpenMemberFragment.class);
    }

    static View cell(OpenMemberFragment plans, int position) {
        // Nothing is scrolled here, so only positions that are already laid out work; the three
        // plans fit on screen once getChildCount() reaches 3.
        return plans.rightsRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<Boolean> marked(OpenMemberFragment plans) {
        List<Boolean> out = new ArrayList<>();
        // The loop covers three positions, one per plan; the visible check icon marks the selected
        // plan.
        for (int i = 0; i < 3; i++) {
            out.add(cell(plans, i).findViewById(R.id.item_member_type_iv).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> order(ApiServer.User u, int index) {
        // The index follows the order in which the server stored the orders, so 0 is the first
        // attempt.
        return (Map<String, Object>) u.records("orders").get(index);
    }

    @Test
    public void plansShowInTheGridWithTheFirstSelectedATapSelectsAnotherAndBackCloses() {
        MainFiveActivity main = startApp();
        OpenMemberFragment plans = openPlans(openList(main, R.id.rb_func_four_one));
        waitFor(() -> plans.rightsRecyclerView.getChildCount() == 3);
        assertTrue(texts(plans.getView()).containsAll(Arrays.asList("我的特权", "月度会员", "解锁全部话术", "38.0", "季度会员", "年度会员")));
        assertEquals(Arrays.asList(true, false, false), marked(plans));
        // The first plan, id "1", is selected when the grid loads; tapping position 2 selects id
        // "3" and sets price to 198.0.
        assertEquals("1", plans.selectedMemberId);
        cell(plans, 2).performClick();
        idle();
        assertEquals(Arrays.asList(false, false, true), marked(plans));
        assertEquals("3", plans.selectedMemberId);
        assertEquals(198.0, plans.price, 0);
        plans.getView().findViewById(R.id.icon_back).performClick();
        idle();
        waitForTop(main, VerbalTrickListFragment.class);
    }

    @Test
    public void buyingNeedsAPlanAndALogin() {
        MainFiveActivity main = startApp();
        VerbalTrickListFragment list = openList(main, R.id.rb_func_four_one);
        // Nothing answers on port 1, so the plans never load and buying with no plan selected
        // gives the selection toast.
        HttpClient.setBaseUrl("http://localhost:1/");  // the plans cannot be loaded
        OpenMemberFragment plans = openPlans(list);
        clickText(plans.getView(), "立即开通");
        assertEquals("请选择会员权益", toast());
        plans.pop();
        idle();

        // The real address is restored before the plans are opened again, so they load and a plan
        // is selected, which brings the check on to the login step.
        HttpClient.setBaseUrl(api.baseUrl());
        OpenMemberFragment again = openPlans(list);
        waitFor(() -> again.selectedMemberId != null);
        clickText(again.getView(), "立即开通");
        assertEquals("尚未登录，请登录后购买", toast());
        waitForTop(main, LoginFragment.class);
    }

    @Test
    public void aPurchaseMakesAnUnpaidOrderAndGrantsNothingOnlyTheTestHookPays() {
        ApiServer.User u = signIn("13200000011");
        MainFiveActivity main = startApp();
        OpenMemberFragment plans = openPlans(openList(main, R.id.rb_func_four_one));
        waitFor(() -> plans.rightsRecyclerView.getChildCount() == 3);
        cell(plans, 1).performClick();
        clickText(plans.getView(), "立即开通");  // WeChat pay is the default
        waitFor(() -> "支付未完成".equals(toast()));
        tap(plans.getView(), "支付宝支付");
        clickText(plans.getView(), "立即开通");
        waitFor(() -> "".equals(toast()));  // the failure's toast is blank
        // Each failed attempt still leaves an order on the server: two attempts give two orders.
        assertEquals(2, u.records("orders").size());
        for (int i = 0; i < 2; i++) {
            assertEquals("2", order(u, i).get("planId"));
            // payType follows the chosen method: the first attempt stores "1", the second "2";
            // planId "2" is cell 1, and orderType "1" marks a plan purchase.
            assertEquals(String.valueOf(i + 1), order(u, i).get("payType"));
            assertEquals("1", order(u, i).get("orderType"));
            assertEquals("unpaid", order(u, i).get("status"));
        }
        // Failed payments leave the plans screen on top.
        assertSame(plans, top(main));

        PaymentTask.setNextPaidForTest();
        tap(plans.getView(), "微信支付");
        clickText(plans.getView(), "立即开通");
        // The mentor's contact comes from shared preferences; the success dialog shows it, and its
        // positive button copies it.
        String wechat = (String) SpUtil.get(main, AppConstants.MENTOR_WECHAT_KEY, "");
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("会员开通成功\n添加导师微信：" + wechat + "，免费为你情感答疑。", message());
        press(AlertDialog.BUTTON_POSITIVE);  // 复制微信号
        assertEquals(wechat, clip());
        assertFalse(dialog().isShowing());
        assertEquals(3, u.records("orders").size());
        // The app reported the payment as paid, yet the third order leaves the server's vip at 0.
        assertEquals(0, u.vip);
    }

    @Test
    public void quickPayShowsThePlanPaysUnpaidAndOnlyAPaidResultGoesBackToTheList() {
        MainFiveActivity main = startApp();
        VerbalTrickListFragment list = openList(main, R.id.rb_func_four_one);
        // Quick pay is offered only after the list has loaded its member data, so the test waits
        // for memberBean first.
        waitFor(() -> list.memberBean != null);
        search(list, R.id.right_btn, "");
        // The negative button of the same prompt opens quick pay, which shows the monthly plan at
        // 38.0.
        press(AlertDialog.BUTTON_NEGATIVE);
        PayFragment pay = waitForTop(main, PayFragment.class);
        assertTrue(texts(pay.getView()).containsAll(Arrays.asList("快捷支付", "月度会员", "应付：￥38.0")));
        clickText(pay.getView(), "立即支付");
        assertEquals("尚未登录，请登录后购买", toast());
        // Paying while logged out opens the login screen; popping it returns to quick pay, and the
        // sign-in after that lets the next tap go through.
        waitForTop(main, LoginFragment.class).pop();
        idle();

        ApiServer.User u = signIn("13200000012");
        tap(pay.getView(), "支付宝支付");
        clickText(pay.getView(), "立即支付");
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("1", order(u, 0).get("planId"));
        assertEquals("2", order(u, 0).get("payType"));
        // Quick pay stores orderType "3", with plan "1" and payType "2" for the second payment
        // method.
        assertEquals("3", order(u, 0).get("orderType"));
        assertSame(pay, top(main));

        // The next result string carries resultStatus 9000, which the app takes as a paid result.
        PayTask.setNextResultForTest("resultStatus={9000};memo={};result={}");
        MemberListBean before = list.memberBean;
        clickText(pay.getView(), "立即支付");
        waitFor(() -> dialog().isShowing() && "会员开通成功".equals(shadowOf((AlertDialog) dialog()).getTitle().toString()));
        assertEquals("支付成功", toast());
        press(AlertDialog.BUTTON_POSITIVE);  // 复制微信号
        assertEquals("复制成功", toast());
        waitForTop(main, VerbalTrickListFragment.class);
        // A new memberBean instance shows that the list was refreshed after the paid result.
        waitFor(() -> list.memberBean != before);  // the list got the result and reads permission and plans again
        assertEquals(0, u.vip);
    }
}

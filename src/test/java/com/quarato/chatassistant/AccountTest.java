/*
 * Robolectric tests that start the app at MainFiveActivity and drive the account and agency
 * screens by clicking views, against the ApiServer api from AppTest. Each test seeds api users and
 * SpUtil preferences before startApp. It then acts on fields of the fragments it reaches, waiting
 * for a toast, a top fragment or loaded data before asserting. Results are read back from SpUtil
 * (token, name, sex, VIP, agency code) and from the api users' records. Checks that fail before
 * any request are asserted at once with toast(), while outcomes that depend on an api reply are
 * polled.
 */
package com.quarato.chatassistant;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quarato.chatassistant.activity.AddIncomeInfoActivity;
import com.quarato.chatassistant.activity.WebFiveActivity;
import com.quarato.chatassistant.fragment.ActivationCodeFragment;
import com.quarato.chatassistant.fragment.AgencyCashApplyFragment;
import com.quarato.chatassistant.fragment.AgencyIndexFragment;
import com.quarato.chatassistant.fragment.AgencyTeamIndexFragment;
import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;
import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;
import com.quarato.chatassistant.fragment.AgenyTeamListFragment;
import com.quarato.chatassistant.fragment.FindPwdFragment;
import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.RegFragment;
import com.quarato.chatassistant.fragment.SuggestionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import api.ApiServer;
import config.AppConstants;
import dialog.ActionDialog;
import util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account and agency jobs (issue 7) from the app's start against the API stand-in. */
public class AccountTest extends AppTest {

    /**
     * The application context, so the tests read and write the same preferences file that SpUtil
     * uses for the app.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** A logged-in agent with the seeded agent's incomes. */
    ApiServer.User agent(String phone, String code) {
        // agency 1 and a code make the user an agent. The copied incomes give every agent built
        // here the same figures, such as the 406.80 balance asserted below.
        ApiServer.User u = signIn(phone);
        u.agency = 1;
        u.agencyCode = code;
        u.records("incomes").addAll(api.users.get("13900000001").records("incomes"));
        return u;
    }

    static void myTab(MainFiveActivity main) {
        ((View) find(content(main), "我的").getParent()).performClick();
        idle();
    }

    /** The 我的 tab without a token: the login form. */
    static LoginFragment loginTab(MainFiveActivity main) {
        myTab(main);
        // Slot 5 of HomeIndexFragment's fragments is the login page; after a login, slot 4 is
        // shown instead.
        LoginFragment login = (LoginFragment) main.findFragment(HomeIndexFragment.class).fragments[5];
        assertTrue(login.isVisible());
        return login;
    }

    static void login(LoginFragment login, String phone, String password) {
        login.phoneInput.setText(phone);
        login.loginPasswordInput.setText(password);
        // The agreement is ticked so that only the phone and password checks apply; the agreement
        // tests untick it afterwards.
        login.agreeCheck.setChecked(true);
        login.loginButton.performClick();
    }

    /** 我的 -> 代理详情, once the figures are shown. */
    static AgencyIndexFragment dashboard(MainFiveActivity main) {
        myTab(main);
        // The 代理详情 entry is waited for before clicking. agencyData is awaited so the figure text
        // views are filled before any assertion.
        waitFor(() -> find(content(main), "代理详情") != null);
        clickText(content(main), "代理详情");
        AgencyIndexFragment d = waitForTop(main, AgencyIndexFragment.class);
        waitFor(() -> d.agencyData != null);
        return d;
    }

    static void waitForToast(String text) {
        // For toasts that follow an api reply; checks made before any request are asserted
        // directly with toast().
        waitFor(() -> text.equals(toast()));
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static void back(MainFiveActivity main) {
        main.onBackPressed();
        idle();
    }

    /** Lays the list out tall enough to bind every row (binding the last row asks for more). */
    static void showAll(RecyclerView list) {
        // measure(0, 0) passes unspecified specs, and the 40000-pixel height leaves room for every
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
        idle();
    }

    static EditText input(View root) {
        // Depth-first search for the first EditText under root, used to reach the invite-code
        // field of the dialog; returns null when there is none.
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText e = input(((ViewGroup) root).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void passwordLoginStoresTheSessionThatTheUserCentreAndDashboardSend() {
        // The user exists before startApp, so the first login with "wrong" reaches the api and is
        // refused there.
        ApiServer.User u = api.addUser("13100000001", "pw1");
        u.name = "小B";
        u.sex = 2;
        u.agency = 1;
        u.agencyCode = "B01";
        // A stored agency code skips the invite-code dialog that every login button shows without
        // one.
        SpUtil.put(app, AppConstants.AGENCY_CODE, "8888");
        MainFiveActivity main = startApp();
        LoginFragment login = loginTab(main);
        login(login, "13100000001", "wrong");
        waitForToast("密码错误");
        login(login, "13100000001", "pw1");
        waitForToast("登录成功");
        assertEquals(u.token, SpUtil.get(app, AppConstants.TOKEN, ""));
        assertEquals("小B", SpUtil.get(app, AppConstants.KEY_NAME, ""));
        assertEquals(2, SpUtil.get(app, AppConstants.KEY_SEX, 0));
        // The -1 default proves KEY_VIP was written as 0, not merely left missing.
        assertEquals(0, SpUtil.get(app, AppConstants.KEY_VIP, -1));
        // Both inputs are emptied after a successful login.
        assertEquals("", text(login.phoneInput) + text(login.loginPasswordInput));
        assertTrue(main.findFragment(HomeIndexFragment.class).fragments[4].isVisible());
        // user/detail and agency/statistics answer for the stored token
        AgencyIndexFragment d = dashboard(main);
        assertEquals("小B", text(d.nameText));
        // 团队人数 counts invited users, and nobody invited B01.
        assertEquals("团队人数：0人", text(d.teamCountText));
    }

    @Test
    public void loginChecksPhonePasswordAndAgreementInTurn() {
        SpUtil.put(app, AppConstants.AGENCY_CODE, "8888");
        MainFiveActivity main = startApp();
        LoginFragment login = loginTab(main);
        // Each row is a phone, a password and the expected toast. The ten-digit phone fails the
        // phone check, and a password of one space counts as empty.
        String[][] cases = {{"1310000000", "pw", "请输入正确手机号"}, {"13100000001", " ", "请输入密码"}};
        for (String[] c : cases) {
            login(login, c[0], c[1]);
            // These checks toast synchronously, so toast() is read right after the click.
            assertEquals(c[2], toast());
        }
        login.phoneInput.setText("13100000001");
        login.loginPasswordInput.setText("pw1");
        login.agreeCheck.setChecked(false);
        login.loginButton.performClick();
        assertEquals("请同意用户协议与隐私政策", toast());
        // Half a second of idling with no token stored shows that no login request went out.
        idleFor(500);
        assertEquals("", SpUtil.get(app, AppConstants.TOKEN, ""));
    }

    @Test
    public void smsCodeIsSentToAKnownPhoneAndTheButtonCountsDown() {
        api.addUser("13100000002", "pw");
        MainFiveActivity main = startApp();
        LoginFragment login = loginTab(main);
        // Ten digits fail locally, before any request.
        login.phoneInput.setText("1310000000");
        login.getCodeText.performClick();
        assertEquals("请输入正确手机号", toast());
        // a refusal (HTTP 400) reaches the error callback, which shows its message
        login.phoneInput.setText("13100000099");
        login.getCodeText.performClick();
        waitForToast("该手机号未注册");
        login.phoneInput.setText("13100000002");
        login.getCodeText.performClick();
        // The code is known to the api and the button has stopped taking clicks, so the countdown
        // has begun.
        waitFor(() -> api.smsCode("13100000002") != null && !login.getCodeText.isClickable());
        idleFor(2000);
        // Two seconds in, the label reads 5x seconds; after a further 60 seconds, CodeTimer has
        // restored both the label and the button's clickability.
        assertTrue(text(login.getCodeText).matches("5\\ds"));
        idleFor(60000);
        // 60000 ms of idling is longer than the rest of the countdown.
        assertEquals("获取验证码", text(login.getCodeText));
        assertTrue(login.getCodeText.isClickable());
    }

    @Test
    public void withoutAnAgencyCodeEachLoginButtonAsksForAnInviteCodeFirst() {
        MainFiveActivity main = startApp();
        LoginFragment login = loginTab(main);
        for (View button : Arrays.asList(login.qqLoginImage, login.wxLoginImage, login.loginButton)) {
            // Counting the shown dialogs proves each button opens a new one.
            int shown = ShadowDialog.getShownDialogs().size();
            button.performClick();
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertTrue(dialog() instanceof ActionDialog && dialog().isShowing());
        }
        // 0000 is refused by the api and the dialog stays open for another try; 8888 is stored in
        // AGENCY_CODE and closes the dialog.
        input(dialog().getWindow().getDecorView()).setText("0000");
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("邀请码错误，请重新输入");
        assertTrue(dialog().isShowing());
        input(dialog().getWindow().getDecorView()).setText("8888");
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The stored code is polled, since it is saved only after the api accepts it.
        waitFor(() -> "8888".equals(SpUtil.get(app, AppConstants.AGENCY_CODE, "")));
        assertFalse(dialog().isShowing());
        // now login goes on to its own checks
        login.loginButton.performClick();
        // With a code stored, the login button goes straight to its phone check and no dialog
        // opens.
        assertEquals("请输入正确手机号", toast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void qqAndWeixinLoginReportNoSignInAndTheFormStays() {
        SpUtil.put(app, AppConstants.AGENCY_CODE, "8888");
        MainFiveActivity main = startApp();
        LoginFragment login = loginTab(main);
        // The agreement check comes before the two third-party login handlers, which then only
        // report that they are unavailable.
        login.qqLoginImage.performClick();
        assertEquals("请同意用户协议与隐私政策", toast());
        login.wxLoginImage.performClick();
        assertEquals("请同意用户协议与隐私政策", toast());
        login.agreeCheck.setChecked(true);
        login.qqLoginImage.performClick();
        assertEquals("QQ登录不可用", toast());
        login.wxLoginImage.performClick();
        assertEquals("微信登录不可用", toast());
        idleFor(500);
        assertTrue(login.isVisible());
        assertEquals("", SpUtil.get(app, AppConstants.TOKEN, ""));
    }

    @Test
    public void agreementAndPrivacyLinksOpenThePagesWithTheirTitles() {
        MainFiveActivity main = startApp();
        TextView links = loginTab(main).userLicenseText;
        Spanned text = (Spanned) links.getText();
        // The license text carries two clickable spans, each covering a title in 《》 brackets.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"用户协议", "隐私政策"}, ids = {"376571950669995", "376571849253010"};
        for (int i = 0; i < 2; i++) {
            assertEquals("《" + titles[i] + "》", text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(links);
            // The span's click starts WebFiveActivity, and the test builds that activity from the
            // same intent to check its title, loaded URL and back view.
            Intent page = shadowOf(main).getNextStartedActivity();
            WebFiveActivity web = Robolectric.buildActivity(WebFiveActivity.class, page).setup().get();
            assertEquals(titles[i], text(web.titleView));
            assertEquals("http://protocol.example/protocol/info/" + ids[i],
                    shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            // backLayout closes the web page activity.
            web.backLayout.performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void registerWithTheSmsCodeLogsTheNewUserIn() {
        SpUtil.put(app, AppConstants.AGENCY_CODE, "8888");
        MainFiveActivity main = startApp();
        // 注册账号 on the login page opens RegFragment.
        clickText(loginTab(main).getView(), "注册账号");
        RegFragment reg = waitForTop(main, RegFragment.class);
        reg.phoneEdit.setText("13100000006");
        reg.getCodeText.performClick();
        waitFor(() -> api.smsCode("13100000006") != null);
        // A leading 1 makes the code wrong, so the first submit is refused by the api.
        reg.codeEdit.setText("1" + api.smsCode("13100000006"));
        reg.passwordEdit.setText("pw6");
        reg.confirmPasswordEdit.setText("pw6");
        reg.submitButton.performClick();
        waitForToast("验证码错误");
        reg.codeEdit.setText(api.smsCode("13100000006"));
        reg.submitButton.performClick();
        waitForToast("注册成功");
        ApiServer.User u = api.users.get("13100000006");
        assertEquals(u.token, SpUtil.get(app, AppConstants.TOKEN, ""));
        assertEquals("pw6", u.password);
        // The new user's inviter is the agency code stored before startApp.
        assertEquals("8888", u.inviter);
        // After registering, the app returns to HomeIndexFragment with slot 4, the user centre,
        // shown.
        assertTrue(top(main) instanceof HomeIndexFragment);
        assertTrue(main.findFragment(HomeIndexFragment.class).fragments[4].isVisible());
        // the user centre shows the inviting agent's code and keeps it for the next login
        waitFor(() -> find(content(main), "8888") != null);
        assertEquals("8888", SpUtil.get(app, AppConstants.AGENCY_CODE, ""));
    }

    @Test
    public void registerChecksEachFieldInTurn() {
        MainFiveActivity main = startApp();
        clickText(loginTab(main).getView(), "注册账号");
        RegFragment reg = waitForTop(main, RegFragment.class);
        reg.phoneEdit.setText("1310000000");
        reg.getCodeText.performClick();
        assertEquals("请输入正确手机号", toast());
        // Rows are phone, code, password, confirmation and the expected toast. Each row passes
        // every check before the one its toast names, so the checks run in this order.
        String[][] cases = {{"", "1", "a", "a", "请输入正确手机号"}, {"13100000008", "", "a", "a", "请输入验证码"},
                {"13100000008", "1", "", "", "请输入密码"}, {"13100000008", "1", "a", "b", "请确认密码一样"}};
        for (String[] c : cases) {
            reg.phoneEdit.setText(c[0]);
            reg.codeEdit.setText(c[1]);
            reg.passwordEdit.setText(c[2]);
            reg.confirmPasswordEdit.setText(c[3]);
            reg.submitButton.performClick();
            assertEquals(c[4], toast());
        }
        // a taken number is refused by the stand-in
        api.addUser("13100000018", "pw");
        reg.phoneEdit.setText("13100000018");
        reg.getCodeText.performClick();
        waitForToast("该手机号已注册");
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        api.addUser("13100000007", "old7");
        SpUtil.put(app, AppConstants.AGENCY_CODE, "8888");
        MainFiveActivity main = startApp();
        LoginFragment login = loginTab(main);
        clickText(login.getView(), "找回密码");
        FindPwdFragment f = waitForTop(main, FindPwdFragment.class);
        f.phoneInput.setText("13100000007");
        f.sendCodeText.performClick();
        waitFor(() -> api.smsCode("13100000007") != null && !f.sendCodeText.isClickable());
        f.codeInput.setText(api.smsCode("13100000007"));
        f.passwordInput.setText("new7");
        f.submitButton.performClick();
        // The reset pops back to HomeIndexFragment, where the same login fragment now accepts only
        // the new password.
        waitFor(() -> top(main) instanceof HomeIndexFragment);
        login(login, "13100000007", "old7");
        waitForToast("密码错误");
        login(login, "13100000007", "new7");
        waitForToast("登录成功");
    }

    @Test
    public void findPasswordChecksEachFieldInTurn() {
        MainFiveActivity main = startApp();
        clickText(loginTab(main).getView(), "找回密码");
        FindPwdFragment f = waitForTop(main, FindPwdFragment.class);
        f.phoneInput.setText("1310000000");
        f.sendCodeText.performClick();
        assertEquals("请输入正确手机号", toast());
        // Rows are phone, code, password and the expected toast.
        String[][] cases = {{"1310000000", "1", "a", "请输入正确手机号"}, {"13100000007", "", "a", "请输入验证码"},
                {"13100000007", "1", "", "请输入密码"}};
        for (String[] c : cases) {
            f.phoneInput.setText(c[0]);
            f.codeInput.setText(c[1]);
            f.passwordInput.setText(c[2]);
            f.submitButton.performClick();
            assertEquals(c[3], toast());
        }
        // a wrong code is refused by the stand-in
        api.addUser("13100000017", "pw");
        f.phoneInput.setText("13100000017");
        f.codeInput.setText("1");
        f.passwordInput.setText("a");
        f.submitButton.performClick();
        waitForToast("验证码错误");
    }

    @Test
    public void activationCodesAreAlwaysRefused() {
        api.addUser("13100000008", "pw");
        SpUtil.put(app, AppConstants.AGENCY_CODE, "8888");
        MainFiveActivity main = startApp();
        main.start(OpenMemberFragment.newInstance());
        // OpenMemberFragment is started directly, and its 使用激活码 entry opens
        // ActivationCodeFragment.
        clickText(waitForTop(main, OpenMemberFragment.class).getView(), "使用激活码");
        ActivationCodeFragment f = waitForTop(main, ActivationCodeFragment.class);
        f.submitButton.performClick();
        // An empty code is refused before the login check; a filled code without a token opens the
        // login page.
        assertEquals("请输入激活码", toast());
        f.codeInput.setText("VIP-2024");
        f.submitButton.performClick();
        assertEquals("请先登录", toast());
        // login opened on its own: its back arrow and a login both return here
        waitForTop(main, LoginFragment.class).backImage.performClick();
        idle();
        // The back arrow returns to the same ActivationCodeFragment instance.
        assertTrue(top(main) == f);
        f.submitButton.performClick();
        // A second submit without a token opens a fresh login page, and logging in there also
        // lands back on f.
        login(waitForTop(main, LoginFragment.class), "13100000008", "pw");
        waitForToast("登录成功");
        waitFor(() -> top(main) == f);
        f.submitButton.performClick();
        // The api refuses the code, the screen stays where it is, and KEY_VIP stays 0.
        waitForToast("激活码无效");
        assertTrue(top(main) instanceof ActivationCodeFragment);
        assertEquals(0, SpUtil.get(app, AppConstants.KEY_VIP, 0));
        // back without a result: the plans show no success dialog
        f.pop();
        idle();
        assertTrue(top(main) instanceof OpenMemberFragment);
        assertTrue(dialog() == null || !dialog().isShowing());
    }

    @Test
    public void feedbackIsStoredForTheUser() {
        ApiServer.User u = signIn("13100000009");
        MainFiveActivity main = startApp();
        main.start(SuggestionFragment.newInstance());
        SuggestionFragment f = waitForTop(main, SuggestionFragment.class);
        f.submitButton.performClick();
        assertEquals("请输入反馈内容", toast());
        // The empty check runs before any request.
        f.contentInput.setText("希望多一些话术");
        f.submitButton.performClick();
        waitForToast("意见反馈成功");
        // The api keeps the submitted text as the user's only feedback record.
        assertEquals(Arrays.asList((Object) "希望多一些话术"), u.records("feedback"));
    }

    @Test
    public void repliesThatDoNotParseLeaveTheAccountScreensAsTheyWere() throws Exception {
        api.addUser("13100000060", "pw");
        MainFiveActivity main = startApp();
        LoginFragment login = loginTab(main);
        login.loginButton.performClick();
        // An empty reply to the invite-code check counts as a wrong code, so the dialog stays open
        // and nothing is stored.
        answerNext("agency/validateCode", "");
        input(dialog().getWindow().getDecorView()).setText("8888");
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("邀请码错误，请重新输入");
        assertTrue(dialog().isShowing());
        assertEquals("", SpUtil.get(app, AppConstants.AGENCY_CODE, ""));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "8888".equals(SpUtil.get(app, AppConstants.AGENCY_CODE, "")));

        answerNext("user/mobile/login", "");
        login(login, "13100000060", "pw");
        // Once that reply has been answered, the login form is still shown and no token is stored.
        answered();
        assertTrue(login.isVisible());
        assertEquals("", SpUtil.get(app, AppConstants.TOKEN, ""));

        clickText(login.getView(), "找回密码");
        FindPwdFragment f = waitForTop(main, FindPwdFragment.class);
        f.phoneInput.setText("13100000060");
        f.codeInput.setText("1");
        f.passwordInput.setText("new");
        answerNext("user/mobile/findPwd", "");
        f.submitButton.performClick();
        answered();
        // An empty reset reply leaves FindPwdFragment on top.
        assertTrue(top(main) == f);
        back(main);

        // Back from FindPwdFragment returns to the same login fragment, where a normal reply logs
        // in.
        login(login, "13100000060", "pw");
        waitForToast("登录成功");
        main.start(OpenMemberFragment.newInstance());
        clickText(waitForTop(main, OpenMemberFragment.class).getView(), "使用激活码");
        ActivationCodeFragment code = waitForTop(main, ActivationCodeFragment.class);
        code.codeInput.setText("VIP-2024");
        answerNext("activationCode", "");
        code.submitButton.performClick();
        answered();
        // An empty activation reply keeps the same ActivationCodeFragment on top.
        assertTrue(top(main) == code);
    }

    @Test
    public void dashboardShowsTheAgentsFiguresAndEachButtonOpensItsScreen() throws Exception {
        // B10 has one direct invitee, the sub-agent; the user invited by B11 is not in B10's team
        // count.
        agent("13100000010", "B10");
        ApiServer.User sub = api.addUser("13100000011", "pw");
        sub.inviter = "B10";
        sub.agency = 1;
        sub.agencyCode = "B11";
        api.addUser("13100000012", "pw").inviter = "B11";
        MainFiveActivity main = startApp();
        AgencyIndexFragment d = dashboard(main);
        assertEquals("团队人数：1人", text(d.teamCountText));
        // These figures come from the incomes that agent copies.
        assertEquals(Arrays.asList("1", "2", "11", "49.80", "406.80", "406.80"), Arrays.asList(text(d.dayMemberText),
                text(d.dayBuyText), text(d.totalBuyText), text(d.dayMoneyText), text(d.totalMonthMoneyText), text(d.cashMoneyText)));
        clickText(d.getView(), "复制邀请码");
        assertEquals("邀请码复制成功", toast());
        // Copying puts the agent's own code on the clipboard.
        assertEquals("B10", clip());
        Object[][] buttons = {{"申请提现", AgencyCashApplyFragment.class}, {"提现记录", AgenyCashRecordFragment.class},
                {"收益明细", AgenyIncomeListFragment.class}, {"我的团队", AgencyTeamIndexFragment.class}};
        for (Object[] b : buttons) {
            clickText(d.getView(), (String) b[0]);
            waitFor(() -> ((Class<?>) b[1]).isInstance(top(main)));
            answered();
            // The team screen is left open, since its figures are checked next.
            if (b[1] != AgencyTeamIndexFragment.class) {
                back(main);
            }
        }
        // the team-wide figures count the sub-agent's member too
        AgencyTeamIndexFragment t = top(main);
        waitFor(() -> t.agencyData != null);
        // Two members: the sub-agent plus its own invitee.
        assertEquals("2", text(t.totalMemberText));
        assertEquals("406.80", text(t.cashMoneyText));
        Object[][] teamButtons = {{"申请提现", AgencyCashApplyFragment.class}, {"团队成员", AgenyTeamListFragment.class},
                {"收益明细", AgenyIncomeListFragment.class}};
        for (Object[] b : teamButtons) {
            clickText(t.getView(), (String) b[0]);
            waitFor(() -> ((Class<?>) b[1]).isInstance(top(main)));
            answered();
            back(main);
        }
        clickText(t.getView(), "复制邀请码");
        assertEquals("邀请码复制成功", toast());
        back(main);
        clickText(d.getView(), "收款信息");
        // 收款信息 opens a separate activity, so the check is on the next started intent.
        assertEquals(AddIncomeInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWithdrawalUpToTheBalanceIsStoredAndListed() {
        ApiServer.User a = agent("13100000020", "B20");
        MainFiveActivity main = startApp();
        clickText(dashboard(main).getView(), "申请提现");
        AgencyCashApplyFragment f = waitForTop(main, AgencyCashApplyFragment.class);
        assertEquals("可提现金额：406.80元", text(f.balanceText));
        f.submitButton.performClick();
        assertEquals("请填写提现金额", toast());
        // 406.81 is one cent over the shown balance and is refused before any request.
        f.amountInput.setText("406.81");
        f.submitButton.performClick();
        assertEquals("提现的金额不能大于可提现金额", toast());
        // 400 is within the 406.80 balance.
        f.amountInput.setText("400");
        f.submitButton.performClick();
        waitForToast("提现申请已提交");
        // the screen still shows the old balance; the stand-in refuses a second 400
        f.submitButton.performClick();
        waitForToast("提现金额不能大于可提现金额");
        // Only the first 400 became a withdrawal record.
        assertEquals(1, a.records("withdrawals").size());
        clickText(f.getView(), "提现记录");
        AgenyCashRecordFragment records = waitForTop(main, AgenyCashRecordFragment.class);
        waitFor(() -> records.records.size() == 1);
        showAll(records.recyclerView);
        // The record's row shows its status text and the amount with two decimals.
        assertTrue(texts(records.recyclerView).containsAll(Arrays.asList("审核中", "￥400.00")));
    }

    @Test
    public void theListsPageRefreshAskAgainForAPageThatFailedAndATeamRowOpensThatAgentsTeam() throws Exception {
        ApiServer.User a = agent("13100000030", "B30");
        // Eleven invitees of B30, one more than a page of ten, so the team list has a second page.
        for (int i = 0; i < 11; i++) {
            api.addUser("131000003" + (10 + i), "pw").inviter = "B30";
        }
        ApiServer.User sub = api.users.get("13100000310");
        // The first invitee becomes sub-agent B31 with one invitee of its own, for the team-row
        // click at the end.
        sub.agency = 1;
        sub.agencyCode = "B31";
        api.addUser("13100000330", "pw").inviter = "B31";
        MainFiveActivity main = startApp();
        AgencyIndexFragment d = dashboard(main);

        clickText(d.getView(), "收益明细");
        AgenyIncomeListFragment income = waitForTop(main, AgenyIncomeListFragment.class);
        waitFor(() -> income.records.size() == 10);
        showAll(income.recyclerView);
        // Binding the last of the first ten rows asks for page 2, which brings the count to 12.
        waitFor(() -> income.records.size() == 12);
        assertTrue(texts(income.recyclerView.getChildAt(0)).containsAll(Arrays.asList("小李", "分润比例：30%", "￥29.40")));
        pullToRefresh(income.refreshLayout);
        // A pull to refresh leaves only the first page.
        waitFor(() -> income.records.size() == 10 && !income.refreshLayout.isRefreshing());
        pageFailsThenArrives(income.recyclerView, "agency/income/list", "", () -> income.records.size());
        back(main);

        // eleven withdrawals of 1 page in the records list
        clickText(d.getView(), "申请提现");
        AgencyCashApplyFragment apply = waitForTop(main, AgencyCashApplyFragment.class);
        apply.amountInput.setText("1");
        for (int i = 1; i <= 11; i++) {
            final int n = i;
            // Each submit waits for its record, so the eleven are stored one at a time.
            apply.submitButton.performClick();
            waitFor(() -> a.records("withdrawals").size() == n);
        }
        clickText(apply.getView(), "提现记录");
        AgenyCashRecordFragment records = waitForTop(main, AgenyCashRecordFragment.class);
        // The first page holds ten rows, and the eleventh arrives once the list is laid out in
        // full.
        waitFor(() -> records.records.size() == 10);
        showAll(records.recyclerView);
        waitFor(() -> records.records.size() == 11);
        pullToRefresh(records.refreshLayout);
        waitFor(() -> records.records.size() == 10 && !records.refreshLayout.isRefreshing());
        // a refresh and a next page that fail, and a next page that does not parse
        answerNext("agency/cashApply/list", ApiServer.refuse(500, "服务器繁忙"));
        pullToRefresh(records.refreshLayout);
        waitFor(() -> !records.refreshLayout.isRefreshing());
        // The failed refresh shows the api's message.
        assertEquals("服务器繁忙", toast());
        // Before each of the two next-page cases, a refresh brings the list back to the first ten
        // rows.
        Object[] answers = {"", ApiServer.refuse(500, "服务器繁忙")};
        for (Object answer : answers) {
            pullToRefresh(records.refreshLayout);
            waitFor(() -> records.records.size() == 10 && !records.refreshLayout.isRefreshing());
            pageFailsThenArrives(records.recyclerView, "agency/cashApply/list", answer, () -> records.records.size());
        }
        back(main);
        back(main);

        clickText(d.getView(), "我的团队");
        clickText(waitForTop(main, AgencyTeamIndexFragment.class).getView(), "团队成员");
        AgenyTeamListFragment team = waitForTop(main, AgenyTeamListFragment.class);
        waitFor(() -> team.records.size() == 10);
        pageFailsThenArrives(team.recyclerView, "agency/team/list", "", () -> team.records.size());
        pullToRefresh(team.refreshLayout);
        waitFor(() -> team.records.size() == 10 && !team.refreshLayout.isRefreshing());
        showAll(team.recyclerView);
        // Row 0 is the sub-agent, whose team holds one user.
        assertTrue(texts(team.recyclerView.getChildAt(0)).containsAll(Arrays.asList(sub.name, "1人", "0人", "￥0.00")));
        // Tapping the row opens a new AgenyTeamListFragment for that agent's own team.
        team.recyclerView.getChildAt(0).performClick();
        idle();
        AgenyTeamListFragment subTeam = waitForTop(main, AgenyTeamListFragment.class);
        assertTrue(subTeam != team && texts(subTeam.getView()).contains(sub.name));
        waitFor(() -> subTeam.records.size() == 1);
        // The only member is B31's invitee, 13100000330.
        assertEquals("用户0330", subTeam.records.get(0).name);
    }

    @Test
    public void incomeInfoIsSavedForTheAgent() {
        ApiServer.User a = agent("13100000040", "B40");
        MainFiveActivity main = startApp();
        clickText(dashboard(main).getView(), "收款信息");
        Intent next = shadowOf(main).getNextStartedActivity();
        // The activity is built from the started intent, as the app would start it.
        AddIncomeInfoActivity info = Robolectric.buildActivity(AddIncomeInfoActivity.class, next).setup().get();
        clickText(content(info), "保存");
        // An empty account is refused before any request.
        assertEquals("请输入收款账号", toast());
        info.accountInput.setText("支付宝 131****0040");
        clickText(content(info), "保存");
        waitForToast("收款信息已保存");
        // Saving finishes the activity and stores the account as the agent's only income-info
        // record.
        assertTrue(info.isFinishing());
        assertEquals(Arrays.asList((Object) "支付宝 131****0040"), a.records("incomeInfo"));
    }
}

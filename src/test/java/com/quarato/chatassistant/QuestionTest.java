/*
 * Drives the question, love-secret, poem, article and collection screens through Robolectric and
 * checks both what the screens show and what the ApiServer recorded for the signed-in user. Every
 * test begins with start, which signs in with its own phone number, launches the main activity and
 * waits for the home feed. The private helpers then walk the UI by its text: they scroll
 * RecyclerViews until a row appears, pick items in dialogs, pull to refresh and read like counts
 * or icon ids. Tests about unparsable replies queue an empty reply with answerNext before the tap
 * that sends the request, then wait with answered.
 */
package com.quarato.chatassistant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarato.chatassistant.fragment.ActivationCodeFragment;
import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.quarato.chatassistant.fragment.IndexFiveFragment;
import com.quarato.chatassistant.fragment.LoveMijiFragment;
import com.quarato.chatassistant.fragment.MyCollectionFragment;
import com.quarato.chatassistant.fragment.MyQuestionFragment;
import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.PoetryFragment;
import com.quarato.chatassistant.fragment.QuestionClassifyListFragment;
import com.quarato.chatassistant.fragment.QuestionListFragment;
import com.quarato.chatassistant.fragment.QuestionSearchListFragment;
import com.quarato.chatassistant.fragment.WebViewFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: questions, love secrets, poems, article pages and collections. */
public class QuestionTest extends AppTest {

    /**
     * The server-side account of the user that start signed in; tests read its records and marks
     * to see what the app sent, so start must run before it is used.
     */
    private ApiServer.User user;

    /**
     * Each test passes a different phone number so that it gets its own account. Waiting for the
     * 你问我答 entry ensures the home content has loaded before the test taps anything.
     */
    private MainFiveActivity start(String phone) {
        user = signIn(phone);
        MainFiveActivity main = startApp();
        waitFor(() -> find(content(main), "你问我答") != null);
        return main;
    }

    /** Scrolls the list until a row shows the text, and returns that row. */
    private static View row(RecyclerView rv, String text) {
        // The position is kept in an array so that the lambda can advance it. Each poll scrolls
        // one row further and wraps with the modulo, so a 12-row list is visited at 0 to 11 and
        // then at 0 again until the text turns up.
        int[] i = {0};
        waitFor(() -> {
            // Scrolling is skipped while the adapter is missing or empty, because a modulo by a
            // zero item count would throw.
            if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                rv.scrollToPosition(i[0]++ % rv.getAdapter().getItemCount());
            }
            idle();
            return find(rv, text) != null;
        });
        // The loop climbs from the matching text view to the RecyclerView's direct child, so
        // callers get the whole row: they can click it or look up tv_like inside it.
        View v = find(rv, text);
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Tests call this to reach the last loaded row and then wait for the next page's rows to
        // arrive. With an empty adapter the position would be -1.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
    }

    /** A pull on the list, scrolled to its top. */
    private static void refresh(RecyclerView rv) throws Exception {
        // The list is scrolled to its top first because a pull refreshes from there. The cast
        // requires the RecyclerView to sit directly inside a SwipeRefreshLayout. The method
        // returns only once the indicator stops, so callers can assert on the reloaded first page
        // at once.
        rv.scrollToPosition(0);
        idle();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) rv.getParent();
        pullToRefresh(layout);
        waitFor(() -> !layout.isRefreshing());
    }

    /**
     * Clicks the item at the given index in the list of the AlertDialog being shown, passing the
     * index as the id too. It then idles so that the choice's callbacks finish before the caller
     * reads the screen.
     */
    private static void pick(int position) {
        ((AlertDialog) dialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    /**
     * Reads the count shown in the row's tv_like text; parseInt throws if that text is not a plain
     * integer.
     */
    private static int likes(View row) {
        return Integer.parseInt(((TextView) row.findViewById(R.id.tv_like)).getText().toString());
    }

    private static RecyclerView home(MainFiveActivity main) {
        // The home feed list lives in an IndexFiveFragment nested under HomeIndexFragment; both
        // must already be attached.
        return main.findFragment(HomeIndexFragment.class).findChildFragment(IndexFiveFragment.class).recyclerView;
    }

    /**
     * Search is reached the way a user reaches it: the 你问我答 row on the home feed opens
     * MyQuestionFragment, whose input and 搜索 button open the result list. Callers must be on the
     * home screen, which is why tests press back twice before searching again.
     */
    private static QuestionSearchListFragment search(MainFiveActivity main, String keyword) {
        clickText(row(home(main), "你问我答"), "你问我答");
        MyQuestionFragment ask = waitForTop(main, MyQuestionFragment.class);
        ask.searchInput.setText(keyword);
        clickText(ask.getView(), "搜索");
        return waitForTop(main, QuestionSearchListFragment.class);
    }

    /** The first category tab of a home 情感指南 stage. */
    private static QuestionClassifyListFragment stage(MainFiveActivity main, String title) {
        // Clicks the stage row and waits until the stage screen has built its tab fragments. The
        // cast assumes that every tab is a QuestionClassifyListFragment.
        row(home(main), title).performClick();
        QuestionListFragment stage = waitForTop(main, QuestionListFragment.class);
        waitFor(() -> stage.fragments.size() > 0);
        return (QuestionClassifyListFragment) stage.fragments.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = view(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps the home banner, whose first picture is article 101. */
    private static WebViewFragment article(MainFiveActivity main) {
        // Waits for the banner to be laid out. The nested getChildAt(0) calls assume that its
        // first child is a container whose first child is the clickable picture. The URL check
        // ties the page that opens to the article path under the API base URL.
        waitFor(() -> view(content(main), Banner.class) != null);
        ((ViewGroup) view(content(main), Banner.class).getChildAt(0)).getChildAt(0).performClick();
        WebViewFragment page = waitForTop(main, WebViewFragment.class);
        assertEquals(api.baseUrl() + "page/article/101", shadowOf(page.webView).getLastLoadedUrl());
        return page;
    }

    static String page(String url) throws Exception {
        // Reads the whole response body as UTF-8: the \A delimiter matches only at the start of
        // input, so next returns everything as one token. An empty body makes next throw
        // NoSuchElementException.
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static int icon(WebViewFragment page) {
        // Gives the resource id the favorite icon's drawable was created from, so tests can tell
        // icon_share_collect (not collected) from icon_share_collect_action (collected).
        return shadowOf(page.favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void askAQuestionWithStageAndTypeThenSeeItInMyQuestionsOnReopening() {
        // The question screen opens with the first stage and its first type preselected, and with
        // an empty list of the user's own questions.
        MainFiveActivity main = start("13300000001");
        clickText(content(main), "你问我答");
        MyQuestionFragment ask = waitForTop(main, MyQuestionFragment.class);
        waitFor(() -> "聊天搭讪".equals(ask.endTimeText.getText().toString()));
        assertEquals("单身期", ask.startTimeText.getText().toString());
        assertEquals(0, ask.recyclerView.getAdapter().getItemCount());

        // With no question text, tapping 提问 only toasts, and the later check that exactly one
        // question was stored confirms nothing was sent here.
        clickText(ask.getView(), "提问");
        assertEquals("您还没填写问题", toast());

        // Picking index 1 in the stage dialog changes the stage and reloads its types, so the type
        // text first becomes that stage's first type, 表白. The second pick, also index 1, then
        // selects 约会.
        ask.startTimeLayout.performClick();
        pick(1);
        assertEquals("追求期", ask.startTimeText.getText().toString());
        waitFor(() -> "表白".equals(ask.endTimeText.getText().toString()));
        ask.endTimeLayout.performClick();
        pick(1);
        assertEquals("约会", ask.endTimeText.getText().toString());
        ask.questionInput.setText("第一次约会穿什么？");
        clickText(ask.getView(), "提问");
        waitFor(() -> "提问成功，请耐心等待导师回复".equals(toast()));
        // The stored record holds the question text together with time "2" and type "22": the
        // values the app sent for the two picks made above.
        assertEquals(1, user.records("questions").size());
        Map<?, ?> stored = (Map<?, ?>) user.records("questions").get(0);
        assertEquals(Arrays.asList("第一次约会穿什么？", "2", "22"), Arrays.asList(stored.get("question"), stored.get("time"), stored.get("type")));

        // After popping, the question screen is opened again; it loads the user's own questions on
        // entry, so the new one appears in its list. Its activation-code link opens
        // ActivationCodeFragment.
        ask.pop();
        idle();
        clickText(content(main), "你问我答");
        MyQuestionFragment again = waitForTop(main, MyQuestionFragment.class);
        waitFor(() -> find(again.recyclerView, "第一次约会穿什么？") != null);
        clickText(again.getView(), "使用激活码开通会员");
        waitForTop(main, ActivationCodeFragment.class);
    }

    @Test
    public void searchShowsMatchingQuestionsPagedWithRefreshAndTheEmptyViewWhenNothingMatches() throws Exception {
        MainFiveActivity main = start("13300000003");
        QuestionSearchListFragment search = search(main, "聊天");
        // The first page holds 10 matches. Scrolling to the end loads 2 more, for 12, and a
        // refresh goes back to the first 10 with the same first row.
        waitFor(() -> search.items.size() == 10);
        assertNotNull(row(search.recyclerView, "和她聊天总是冷场怎么办？"));
        scrollToEnd(search.recyclerView);
        waitFor(() -> search.items.size() == 12);
        assertNotNull(row(search.recyclerView, "聊天怎么从朋友变恋人？"));
        refresh(search.recyclerView);
        assertEquals(10, search.items.size());
        assertEquals("和她聊天总是冷场怎么办？", search.items.get(0).question);

        // One back pops the result list and one pops the question screen, leaving home so that
        // search can be entered again.
        main.onBackPressed();
        main.onBackPressed();
        idle();
        QuestionSearchListFragment none = search(main, "没有这样的问题");
        // A keyword with no matches leaves the list showing 暂无数据 instead of rows.
        waitFor(() -> find(none.recyclerView, "暂无数据") != null);
    }

    @Test
    public void aStageRowOpensATabPerCategoryEachPagedWithRefresh() throws Exception {
        MainFiveActivity main = start("13300000004");
        // The 单身期 stage has one tab per category, two here. Its first tab pages from 10 to 12 rows
        // and refreshes back to 10.
        QuestionClassifyListFragment chat = stage(main, "单身期");
        QuestionListFragment stage = waitForTop(main, QuestionListFragment.class);
        assertEquals(2, stage.tabLayout.getTabCount());
        assertEquals("聊天搭讪", stage.tabLayout.getTabAt(0).getText());
        assertEquals("暗恋", stage.tabLayout.getTabAt(1).getText());
        waitFor(() -> chat.questionList.size() == 10);
        scrollToEnd(chat.recyclerView);
        waitFor(() -> chat.questionList.size() == 12);
        assertNotNull(row(chat.recyclerView, "聊天怎么从朋友变恋人？"));
        refresh(chat.recyclerView);
        assertEquals(10, chat.questionList.size());

        // Selecting the second tab makes its fragment load its own category, which holds a single
        // question.
        stage.tabLayout.getTabAt(1).select();
        QuestionClassifyListFragment crush = (QuestionClassifyListFragment) stage.fragments.get(1);
        waitFor(() -> crush.questionList.size() == 1);
        assertNotNull(row(crush.recyclerView, "暗恋同事要不要表白？"));
    }

    @Test
    public void aQuestionIsLikedOnceInEitherList() {
        MainFiveActivity main = start("13300000005");
        QuestionClassifyListFragment chat = stage(main, "单身期");
        // The first tap raises the count by one and records the like:q:501 mark for this user.
        int before = likes(row(chat.recyclerView, "和她聊天总是冷场怎么办？"));
        row(chat.recyclerView, "和她聊天总是冷场怎么办？").findViewById(R.id.tv_like).performClick();
        waitFor(() -> likes(row(chat.recyclerView, "和她聊天总是冷场怎么办？")) == before + 1);
        assertTrue(user.marks.contains("like:q:501"));

        // A second tap on the same question is refused with a toast, and the count stays one above
        // where it started.
        row(chat.recyclerView, "和她聊天总是冷场怎么办？").findViewById(R.id.tv_like).performClick();
        waitFor(() -> "您已经赞过了".equals(toast()));
        assertEquals(before + 1, likes(row(chat.recyclerView, "和她聊天总是冷场怎么办？")));

        main.onBackPressed();
        idle();
        // The search result list sends the same like, which is recorded as a mark for that
        // question's id.
        QuestionSearchListFragment search = search(main, "晚上聊天");
        int other = likes(row(search.recyclerView, "晚上聊天聊什么？"));
        row(search.recyclerView, "晚上聊天聊什么？").findViewById(R.id.tv_like).performClick();
        waitFor(() -> likes(row(search.recyclerView, "晚上聊天聊什么？")) == other + 1);
        assertTrue(user.marks.contains("like:q:511"));
    }

    @Test
    public void aQuestionRowOpensItsPageAndAMembersOnlyOneStaysLocked() throws Exception {
        MainFiveActivity main = start("13300000006");
        QuestionClassifyListFragment chat = stage(main, "单身期");
        // Clicking a row opens a WebViewFragment titled 问题详情 on the question's page URL. Fetching
        // that URL directly shows the answer text stored on the server.
        row(chat.recyclerView, "第一次聊天说什么好？").performClick();
        WebViewFragment page = waitForTop(main, WebViewFragment.class);
        assertNotNull(find(page.getView(), "问题详情"));
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals(api.baseUrl() + "page/question/503", url);
        assertTrue(page(url).contains("从她的朋友圈找共同点。"));

        // The page's pending request is answered before two backs leave the page and the stage
        // screen for home.
        answered();
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();
        QuestionSearchListFragment search = search(main, "婚姻");
        // This member-only question does not open for a non-member: a toast asks for membership
        // and the plans screen comes up instead.
        row(search.recyclerView, "婚姻出现危机怎么办？").performClick();
        assertEquals("开通会员即可观看", toast());
        waitForTop(main, OpenMemberFragment.class);
    }

    @Test
    public void loveSecretsArePagedWithRefresh() throws Exception {
        MainFiveActivity main = start("13300000007");
        // Love secrets page the same way as questions, from 10 rows to 12. A refresh brings back
        // the first page, whose first title is unchanged.
        clickText(content(main), "恋爱秘籍");
        LoveMijiFragment secrets = waitForTop(main, LoveMijiFragment.class);
        waitFor(() -> secrets.items.size() == 10);
        assertNotNull(row(secrets.recyclerView, "约会穿搭指南"));
        scrollToEnd(secrets.recyclerView);
        waitFor(() -> secrets.items.size() == 12);
        assertNotNull(row(secrets.recyclerView, "走出失恋的七天"));
        refresh(secrets.recyclerView);
        assertEquals("约会穿搭指南", secrets.items.get(0).title);
    }

    @Test
    public void aPageOfSearchResultsOrSecretsThatDoesNotParseIsAskedForAgain() throws Exception {
        MainFiveActivity main = start("13300000014");
        QuestionSearchListFragment search = search(main, "聊天");
        waitFor(() -> search.items.size() == 10);
        // An empty reply to the next-page request of each list counts as a failure. The supplier
        // reports the number of rows held, so the helper can see the page requested again and
        // arriving.
        pageFailsThenArrives(search.recyclerView, "youaskianswer/search", "", () -> search.items.size());
        main.onBackPressed();
        main.onBackPressed();
        idle();

        clickText(content(main), "恋爱秘籍");
        LoveMijiFragment secrets = waitForTop(main, LoveMijiFragment.class);
        waitFor(() -> secrets.items.size() == 10);
        pageFailsThenArrives(secrets.recyclerView, "cheats", "", () -> secrets.items.size());
    }

    @Test
    public void repliesThatDoNotParseLeaveTheQuestionAndArticleScreensAsTheyWere() throws Exception {
        MainFiveActivity main = start("13300000015");
        // Each answerNext names the endpoint whose next reply is empty, and is called before the
        // tap that sends that request. An empty collect/add reply leaves the icon uncollected, and
        // a second tap then collects normally.
        WebViewFragment page = article(main);
        waitFor(() -> find(page.getView(), "小美：说得很实用") != null);
        answerNext("user/collect/add", "");
        page.favoriteIcon.performClick();
        answered();
        assertEquals(R.drawable.icon_share_collect, icon(page));
        page.favoriteIcon.performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        // An empty cancel reply leaves the article collected: the icon stays
        // icon_share_collect_action and collectState stays 1.
        answerNext("user/collect/cancel", "");
        page.favoriteIcon.performClick();
        answered();
        assertEquals(R.drawable.icon_share_collect_action, icon(page));
        assertEquals(1, page.collectState);
        main.onBackPressed();
        idle();

        // With empty replies for both loads, the question screen shows no questions and offers no
        // stage options.
        answerNext("youaskianswer/my/question", "");
        answerNext("youaskianswer/time", "");
        clickText(content(main), "你问我答");
        MyQuestionFragment ask = waitForTop(main, MyQuestionFragment.class);
        answered();
        assertEquals(0, ask.recyclerView.getAdapter().getItemCount());
        assertEquals(0, ask.startTimeOptions.size());
        main.onBackPressed();
        idle();

        QuestionSearchListFragment search = search(main, "晚上聊天");
        int likes = likes(row(search.recyclerView, "晚上聊天聊什么？"));
        // An empty like reply leaves the shown count as it was.
        answerNext("youaskianswer/like", "");
        row(search.recyclerView, "晚上聊天聊什么？").findViewById(R.id.tv_like).performClick();
        answered();
        assertEquals(likes, likes(row(search.recyclerView, "晚上聊天聊什么？")));
        main.onBackPressed();
        main.onBackPressed();
        idle();

        QuestionClassifyListFragment chat = stage(main, "单身期");
        // Even with an empty detail reply, the question still opens its 问题详情 page.
        answerNext("youaskianswer/detail", "");
        row(chat.recyclerView, "第一次聊天说什么好？").performClick();
        WebViewFragment question = waitForTop(main, WebViewFragment.class);
        answered();
        assertNotNull(find(question.getView(), "问题详情"));
    }


    @Test
    public void aSecretRowShowsItsWechatIdAndCopiesIt() {
        MainFiveActivity main = start("13300000008");
        clickText(content(main), "恋爱秘籍");
        LoveMijiFragment secrets = waitForTop(main, LoveMijiFragment.class);
        // Tapping a secret row opens a sheet showing its WeChat id. The copy button puts only the
        // id on the clipboard, toasts and closes the sheet.
        row(secrets.recyclerView, "十句暖心情话").performClick();
        Dialog sheet = dialog();
        assertNotNull(find(sheet.getWindow().getDecorView(), "领取微信：lianai602"));
        clickText(sheet.getWindow().getDecorView(), "复制微信号");
        assertEquals("lianai602", clip());
        assertEquals("复制成功", toast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void poemsAreListedAndATapCopiesOne() {
        MainFiveActivity main = start("13300000009");
        // The poem list is started directly on the activity. A row's 复制 button copies that poem's
        // text.
        main.start(PoetryFragment.newInstance());
        PoetryFragment poems = waitForTop(main, PoetryFragment.class);
        View poem = row(poems.recyclerView, "愿得一心人，白头不相离。");
        clickText(poem, "复制");
        assertEquals("愿得一心人，白头不相离。", clip());
        assertEquals("复制成功", toast());
    }

    @Test
    public void theHomeBannerOpensTheArticleWithItsCollectStateAndComments() throws Exception {
        MainFiveActivity main = start("13300000010");
        // The banner article opens titled 文章详情 with its comments loaded and the uncollected icon.
        // Its page on the server carries the article title, and opening it records 101 as the
        // user's first watched entry.
        WebViewFragment page = article(main);
        assertNotNull(find(page.getView(), "文章详情"));
        waitFor(() -> find(page.getView(), "小美：说得很实用") != null);
        assertEquals(R.drawable.icon_share_collect, icon(page));
        assertTrue(page(api.baseUrl() + "page/article/101").contains("第一次约会聊什么"));
        assertEquals("101", user.records("watched").get(0));
    }

    @Test
    public void collectingAnArticleShowsItInMyCollectionUntilUncollected() {
        MainFiveActivity main = start("13300000011");
        WebViewFragment page = article(main);
        waitFor(() -> find(page.getView(), "小美：说得很实用") != null);
        // Collecting makes the article appear in MyCollectionFragment type 1. After going back to
        // the same page and uncollecting, a fresh collection screen shows 暂无数据.
        page.favoriteIcon.performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.icon_share_collect_action, icon(page));
        main.start(MyCollectionFragment.newInstance(1));
        MyCollectionFragment mine = waitForTop(main, MyCollectionFragment.class);
        assertNotNull(row(mine.recyclerView, "第一次约会聊什么"));

        main.onBackPressed();
        idle();
        page.favoriteIcon.performClick();
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertEquals(R.drawable.icon_share_collect, icon(page));
        main.start(MyCollectionFragment.newInstance(1));
        MyCollectionFragment none = waitForTop(main, MyCollectionFragment.class);
        waitFor(() -> find(none.recyclerView, "暂无数据") != null);
    }

    @Test
    public void theShareSheetHandsThePageToTheShareStandInAndShowsItsQrCode() throws Exception {
        MainFiveActivity main = start("13300000012");
        WebViewFragment page = article(main);
        clickText(page.getView(), "分享");
        Dialog sheet = dialog();
        // The share sheet's QR bitmap is decoded with ZXing. The PURE_BARCODE hint applies because
        // the image holds only the code, and the decoded text must equal the page URL.
        Bitmap qr = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(page.url, new QRCodeReader().decode(image,
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        // The 微信好友 target toasts that WeChat sharing is unavailable and closes the sheet.
        clickText(sheet.getWindow().getDecorView(), "微信好友");
        assertEquals("微信分享不可用", toast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void myCollectionAndWatchHistoryArePagedAndOpenTheArticle() throws Exception {
        MainFiveActivity main = start("13300000013");
        // Eleven ids are added straight to the user's collect records, so the collection loads 10
        // on its first page and 1 more after scrolling.
        user.records("collects").addAll(Arrays.asList("101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111"));
        main.start(MyCollectionFragment.newInstance(1));
        MyCollectionFragment mine = waitForTop(main, MyCollectionFragment.class);
        assertNotNull(find(mine.getView(), "我的收藏"));
        waitFor(() -> mine.items.size() == 10);
        scrollToEnd(mine.recyclerView);
        waitFor(() -> mine.items.size() == 11);
        refresh(mine.recyclerView);
        assertEquals("第一次约会聊什么", mine.items.get(0).title);
        // The 冷场了怎么办 row opens article 103. Opening it adds a watched record, and the test waits
        // for that record before the watch history (type 2) is opened and expected to list it.
        row(mine.recyclerView, "冷场了怎么办").performClick();
        WebViewFragment page = waitForTop(main, WebViewFragment.class);
        assertEquals(api.baseUrl() + "page/article/103", shadowOf(page.webView).getLastLoadedUrl());
        waitFor(() -> !user.records("watched").isEmpty());

        main.start(MyCollectionFragment.newInstance(2));
        MyCollectionFragment watched = waitForTop(main, MyCollectionFragment.class);
        assertNotNull(find(watched.getView(), "观看记录"));
        assertNotNull(row(watched.recyclerView, "冷场了怎么办"));
    }
}

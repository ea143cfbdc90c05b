/*
 * Robolectric tests of the home shell and its tabs. Each test starts the app through
 * AppTest.startApp against the shared local API server and drives the UI by clicking views found
 * by their text. Private helpers wait until the home feed's last section has arrived, lay the
 * RecyclerView out at a fixed size so that the wanted rows are bound, and climb from a text to its
 * clickable row. The tests then assert which fragment ends up on top, which activity intent was
 * started, what was stored in SpUtil or in the server's user record, and which toast or dialog
 * appeared. Expected titles are read from the server's own lists where possible.
 */
package com.quarato.chatassistant;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.chatassistant.activity.SplashFiveActivity;
import com.quarato.chatassistant.fragment.*;
import com.quarato.chatassistant.video.MP3PlayFragment;
import com.quarato.chatassistant.video.PLVideoViewNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.ApiServer;
import config.AppConstants;
import util.SpUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home jobs (issue 6): shell, home feed, star signs, sex switch, shortcuts, the 恋聊/话术/我的 tabs, audio. */
public class HomeTest extends AppTest {

    /**
     * The Robolectric application, used as the SpUtil context and for the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static HomeIndexFragment index(MainFiveActivity main) {
        // The home container found here holds the tab fragments in its fragments array, as well as
        // the bottom bar.
        return main.findFragment(HomeIndexFragment.class);
    }

    /** Clicks a bottom tab. */
    private static void tab(MainFiveActivity main, String title) {
        ((View) find(index(main).bottomBar, title).getParent()).performClick();
        // The tab's title text sits inside the clickable tab view, so the click goes to its
        // parent; idle then runs the posted fragment transaction, so the tab is shown once this
        // returns.
        idle();
    }

    /** The home tab once its last section (the articles) is in. */
    private static IndexFiveFragment home(MainFiveActivity main) {
        IndexFiveFragment home = (IndexFiveFragment) index(main).fragments[0];
        // The feed fills in section by section as answers arrive, so a non-empty list is not
        // enough; the type of the last row is checked instead.
        waitFor(() -> home.loveTalkList.size() > 0 && home.loveTalkList.get(home.loveTalkList.size() - 1).ViewType == 3);
        return home;
    }

    /** The home feed laid out from its first row of the view type (12: the top), so that the rows below it are bound. */
    private static RecyclerView feed(MainFiveActivity main, int viewType) {
        IndexFiveFragment home = home(main);
        int at = 0;
        // Linear search for the first row of the type; if the feed has none, this runs past the
        // end and throws, so callers must pass a type that is present.
        while (home.loveTalkList.get(at).ViewType != viewType) {
            at++;
        }
        // Putting that row at the top and laying out 1500 px binds it and the rows below, whose
        // views the tests then search.
        home.layoutManager.scrollToPositionWithOffset(at, 0);
        return sized(home.recyclerView, 1500);
    }

    private static <T extends View> T sized(T v, int height) {
        // The width spec is exactly 1080 and the height is the one given; a height of 40000 lays
        // out practically the whole feed, so every row has a bound view.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
        return v;
    }

    /** The text's view, or the clickable row holding it. */
    private static View row(View root, String text) {
        View v = find(root, text);
        // Climbs parents until it reaches a clickable one; if the text is absent, v is null and
        // this throws a NullPointerException.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void assertInOrder(List<String> texts, String... expected) {
        // at is the index of the last match, and each expected text is searched only after it, so
        // a repeated text must occur again later. Example: texts [a, b, a] with expected a, a: the
        // first a is found at 0, so at becomes 0; the sublist [b, a] finds a at offset 1, so at
        // becomes 2.
        int at = -1;
        for (String e : expected) {
            int i = texts.subList(at + 1, texts.size()).indexOf(e);
            assertTrue(e + " after " + at + " in " + texts, i >= 0);
            at += i + 1;
        }
    }

    private String title(String key, int i) {
        // Reads the server's own list, so titles are compared against whatever data the server
        // holds rather than against copied strings.
        return api.list(key).get(i).getAsJsonObject().get("title").getAsString();
    }

    @Test
    public void splashCancelClosesTheApp() {
        SplashFiveActivity splash = Robolectric.buildActivity(SplashFiveActivity.class).setup().get();
        // Advances the clock 3.5 s so the splash's delayed work has run and its dialog is showing.
        idleFor(3500);
        clickText(dialog().getWindow().getDecorView(), "取消");
        assertTrue(splash.isFinishing());
        // Cancel finishes the splash without starting any other activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchScreensMyTabShowsLoginOrUserCentreByTokenPermissionsAskedOnce() {
        MainFiveActivity main = startApp();
        HomeIndexFragment index = index(main);
        // The main screen makes a permission request when it starts, and its fifth entry is the
        // camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[4]);
        String[] tabs = {"首页", "恋聊", "话术", "发现"};
        // The order 1, 2, 3, 0 ends back on the home tab and makes every click change the visible
        // fragment.
        for (int i : new int[]{1, 2, 3, 0}) {
            tab(main, tabs[i]);
            assertTrue(tabs[i], index.fragments[i].isVisible());
        }
        // 发现: the plain titled page
        assertEquals("发现", ((TextView) index.fragments[3].getView().findViewById(R.id.tv_common_title)).getText().toString());
        tab(main, "我的");
        // Without a token, 我的 shows fragment 5, the login page; with one, it shows fragment 4.
        assertTrue(index.fragments[5] instanceof LoginFragment && index.fragments[5].isVisible());
        // Back on the login tab is consumed rather than closing the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // The token is stored after startApp; switching away and back makes 我的 decide its page
        // again.
        signIn("13000000001");
        tab(main, "首页");
        tab(main, "我的");
        assertTrue(index.fragments[4].isVisible());
        // A token the server does not know: the user centre logs out to the login page
        SpUtil.put(app, AppConstants.TOKEN, "stale");
        tab(main, "首页");
        tab(main, "我的");
        // waitFor is needed because the user centre only learns that the token is unknown from the
        // server's answer.
        waitFor(() -> index.fragments[5].isVisible());
        assertEquals("请先登录", toast());
        assertEquals("", SpUtil.get(app, AppConstants.TOKEN, ""));

        MainFiveActivity again = startApp();
        // A second start of the main screen makes no permission request.
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void homeFeedShowsItsSectionsInOrder() {
        MainFiveActivity main = startApp();
        IndexFiveFragment home = home(main);
        // Laid out 40000 px tall so that every section is bound and its texts are collected in one
        // pass.
        RecyclerView feed = sized(home.recyclerView, 40000);
        // stage 1 with its remark; the star card of sign 1 (白羊座: 红色, 贵人 狮子座); the first article
        assertInOrder(texts(feed), "切换性别", "建立联系", "你问我答", "推荐FM", "恋爱中的小心机", "下一个", "红色", "狮子座", "搜索",
                "情感指南", title("stages", 0), home.titles[0], "恋爱秘籍", "精品书屋", title("articles", 0));
        // The top banner's pager holds three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) feed.findViewById(R.id.index_main_banner)).getChildAt(0)).getAdapter().getCount());
        int stages = 0;
        // Rows with the id text_type_more are the stage headers; in order, each must show the
        // matching entry of home.titles and an icon, five in all.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            if (row.getId() == R.id.text_type_more) {
                assertEquals(home.titles[stages], ((TextView) row.findViewById(R.id.tv_stage_remark)).getText().toString());
                assertNotNull(((ImageView) row.findViewById(R.id.iv_stage_icon)).getDrawable());
                stages++;
            }
        }
        assertEquals(5, stages);
    }

    @Test
    public void bannerOpensTheArticleTheVideoOrTheCourse() {
        // A fresh app is started for each banner page, since opening one leaves its screen on top;
        // page 0 opens an article, 1 a video and 2 a course.
        for (int i = 0; i < 3; i++) {
            MainFiveActivity main = startApp();
            ViewPager pager = (ViewPager) ((ViewGroup) feed(main, 12).findViewById(R.id.index_main_banner)).getChildAt(0);
            pager.setCurrentItem(i, false);
            click(pager.getChildAt(0));
            if (i == 1) {
                Intent video = shadowOf(main).getNextStartedActivity();
                assertEquals(PLVideoViewNewActivity.class.getName(), video.getComponent().getClassName());
                // The video path is built from the server's base URL.
                assertEquals(api.baseUrl() + "video/201.mp4", video.getStringExtra("videoPath"));
            } else if (i == 0) {
                assertTrue(texts(waitForTop(main, WebViewFragment.class).getView()).contains("文章详情"));
            } else {
                assertTrue(texts(waitForTop(main, VideoCourseDetailFragment.class).getView()).contains("课程详情"));
            }
        }
    }

    @Test
    public void starCardOpensTheSignsDetailAndTurnsToTheNextSign() {
        MainFiveActivity main = startApp();
        // The 详情 row is captured before turning, so the later click goes to the same card after it
        // shows the next sign.
        View info = row(feed(main, 14), "详情");
        clickText(feed(main, 14), "下一个");
        // 金牛座: 绿色, 贵人 处女座
        waitFor(() -> texts(feed(main, 14)).contains("绿色"));
        assertTrue(texts(feed(main, 14)).contains("处女座"));
        click(info);
        // pageNum 2 means the detail opened for the sign turned to, not the first one.
        assertEquals(2, waitForTop(main, StarInfoFragment.class).pageNum);
    }

    @Test
    public void starInfoShowsEachPeriodAndTurnsToAnotherSign() {
        MainFiveActivity main = startApp();
        clickText(feed(main, 14), "详情");
        StarInfoFragment star = waitForTop(main, StarInfoFragment.class);
        // The screen opens on the first sign's reading for today; each period tab then replaces
        // both the general and the love texts.
        waitFor(() -> star.generalText.getText().toString().startsWith("白羊座今日整体运势"));
        String[] tabs = {"明日", "本周", "本月", "今年"};
        for (String tab : tabs) {
            clickText(star.getView(), tab);
            assertTrue(star.generalText.getText().toString().startsWith("白羊座" + tab + "整体运势"));
            assertTrue(star.loveText.getText().toString().startsWith("白羊座" + tab + "爱情运势"));
        }
        // Paging the pager to index 2 switches the readings to that sign without reopening the
        // screen.
        star.viewPager.setCurrentItem(2);
        waitFor(() -> star.generalText.getText().toString().startsWith("双子座今日"));
    }

    @Test
    public void sexSwitchNeedsATokenThenStoresTheSexAndReloadsTheFeed() {
        MainFiveActivity main = startApp();
        clickText(feed(main, 12), "切换性别");
        assertEquals("请您先登录后才能设置性别", toast());

        signIn("13000000002");
        // A new main screen after sign-in, so the feed is built with the token.
        MainFiveActivity user = startApp();
        clickText(feed(user, 12), "切换性别");
        waitFor(() -> "已切换成女生专属".equals(toast()));
        // Both the server record and the local value must become 0; the local read's default of 1
        // makes a missing key fail the check.
        assertEquals(0, api.users.get("13000000002").sex);
        assertEquals(0, SpUtil.get(app, AppConstants.KEY_SEX, 1));
        // the feed is built anew, once, with the FMs for women
        IndexFiveFragment home = (IndexFiveFragment) index(user).fragments[0];
        // The rebuilt feed is recognized by an FM row with id 402.
        waitFor(() -> home.loveTalkList.stream().anyMatch(r -> r.fmItemBean != null && r.fmItemBean.id.equals("402")));
        List<String> texts = texts(feed(user, 12));
        assertTrue(texts.contains("男生最想听的话"));
        assertFalse(texts.contains("读懂女生的潜台词"));
        // Counting rows of type 4 catches a second build appended to the first.
        assertEquals(1, home(user).loveTalkList.stream().filter(r -> r.ViewType == 4).count());
    }

    @Test
    public void shortcutsAndRowsOpenTheirScreens() {
        MainFiveActivity main = startApp();
        RecyclerView feed = sized(home(main).recyclerView, 40000);
        // the rows stay bound below the screens they open, which stack up
        String[] texts = {"建立联系", "约会", "趣味开场", "暖心情话", "恋爱秘籍", "你问我答", "导师一对一，教你聊出好感",
                title("stages", 0), "更多 >"};
        Class<?>[] screens = {VerbalTrickListFragment.class, VerbalTrickListFragment.class, VerbalTrickListFragment.class,
                VerbalTrickListFragment.class, LoveMijiFragment.class, MyQuestionFragment.class, LoveMijiFragment.class,
                QuestionListFragment.class, FMListFragment.class};
        // All rows are looked up before any click, because the opened screens stack on top while
        // the feed's views stay bound underneath.
        List<View> rows = new ArrayList<>();
        for (String text : texts) {
            rows.add(row(feed, text));
        }
        View search = feed.findViewById(R.id.iv_season_rank), article = row(feed, title("articles", 0));
        // After each click, the top fragment must be of the listed class; the first four share a
        // list class and are told apart by their title.
        for (int i = 0; i < texts.length; i++) {
            click(rows.get(i));
            Fragment top = top(main);
            assertTrue(texts[i], screens[i].isInstance(top));
            if (i < 4) {
                assertEquals(texts[i], ((VerbalTrickListFragment) top).title);
            }
        }
        // The stage row passes its title in the question list's arguments.
        assertEquals(title("stages", 0), main.findFragment(QuestionListFragment.class).getArguments().getString("title"));
        click(search);
        assertTrue(top(main) instanceof VerbalTrickRankingList);
        click(article);
        // The article row starts the video activity with that article's video URL.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(PLVideoViewNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(api.baseUrl() + "video/a101.mp4", video.getStringExtra("videoPath"));
    }

    @Test
    public void dualSearchOpensTheTrickListForTheTypedText() {
        MainFiveActivity main = startApp();
        RecyclerView feed = feed(main, 15);
        ((EditText) feed.findViewById(R.id.et_search_dual)).setText("在干嘛");
        // The search takes the typed text from the edit field, and the list it opens receives it
        // as keyWord.
        clickText(feed, "搜索");
        assertEquals("在干嘛", waitForTop(main, VerbalTrickListFragment.class).keyWord);
    }

    @Test
    public void caseTabListsCategoriesAndPagesACategorysCases() throws Exception {
        MainFiveActivity main = startApp();
        tab(main, "恋聊");
        View tabView = index(main).fragments[1].getView();
        // The categories arrive asynchronously; finding 冷战和好 means the list is laid out.
        waitFor(() -> find(tabView, "冷战和好") != null);
        click(row(tabView, "搭讪开场"));
        SchoolPracticeFragment cases = waitForTop(main, SchoolPracticeFragment.class);
        // The first page holds 10 cases; scrolling to the end loads the next one, which brings the
        // total to 12.
        waitFor(() -> cases.adapter.getData().size() == 10);
        assertEquals("从头像聊起", cases.adapter.getData().get(0).title);
        sized(cases.recyclerView, 300).scrollBy(0, 100000);
        waitFor(() -> cases.adapter.getData().size() == 12);
        // pulled down at the top: page 1 again
        cases.recyclerView.scrollToPosition(0);
        // Laid out again after scrolling back, so the list sits at its top before the pull.
        sized(cases.recyclerView, 300);
        pullToRefresh(cases.refreshLayout);
        // A refresh replaces the data with page 1 instead of appending to it, so the size returns
        // to 10.
        waitFor(() -> cases.adapter.getData().size() == 10);
        // a case row opens its own page
        cases.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the click's fragment transaction; the opened page's URL must then lead to the first
        // case's page.
        idle();
        assertTrue(QuestionTest.page(waitForTop(main, WebViewFragment.class).url).contains("案例：从头像聊起"));
    }

    @Test
    public void trickTabOpensACategorysListAndABannersPage() {
        MainFiveActivity main = startApp();
        tab(main, "话术");
        View tabView = index(main).fragments[2].getView();
        waitFor(() -> find(tabView, "暖心情话") != null);
        // The tab view is sized so its banner pager has children to click.
        ViewPager pager = (ViewPager) ((ViewGroup) sized(tabView, 1500).findViewById(R.id.index_main_banner)).getChildAt(0);
        // The banner view is taken before the list is opened and clicked afterwards, while the tab
        // sits below.
        View banner = pager.getChildAt(0);
        clickText(tabView, "暖心情话");
        // The category row passes its type id to the list it opens.
        assertEquals("35606003183698", waitForTop(main, VerbalTrickListFragment.class).type);
        // the tab stays below the list: its banners are the content ones, which open their article
        assertEquals(1, pager.getAdapter().getCount());
        click(banner);
        WebViewFragment page = waitForTop(main, WebViewFragment.class);
        assertTrue(texts(page.getView()).contains("内容详情"));
        assertEquals(api.baseUrl() + "page/article/101", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void loveStudySwitchesBetweenVideosAndCourses() throws Exception {
        MainFiveActivity main = startApp();
        clickText(feed(main, 12), "恋爱学习");
        LoveStudyFragment study = waitForTop(main, LoveStudyFragment.class);
        // The videos page is shown first.
        assertTrue(study.fragments[0] instanceof VideoTeachFragment && study.fragments[0].isVisible());
        // the screens leave once their data is in: the video categories, then the video pages and the course sections
        waitFor(() -> ((VideoTeachFragment) study.fragments[0]).tabLayout.getTabCount() == 5);
        study.courseTabText.performClick();
        idle();
        assertTrue(study.fragments[1] instanceof CoursesFragment && study.fragments[1].isVisible());
        assertFalse(study.fragments[0].isVisible());
        // Waits for the course sections' requests before leaving the screen.
        answered();
        study.backImage.performClick();
        idle();
        // Back from the study screen returns to the home container.
        assertTrue(index(main).isVisible());
    }

    @Test
    public void fmRowPlaysItsAudio() {
        String url = api.baseUrl() + "video/401.mp3";
        // Robolectric's media player must have media info registered for the URL before it can
        // prepare: a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainFiveActivity main = startApp();
        click(row(feed(main, 7), "恋爱中的小心机"));
        MP3PlayFragment play = waitForTop(main, MP3PlayFragment.class);
        // The play screen sets the FM's mp3 URL from the server on its player.
        assertEquals(DataSource.toDataSource(url), shadowOf(play.player).getDataSource());
        waitFor(() -> play.player.isPlaying());
        clickText(play.getView(), "暂停");
        // Pausing stops playback at once.
        assertFalse(play.player.isPlaying());
    }

    @Test
    public void userCentreShowsTheUserClearsTheCacheAndLogsOut() throws Exception {
        ApiServer.User agent = signIn("13000000003");
        // Set on the server's user record before the user centre asks for it.
        agent.agency = 1;
        agent.agencyCode = "A3003";
        MainFiveActivity main = startApp();
        tab(main, "我的");
        View centre = index(main).fragments[4].getView();
        // Waits for the agency code to arrive; then the name and the agent detail entry must be
        // shown, and the VIP entry must not be.
        waitFor(() -> find(centre, "A3003") != null);
        assertNotNull(find(centre, agent.name));
        assertNotNull(find(centre, "代理详情"));
        assertNull(find(centre, "VIP会员"));

        // A file under cache/img; confirming the dialog must remove the img directory itself.
        File cached = new File(app.getCacheDir(), "img/1.png");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        clickText(centre, "清除缓存");
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertFalse(cached.getParentFile().exists());

        clickText(centre, "退出登录");
        clickText(dialog().getWindow().getDecorView(), "确定");
        // Logging out clears the stored token and returns 我的 to the login page.
        assertEquals("", SpUtil.get(app, AppConstants.TOKEN, ""));
        assertTrue(index(main).fragments[5].isVisible());
    }
}

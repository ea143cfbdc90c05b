/*
 * Drives the app's media screens under Robolectric: teaching videos, the course home and course
 * detail, the user's own courses, the FM list, couple avatars, the show group and the exhibition.
 * It runs them against the API server behind api.baseUrl(). Each test starts MainFiveActivity,
 * moves around by clicking views or starting fragments, then waits on the screens' own fields
 * (items, tabLayout, avatarList) instead of on fixed delays. The private helpers scroll a
 * RecyclerView to a row, ask for the next page by reaching the last row, pull to refresh, find
 * child fragments and read the player intent from the started-activity queue. Most paging checks
 * share one shape: a first page of 10, one more row after the end is reached, no growth past 11,
 * and a refresh that brings the list back to 10.
 */
package com.quarato.chatassistant;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.quarato.chatassistant.activity.ShowGroupInfoActivity;
import com.quarato.chatassistant.fragment.CoupleAvatarContentFragment;
import com.quarato.chatassistant.fragment.CoupleAvatarMenuFragment;
import com.quarato.chatassistant.fragment.CoursesFragment;
import com.quarato.chatassistant.fragment.CouserCateLogFragment;
import com.quarato.chatassistant.fragment.CouserCommentFragment;
import com.quarato.chatassistant.fragment.CouserListFragment;
import com.quarato.chatassistant.fragment.ExhibitionContentFragment;
import com.quarato.chatassistant.fragment.ExhibitionFragment;
import com.quarato.chatassistant.fragment.FMListFragment;
import com.quarato.chatassistant.fragment.LoveStudyFragment;
import com.quarato.chatassistant.fragment.MyCouserListFragment;
import com.quarato.chatassistant.fragment.PicIndexFragment;
import com.quarato.chatassistant.fragment.ShowGroupContentFragment;
import com.quarato.chatassistant.fragment.ShowGroupIndexFragment;
import com.quarato.chatassistant.fragment.ShowGroupMenuFragment;
import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;
import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.VideoFragment;
import com.quarato.chatassistant.fragment.VideoTeachFragment;
import com.quarato.chatassistant.video.PLVideoViewNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;

import me.yokeyword.fragmentation.SupportFragment;

import api.ApiServer;
import config.AppConstants;
import util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MediaTest extends AppTest {

    /**
     * The activity under test, set at the start of every test; click and startedVideo read it, so
     * they only work after it is set.
     */
    private MainFiveActivity main;
    /**
     * Session token from signIn, used to call server URLs directly as the same user outside the
     * app; it stays null in tests that call startApp without signing in.
     */
    private String token;

    /** A new user signed in through the stand-in, then the app's start. */
    private void startAs(String phone) {
        // The user signs in before startApp runs, so the session already exists when the main
        // activity comes up.
        token = signIn(phone).token;
        main = startApp();
    }

    /**
     * Screens appear after asynchronous loads, so the view may not be in the hierarchy yet; idle()
     * then lets the click's fragment transactions and requests run.
     */
    private void click(int id) {
        waitFor(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Only laid-out rows have a view holder, so findViewHolderForAdapterPosition returns null for
     * off-screen positions; scrolling first and waiting for the layout pass makes any position
     * reachable.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the last row, which asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // The last position is itemCount - 1, row 9 when 10 items are loaded; binding it starts
        // the screen's next-page load, and idle() runs that request so the caller's wait can see
        // the longer list.
        row(list, list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** A pull at the top of the list: runs the refresh listener the screen registered. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Takes the layout's last child to be its RecyclerView and scrolls it to row 0, so the
        // list is at its top before pullToRefresh fires the refresh listener.
        row((RecyclerView) layout.getChildAt(layout.getChildCount() - 1), 0);
        pullToRefresh(layout);
    }

    /**
     * The fragment must already have a view, which child() and waitForTop make sure of before
     * callers get here.
     */
    private static RecyclerView list(SupportFragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** The screen's own fragment of the class among the children of the parent. */
    private static <T extends SupportFragment> T child(SupportFragment parent, Class<T> type) {
        // A child fragment can be attached before its view is created, and callers read lists from
        // the view straight away, so both conditions are needed.
        waitFor(() -> parent.findChildFragment(type) != null && parent.findChildFragment(type).getView() != null);
        return parent.findChildFragment(type);
    }

    /**
     * Presses the positive button of the current dialog, as a long press asks before it copies,
     * and idles so the click's handler finishes before the clipboard is read.
     */
    private static void confirm() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The address the player was last started with (null: not started). */
    private String startedVideo() {
        // getNextStartedActivity removes one intent per call, so the loop drains the queue in
        // start order and returns the videoPath of the first player intent it meets; intents
        // before it are consumed, and an empty queue gives null.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            // An intent may have no component, so that is checked before the class names are
            // compared.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(PLVideoViewNewActivity.class.getName())) {
                return i.getStringExtra("videoPath");
            }
        }
        return null;
    }

    @Test
    public void teachingVideosPageByCategoryPlayAndAreLikedOnce() throws Exception {
        startAs("13400000001");
        click(R.id.iv_video_one_play);
        LoveStudyFragment study = waitForTop(main, LoveStudyFragment.class);
        VideoTeachFragment teach = study.findChildFragment(VideoTeachFragment.class);
        // The five category tabs come from the server, so the test waits for them before reading
        // the first tab's title.
        waitFor(() -> teach.tabLayout.getTabCount() == 5);
        assertEquals("搭讪", teach.tabLayout.getTabAt(0).getText());
        // Takes the first fragment in the pager's child manager as the page for tab 0.
        VideoFragment page = (VideoFragment) teach.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> page.items.size() == 10);
        scrollToEnd(page.recyclerView);
        waitFor(() -> page.items.size() == 11);
        scrollToEnd(page.recyclerView);
        // The second scroll to the end must not add rows; the pause leaves time for any extra
        // request to land, so a list still at 11 shows that paging stopped.
        idleFor(500);
        assertEquals(11, page.items.size());
        pull(page.refreshLayout);
        // A refresh replaces the list with the first page instead of appending to it, so the count
        // drops from 11 back to 10.
        waitFor(() -> page.items.size() == 10);

        // Row 0 is free and starts the player with its video address; row 1 needs membership, so
        // it shows a toast and opens the plan screen.
        row(page.recyclerView, 0).performClick();
        assertEquals(api.baseUrl() + "video/201.mp4", startedVideo());
        row(page.recyclerView, 1).performClick();
        assertEquals("开通会员即可观看", toast());
        OpenMemberFragment plans = waitForTop(main, OpenMemberFragment.class);
        waitFor(() -> plans.selectedMemberId != null);
        main.onBackPressed();
        waitForTop(main, LoveStudyFragment.class);

        // A like raises the shown count by one and switches the label, from 2 to "已赞 3".
        clickText(row(page.recyclerView, 2), "赞 2");
        waitFor(() -> find(row(page.recyclerView, 2), "已赞 3") != null);
        // the same user likes video 204 on another phone; this row still shows it unliked
        new URL(api.baseUrl() + "video/like?id=204&token=" + token).openStream().close();
        clickText(row(page.recyclerView, 3), "赞 3");
        waitFor(() -> "您已经赞过了".equals(toast()));
        // Text index 1 of the row is the like label; it stays at 3, so a refused like does not
        // change the count on screen.
        assertEquals("赞 3", texts(row(page.recyclerView, 3)).get(1));

        teach.anchorView.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.grid_popup);
        // Grid position 2 selects pager page 2, and choosing a category also dismisses the popup.
        grid.performItemClick(null, 2, 2);
        idle();
        assertEquals(2, teach.viewPager.getCurrentItem());
        assertFalse(popup.isShowing());
    }

    @Test
    public void courseHomeShowsSectionsOpensCoursesAndPagesASection() throws Exception {
        startAs("13400000002");
        click(R.id.iv_video_one_play);
        click(R.id.tv_mp3);
        CoursesFragment courses = child(waitForTop(main, LoveStudyFragment.class), CoursesFragment.class);
        // The course home holds three sections; the flattened texts list each section title, its
        // "更多" link and its course titles in order.
        waitFor(() -> courses.courseItems.size() == 3);
        assertEquals("[入门课程, 更多, 恋爱入门, 聊天基本功, 读懂对方, 进阶课程, 更多, 高情商沟通, 相处之道, 推荐视频, 更多]",
                texts(courses.recyclerView).toString());
        pull(courses.refreshLayout);
        waitFor(() -> !courses.refreshLayout.isRefreshing());
        // The refresh reloads the sections without adding any, so the count is still 3.
        assertEquals(3, courses.courseItems.size());
        // 推荐视频's 更多 opens the videos
        row(courses.recyclerView, 2).findViewById(R.id.item_flag_more).performClick();
        VideoTeachFragment videos = waitForTop(main, VideoTeachFragment.class);
        waitFor(() -> videos.tabLayout.getTabCount() == 5);
        answered();
        main.onBackPressed();

        ((View) find(courses.recyclerView, "读懂对方").getParent()).performClick();
        VideoCourseDetailFragment detail = waitForTop(main, VideoCourseDetailFragment.class);
        assertEquals("读懂对方", detail.title);
        waitFor(() -> detail.tabLayout.getTabCount() == 3);
        main.onBackPressed();

        row(courses.recyclerView, 0).findViewById(R.id.item_flag_more).performClick();
        CouserListFragment section = waitForTop(main, CouserListFragment.class);
        // The section list shows the title of the section it was opened from, and pages like the
        // other lists.
        assertTrue(texts(section.getView()).contains("入门课程"));
        waitFor(() -> section.items.size() == 10);
        scrollToEnd(section.recyclerView);
        waitFor(() -> section.items.size() == 11);
        pull(section.refreshLayout);
        waitFor(() -> section.items.size() == 10);
        row(section.recyclerView, 1).performClick();
        waitForTop(main, VideoCourseDetailFragment.class);
        // Row 1 of the section opens the detail of the second course in that section, with the
        // same title the home showed.
        assertEquals("聊天基本功", ((VideoCourseDetailFragment) top(main)).title);
    }

    @Test
    public void bannerCourseDetailPlaysFreeLessonsTakesReviewsAndLocksPaidOnes() throws Exception {
        startAs("13400000003");
        waitFor(() -> main.findViewById(R.id.index_main_banner) != null);
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.index_main_banner)).getChildAt(0);
        // Moves the banner to page 2 without animation, then clicks the pager's first child view;
        // the detail it opens is the 恋爱入门 course.
        banner.setCurrentItem(2, false);
        banner.getChildAt(0).performClick();
        VideoCourseDetailFragment detail = waitForTop(main, VideoCourseDetailFragment.class);
        waitFor(() -> detail.tabLayout.getTabCount() == 3);
        assertEquals("恋爱入门", detail.titleView.getText().toString());
        // The comment bar is hidden on the first tab and shown only on the reviews tab, tab 2.
        assertEquals(View.GONE, detail.commentLayout.getVisibility());
        detail.appBarLayout.setExpanded(false, false);
        idle();
        // Collapsing the app bar without animation fades the toolbar title to 0 alpha.
        assertEquals(0f, detail.titleView.getAlpha(), 0.01f);

        detail.tabLayout.getTabAt(1).select();
        CouserCateLogFragment lessons = child(detail, CouserCateLogFragment.class);
        row(list(lessons, R.id.recycler_view), 0).performClick();
        // Lesson row 0 of this free course starts the player with its own video address.
        assertEquals(api.baseUrl() + "video/3011.mp4", startedVideo());

        detail.tabLayout.getTabAt(2).select();
        assertEquals(View.VISIBLE, detail.commentLayout.getVisibility());
        detail.commentInput.setText("很有收获");
        clickText(detail.commentLayout, "发送");
        waitFor(() -> "评价成功,后台人员审核后显示".equals(toast()));
        // A posted review clears the input; this is set against the reply that cannot be parsed,
        // which keeps the text.
        assertEquals("", detail.commentInput.getText().toString());
        main.onBackPressed();
        // Reopening course 301 fetches its reviews again, and they include the text just posted.
        main.start(VideoCourseDetailFragment.newInstance("课程详情", "301"));
        VideoCourseDetailFragment again = waitForTop(main, VideoCourseDetailFragment.class);
        waitFor(() -> again.tabLayout.getTabCount() == 3);
        again.tabLayout.getTabAt(2).select();
        CouserCommentFragment reviews = child(again, CouserCommentFragment.class);
        assertTrue(texts(reviews.getView()).contains("很有收获"));
        main.onBackPressed();

        // a paid course: nobody is a member, so its lessons stay locked
        main.start(VideoCourseDetailFragment.newInstance("课程详情", "302"));
        VideoCourseDetailFragment paid = waitForTop(main, VideoCourseDetailFragment.class);
        waitFor(() -> paid.tabLayout.getTabCount() == 3);
        paid.tabLayout.getTabAt(1).select();
        row(list(child(paid, CouserCateLogFragment.class), R.id.recycler_view), 0).performClick();
        assertEquals(main.getString(R.string.no_authority), toast());
        // The locked lesson shows the no_authority string and queues no player intent, so
        // startedVideo finds nothing.
        assertEquals(null, startedVideo());
    }

    @Test
    public void myCoursesListTheFreeCoursesTheUserOpenedPageByPage() throws Exception {
        startAs("13400000004");
        // opened earlier on another phone: the ten free courses of the first section, then 313
        for (String id : "301 303 304 305 306 307 308 309 310 311 313".split(" ")) {
            // Each detail request with this user's token counts as opening that course, so the
            // server holds 11 courses for the user.
            new URL(api.baseUrl() + "curriculum/detail?id=" + id + "&token=" + token).openStream().close();
        }
        main.start(MyCouserListFragment.newInstance());
        MyCouserListFragment mine = waitForTop(main, MyCouserListFragment.class);
        waitFor(() -> mine.items.size() == 10);
        // Course 313, the last one opened, comes first in the list under the title 相处之道, so the
        // list runs newest first.
        assertEquals("相处之道", mine.items.get(0).title);
        scrollToEnd(mine.recyclerView);
        waitFor(() -> mine.items.size() == 11);
        pull(mine.refreshLayout);
        waitFor(() -> mine.items.size() == 10);
        row(mine.recyclerView, 0).performClick();
        assertEquals("相处之道", ((VideoCourseDetailFragment) waitForTop(main, VideoCourseDetailFragment.class)).title);
    }

    @Test
    public void recommendedFmOpensFromTheHomeAndPages() throws Exception {
        main = startApp();
        waitFor(() -> find(content(main), "推荐FM") != null);
        ((View) find(content(main), "推荐FM").getParent()).findViewById(R.id.text_seek_title).performClick();
        FMListFragment fm = waitForTop(main, FMListFragment.class);
        waitFor(() -> fm.items.size() == 10);
        scrollToEnd(fm.recyclerView);
        waitFor(() -> fm.items.size() == 11);
        pull(fm.refreshLayout);
        waitFor(() -> fm.items.size() == 10);
        // The list screen shows the same heading.
        assertTrue(texts(fm.getView()).contains("推荐FM"));
    }

    @Test
    public void coupleAvatarsSwitchByCategoryOpenAndCopy() {
        main = startApp();
        main.start(PicIndexFragment.newInstance());
        PicIndexFragment pic = waitForTop(main, PicIndexFragment.class);
        CoupleAvatarContentFragment grid = child(pic, CoupleAvatarContentFragment.class);
        // The first category's grid loads three avatars before the menu is used.
        waitFor(() -> grid.avatarList.size() == 3);
        RecyclerView menu = list(child(pic, CoupleAvatarMenuFragment.class), R.id.fl_rv);
        assertEquals("[甜蜜, 可爱]", texts(menu).toString());
        row(menu, 1).performClick();
        // Choosing a category puts a new content fragment in place of the old one, so the test
        // waits for a different instance instead of new data in the old one.
        waitFor(() -> pic.findChildFragment(CoupleAvatarContentFragment.class) != grid);
        CoupleAvatarContentFragment second = child(pic, CoupleAvatarContentFragment.class);
        // The second category's first avatar has id 504.
        waitFor(() -> second.avatarList.size() == 3 && "504".equals(second.avatarList.get(0).id));

        View avatar = row(list(second, R.id.recycler_view), 0);
        avatar.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The avatar click starts an activity; building ShowGroupInfoActivity from that intent
        // checks that the intent carries enough to show the avatar's name.
        ShowGroupInfoActivity info = Robolectric.buildActivity(ShowGroupInfoActivity.class, open).setup().get();
        assertTrue(texts(content(info)).contains("情侣头像4"));
        avatar.performLongClick();
        confirm();
        // A long press followed by the confirm copies the avatar's name to the clipboard.
        assertEquals("情侣头像4", clip());
    }

    @Test
    public void showGroupPagesItsTypesOpensAnItemAndStoresTheTipOnBack() {
        main = startApp();
        // The tip flag is set to true first, so the false read after back shows that leaving the
        // screen stored it.
        SpUtil.put(main, AppConstants.SP_KEY_SHOW_GROUP_TIP, true);
        main.start(ShowGroupIndexFragment.newInstance());
        ShowGroupIndexFragment show = waitForTop(main, ShowGroupIndexFragment.class);
        ShowGroupContentFragment first = child(show, ShowGroupContentFragment.class);
        waitFor(() -> first.items.size() == 10);
        scrollToEnd(first.recyclerView);
        waitFor(() -> first.items.size() == 11);
        // Row 1 of the type menu switches to the second type, whose content fragment is a new
        // instance holding two items.
        row(list(child(show, ShowGroupMenuFragment.class), R.id.fl_rv), 1).performClick();
        waitFor(() -> show.findChildFragment(ShowGroupContentFragment.class) != first);
        ShowGroupContentFragment second = child(show, ShowGroupContentFragment.class);
        waitFor(() -> second.items.size() == 2);
        row(second.recyclerView, 0).findViewById(R.id.ll_exhibition_item).performClick();
        // The item click starts an activity that carries the item's text in the "content" extra.
        assertEquals("展示面12", shadowOf(main).getNextStartedActivity().getStringExtra("content"));

        main.onBackPressed();
        idle();
        // Back both stores false under the tip key and leaves the show group screen.
        assertFalse((Boolean) SpUtil.get(main, AppConstants.SP_KEY_SHOW_GROUP_TIP, true));
        assertFalse(top(main) instanceof ShowGroupIndexFragment);
    }

    @Test
    public void aPageThatFailsOrDoesNotParseIsAskedForAgainAndAnUnreadableLikeChangesNothing() throws Exception {
        startAs("13400000005");
        click(R.id.iv_video_one_play);
        VideoTeachFragment teach = waitForTop(main, LoveStudyFragment.class).findChildFragment(VideoTeachFragment.class);
        waitFor(() -> teach.tabLayout.getTabCount() == 5);
        VideoFragment page = (VideoFragment) teach.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> page.items.size() == 10);
        answered();
        // Each paged screen is sent through the same check: a next-page reply that fails or is
        // empty, then a working one; the list length is read through the lambda.
        pageFailsThenArrives(page.recyclerView, "video/list", "", () -> page.items.size());
        // Queues an empty body as the next like reply; the row still shows "赞 2" afterwards, so a
        // reply that cannot be parsed changes neither the label nor the count.
        answerNext("video/like", "");
        clickText(row(page.recyclerView, 2), "赞 2");
        answered();
        assertEquals("赞 2", texts(row(page.recyclerView, 2)).get(1));
        main.onBackPressed();

        ((View) find(content(main), "推荐FM").getParent()).findViewById(R.id.text_seek_title).performClick();
        FMListFragment fm = waitForTop(main, FMListFragment.class);
        waitFor(() -> fm.items.size() == 10);
        pageFailsThenArrives(fm.recyclerView, "curriculum/list", "", () -> fm.items.size());
        main.onBackPressed();

        click(R.id.iv_video_one_play);
        click(R.id.tv_mp3);
        CoursesFragment courses = child(waitForTop(main, LoveStudyFragment.class), CoursesFragment.class);
        waitFor(() -> courses.courseItems.size() == 3);
        row(courses.recyclerView, 0).findViewById(R.id.item_flag_more).performClick();
        CouserListFragment section = waitForTop(main, CouserListFragment.class);
        waitFor(() -> section.items.size() == 10);
        pageFailsThenArrives(section.recyclerView, "curriculum/list", "", () -> section.items.size());

        main.start(ShowGroupIndexFragment.newInstance());
        ShowGroupContentFragment show = child(waitForTop(main, ShowGroupIndexFragment.class), ShowGroupContentFragment.class);
        waitFor(() -> show.items.size() == 10);
        // This time the page reply is a 500 refusal carrying a message, and the screen shows that
        // message as a toast.
        pageFailsThenArrives(show.recyclerView, "display/surface/list", ApiServer.refuse(500, "服务器繁忙"), () -> show.items.size());
        assertEquals("服务器繁忙", toast());
    }

    @Test
    public void repliesThatDoNotParseLeaveTheCourseAndAvatarScreensAsTheyWere() throws Exception {
        startAs("13400000006");
        answerNext("curriculum/detail", "");
        main.start(VideoCourseDetailFragment.newInstance("课程详情", "301"));
        VideoCourseDetailFragment unread = waitForTop(main, VideoCourseDetailFragment.class);
        answered();
        // A detail reply that cannot be parsed builds no tabs; opening the same course again
        // afterwards loads all three.
        assertEquals(0, unread.tabLayout.getTabCount());
        main.onBackPressed();
        main.start(VideoCourseDetailFragment.newInstance("课程详情", "301"));
        VideoCourseDetailFragment detail = waitForTop(main, VideoCourseDetailFragment.class);
        waitFor(() -> detail.tabLayout.getTabCount() == 3);
        detail.tabLayout.getTabAt(2).select();
        detail.commentInput.setText("很有收获");
        answerNext("curriculum/comment/add", "");
        clickText(detail.commentLayout, "发送");
        answered();
        // A comment reply that cannot be parsed keeps the typed text, where a successful post
        // clears it.
        assertEquals("很有收获", detail.commentInput.getText().toString());
        main.onBackPressed();

        answerNext("avatar/list", "");
        main.start(PicIndexFragment.newInstance());
        CoupleAvatarContentFragment grid = child(waitForTop(main, PicIndexFragment.class), CoupleAvatarContentFragment.class);
        answered();
        // An avatar list reply that cannot be parsed leaves the grid with no items.
        assertEquals(0, grid.avatarList.size());
    }

    @Test
    public void exhibitionPicturesPageOpenAndSaveTheImage() {
        main = startApp();
        // Type 1 is the picture exhibition; type 2 below is the text one.
        main.start(ExhibitionFragment.newInstance(1, "图片"));
        ExhibitionFragment pictures = waitForTop(main, ExhibitionFragment.class);
        waitFor(() -> pictures.items.size() == 10);
        scrollToEnd(pictures.recyclerView);
        waitFor(() -> pictures.items.size() == 11);
        scrollToEnd(pictures.recyclerView);
        idleFor(300);
        // As with the videos, a second scroll to the end adds nothing past 11.
        assertEquals(11, pictures.items.size());
        row(pictures.recyclerView, 0).findViewById(R.id.ll_exhibition_item).performClick();
        ExhibitionContentFragment one = waitForTop(main, ExhibitionContentFragment.class);
        assertTrue(texts(one.getView()).contains("图片1"));
        one.getView().findViewById(R.id.iv_exhibition_detail).performLongClick();
        waitFor(() -> toast() != null && toast().startsWith("图片已保存到"));
        // The toast gives the saved file's path after its fixed prefix; the file must exist and
        // hold bytes.
        assertTrue(new File(toast().substring("图片已保存到".length())).length() > 0);
    }

    @Test
    public void exhibitionTextsPageAndCopyOnLongPress() {
        main = startApp();
        main.start(ExhibitionFragment.newInstance(2, "文案"));
        ExhibitionFragment texts = waitForTop(main, ExhibitionFragment.class);
        // short rows: the first page may fill the screen and ask for the next one by itself
        waitFor(() -> texts.items.size() >= 10);
        scrollToEnd(texts.recyclerView);
        waitFor(() -> texts.items.size() == 11);
        row(texts.recyclerView, 0).findViewById(R.id.ll_exhibition_item).performLongClick();
        confirm();
        // After the confirm, the clipboard holds the whole text of the first item.
        assertEquals("文案1:今天也想你。", clip());
    }
}

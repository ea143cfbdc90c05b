/*
 * Tests the verbal-trick screens: category lists opened from home shortcuts or the trick tab,
 * copying replies, paging and refresh, the member-only paywall, search inside a list, and the
 * ranking screen's rating, login and membership prompts. Lists are reached through openList or
 * waitForRows, which wait until rows exist in both the data and the layout. titlesOf builds the
 * expected titles straight from the server's trick records, so a list can be compared with them.
 * The dialog helpers always act on the dialog currently shown.
 */
package com.quarato.chatassistant;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.PayFragment;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;
import com.quarato.chatassistant.fragment.VerbalTrickRankingList;
import com.quarato.chatassistant.model.VerbalTrickListItemBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiServer;
import config.AppConstants;
import util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8, jobs 1-4: trick lists, search, ranking and the VIP prompts. */
public class VerbalTrickTest extends AppTest {

    static VerbalTrickListFragment openList(MainFiveActivity main, int shortcut) {
        // The shortcut is waited for before the click because the home content fills in after
        // launch.
        waitFor(() -> main.findViewById(shortcut) != null);
        main.findViewById(shortcut).performClick();
        return waitForRows(main);
    }

    static VerbalTrickListFragment waitForRows(MainFiveActivity main) {
        VerbalTrickListFragment list = waitForTop(main, VerbalTrickListFragment.class);
        // A size above 1 means more than the header row, which on its own is the whole list of a
        // locked category. A child count above 1 means rows are laid out, so
        // findViewHolderForAdapterPosition can return them.
        waitFor(() -> list.itemList.size() > 1 && list.recyclerView.getChildCount() > 1);
        return list;
    }

    static VerbalTrickRankingList openRanking(MainFiveActivity main) {
        waitFor(() -> main.findViewById(R.id.iv_season_rank) != null);
        main.findViewById(R.id.iv_season_rank).performClick();
        VerbalTrickRankingList r = waitForTop(main, VerbalTrickRankingList.class);
        // Waits for ranking data so that callers can click the first ranking row straight away.
        waitFor(() -> r.rankingAdapter.getData().size() > 0);
        return r;
    }

    /** What she said, row by row, as the list holds it. */
    static List<String> titles(VerbalTrickListFragment list) {
        List<String> out = new ArrayList<>();
        for (VerbalTrickListItemBean item : list.itemList) {
            // Only items of ViewType 2 are trick rows. The header is skipped, which is why 11
            // items give 10 titles.
            if (item.ViewType == 2) {
                out.add(item.verbalTrickListPageBean.title);
            }
        }
        return out;
    }

    static List<String> titlesOf(String type, String keyWord) {
        List<String> out = new ArrayList<>();
        // Returns every trick of the given type whose title contains keyWord, in the order where
        // returns them. An empty keyword matches all of them.
        for (JsonObject o : api.where("tricks", "type", type)) {
            if (o.get("title").getAsString().contains(keyWord)) {
                out.add(o.get("title").getAsString());
            }
        }
        return out;
    }

    static View row(VerbalTrickListFragment list, int position) {
        // Works only for positions currently laid out; otherwise the view holder is null and this
        // throws NullPointerException.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static void search(VerbalTrickListFragment list, int button, String text) {
        // Scrolls to the top first because the search box and buttons sit in the header row at
        // position 0, which must be laid out for row(list, 0) to work.
        list.recyclerView.scrollToPosition(0);
        idle();
        ((EditText) row(list, 0).findViewById(R.id.search_edit)).setText(text);
        row(list, 0).findViewById(button).performClick();
        idle();
    }

    /** Taps the row or tab holding the text. */
    static void tap(View root, String text) {
        ((View) find(root, text).getParent()).performClick();
        idle();
    }

    static void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        idle();
    }

    static String message() {
        // Reads the message of the AlertDialog being shown; it throws if the current dialog is not
        // an AlertDialog.
        return shadowOf((AlertDialog) dialog()).getMessage().toString();
    }

    @Test
    public void listOpensFromTheTrickTabCopiesAReplyAndOnlyAMemberCopiesAMembersOnlyOne() throws Exception {
        ApiServer.User u = signIn("13200000001");
        MainFiveActivity main = startApp();
        // The 约会 category shows three tricks. One reply stays hidden behind 开通会员后可见 while another
        // reply is visible.
        tap(content(main), "话术");
        waitFor(() -> find(content(main), "约会") != null);
        clickText(content(main), "约会");
        VerbalTrickListFragment list = waitForRows(main);
        assertEquals(Arrays.asList("周末有空吗", "去哪玩", "看电影吗"), titles(list));
        List<String> seen = texts(list.getView());
        assertTrue(seen.containsAll(Arrays.asList("约会", "周末有空吗", "有空，你要约我吗？", "开通会员后可见")));
        row(list, 1).findViewById(R.id.tv_trick_copy).performClick();
        assertEquals("复制成功", toast());
        assertEquals("有空，你要约我吗？", clip());
        // a members-only reply is not copied: the VIP prompt comes instead
        row(list, 2).findViewById(R.id.tv_trick_copy).performClick();
        assertTrue(dialog().isShowing());
        assertEquals("开通会员即可使用", message());
        assertEquals("有空，你要约我吗？", clip());
        dialog().dismiss();

        u.vip = 1;  // a member (the stand-in never grants it): the reply is shown and copied
        // Only a refresh reloads the rows with vip set. After it, row 2 copies its reply.
        pullToRefresh(list.refreshLayout);
        waitFor(() -> !list.refreshLayout.isRefreshing());
        row(list, 2).findViewById(R.id.tv_trick_copy).performClick();
        assertEquals("带你去吃好吃的。", clip());
    }

    @Test
    public void aFreeCategoryPagesOnToTheLastPageAndPullToRefreshStartsAgain() throws Exception {
        MainFiveActivity main = startApp();
        // The first page is the header plus 10 rows, 11 items. Scrolling to position 10 loads the
        // second page of 3 rows, making 14. The extra 500 ms idle gives any further request time
        // to show up.
        VerbalTrickListFragment list = openList(main, R.id.rb_func_four_one);
        assertEquals(11, list.itemList.size());
        list.recyclerView.scrollToPosition(10);
        waitFor(() -> list.itemList.size() == 14);
        idleFor(500);
        assertEquals(2, list.page);  // fewer than 10 rows: the last page, no more requests
        // The two pages together hold every trick of that type, in server order.
        assertEquals(titlesOf("35603396198492", ""), titles(list));

        list.recyclerView.scrollToPosition(0);  // a pull starts at the top
        idle();
        pullToRefresh(list.refreshLayout);
        waitFor(() -> !list.refreshLayout.isRefreshing());
        // The pull resets the list to the first page: 11 items, page 1.
        assertEquals(11, list.itemList.size());
        assertEquals(1, list.page);
    }

    @Test
    public void aPageThatFailsIsAskedForAgainAndAPullShowsTheEmptiedListAtOnce() throws Exception {
        MainFiveActivity main = startApp();
        VerbalTrickListFragment list = openList(main, R.id.rb_func_four_one);
        // The failed next-page answer is tried twice: once as an empty reply and once as a 500
        // error. Each time the page is requested again and the list reaches 14 items.
        Object[] answers = {"", ApiServer.fail(500, "服务器繁忙")};
        for (Object answer : answers) {
            pageFailsThenArrives(list.recyclerView, "word/list", answer, () -> list.itemList.size());
            assertEquals(14, list.itemList.size());
            list.recyclerView.scrollToPosition(0);
            idle();
            pullToRefresh(list.refreshLayout);
            // scrolled before the first page is back
            list.recyclerView.scrollBy(0, 2000);
            waitFor(() -> !list.refreshLayout.isRefreshing());
            // Even though the list was scrolled while loading, the pull ends with only the fresh
            // first page.
            assertEquals(11, list.itemList.size());
        }
    }

    @Test
    public void theMembersOnlyCategoryMeetsThePaywallWhichLeadsToThePlans() {
        MainFiveActivity main = startApp();
        waitFor(() -> main.findViewById(R.id.rb_func_four_four) != null);
        // The fourth shortcut's category is member-only. Its list holds only the header while the
        // paywall dialog shows, and the dialog's positive button opens the plans screen.
        main.findViewById(R.id.rb_func_four_four).performClick();
        VerbalTrickListFragment list = waitForTop(main, VerbalTrickListFragment.class);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("开通会员即可查看该类话术", message());
        assertEquals(1, list.itemList.size());  // the header only
        press(AlertDialog.BUTTON_POSITIVE);
        waitForTop(main, OpenMemberFragment.class);
    }

    @Test
    public void searchInsideTheListKeepsToTheCategoryAndANoMatchFallsBackToIt() {
        signIn("13200000002");
        MainFiveActivity main = startApp();
        VerbalTrickListFragment list = openList(main, R.id.rb_func_four_one);
        // A match inside the category narrows the rows to matching titles and leaves the keyword
        // in the box.
        search(list, R.id.search_btn, "在干嘛");
        waitFor(() -> titles(list).equals(Arrays.asList("在干嘛", "在干嘛呢")));
        assertEquals("在干嘛", ((EditText) row(list, 0).findViewById(R.id.search_edit)).getText().toString());

        // A keyword with no match in this category brings back the category's first 10 titles and
        // clears both keyWord and the box.
        search(list, R.id.search_btn, "晚安");  // only in other categories
        waitFor(() -> titles(list).size() == 10);
        assertEquals(titlesOf("35603396198492", "").subList(0, 10), titles(list));
        assertEquals("", list.keyWord);
        assertEquals("", ((EditText) row(list, 0).findViewById(R.id.search_edit)).getText().toString());
    }

    @Test
    public void rankingFromTheHomeSearchBarAsksToRateThenForLoginThenForMembership() {
        MainFiveActivity main = startApp();
        // The ranking screen opens with a rating request. Its negative button starts a market:
        // details intent for the app's package and saves IS_RATED as true.
        VerbalTrickRankingList r = openRanking(main);
        assertTrue(texts(r.getView()).containsAll(Arrays.asList("在干嘛", "晚安")));
        assertEquals("给个好评吧", shadowOf((AlertDialog) dialog()).getTitle().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue((boolean) SpUtil.get(main, AppConstants.IS_RATED, false));

        // Searching while signed out toasts and opens login, which is popped again before signing
        // in.
        r.searchInput.setText("在干嘛");
        clickText(r.getView(), "搜索");
        assertEquals("暂未登录,请登录后查询！", toast());
        waitForTop(main, LoginFragment.class).pop();
        idle();

        signIn("13200000003");
        // Once signed in, searching asks for membership, and the positive button opens the plans
        // screen. The test waits there until a plan is selected before going back.
        clickText(r.getView(), "搜索");
        assertEquals("开通会员即可使用", message());
        press(AlertDialog.BUTTON_POSITIVE);
        OpenMemberFragment plans = waitForTop(main, OpenMemberFragment.class);
        waitFor(() -> plans.selectedMemberId != null);
        plans.pop();
        idle();
        // The ranking's memberBean must load before its first row is clicked. That row shows a
        // dialog whose negative button leads to PayFragment listing the monthly plan.
        waitFor(() -> r.memberBean != null);
        r.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(dialog().isShowing());
        press(AlertDialog.BUTTON_NEGATIVE);
        PayFragment pay = waitForTop(main, PayFragment.class);
        assertTrue(texts(pay.getView()).contains("月度会员"));
    }
}

/*
 * Shared base for the Robolectric tests. Before each test it points the app's HTTP client at one
 * local API server kept in a static field, and after each test it drains in-flight requests so no
 * answer lands in the next test's screens. Requests answer on OkHttp threads while UI work runs on
 * the paused main looper, so the helpers alternate between idling that looper and polling a
 * condition. The remaining helpers find or collect visible texts in a view tree, or reach private
 * fields by reflection: to fire a refresh listener, to read the client's dispatcher, or to swap
 * one server route for a single reply.
 */
package com.quarato.chatassistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import api.ApiServer;
import config.AppConstants;
import http.HttpClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the API stand-in on loopback, the app's start and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so the server is started once and reused by every test and subclass; whatever a test
     * adds to it, such as users, is not reset here.
     */
    protected static ApiServer api;

    @Before
    public void startApi() throws Exception {
        if (api == null) {
            // The real address is never assumed from the argument; it is read back through
            // baseUrl() below.
            api = ApiServer.start(0);
        }
        // Runs before every test, not only on first start, so the client always targets this
        // server's URL.
        HttpClient.setBaseUrl(api.baseUrl());
    }

    /** Lets the requests still in flight answer while this test's screens live, so that none answers into the next test. */
    @After
    public void finishRequests() throws Exception {
        answered();
    }

    /** Waits until no request of the app is in flight, and runs the answers (before a test leaves a screen that waits for one). */
    public static void answered() throws Exception {
        // CLIENT is a private static field of HttpClient. Reading it by reflection gives the
        // OkHttpClient whose dispatcher counts the app's running calls, so renaming that field
        // breaks every test's teardown.
        Field client = HttpClient.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        // This loops because running the answers on the main looper can start follow-up requests,
        // such as a screen loading its next section, so the count is checked again after idling.
        do {
            waitFor(() -> requests.runningCallsCount() == 0);
            idle();
        } while (requests.runningCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The budget is ten seconds; on timeout fail() throws an AssertionError, which ends the
        // loop.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets callbacks posted by answered requests run before the condition is
            // read, so a condition that holds after one idle returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not reached");
            }
            try {
                // The short sleep gives OkHttp worker threads time to finish and post their
                // results to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idleFor(long ms) {
        // Advances the paused looper's clock by ms and runs tasks posted with delays up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The main screen as the splash opens it after the agreement was accepted once. */
    protected MainFiveActivity startApp() {
        // Stores the agreement flag as already handled before the activity is built.
        SpUtil.put(RuntimeEnvironment.getApplication(), AppConstants.KEY_SHOW_AGREEMENT, false);
        // setup() drives create, start, resume and makes the activity visible; the idle after it
        // runs work the activity posted meanwhile.
        MainFiveActivity main = Robolectric.buildActivity(MainFiveActivity.class).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment on top of the activity's container (the screen the user sees). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(FragmentActivity activity) {
        // getFragments lists fragments in add order, so scanning from the end finds the most
        // recently added visible one and skips hidden ones below it; it returns null when none is
        // visible.
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isVisible()) {
                return (T) list.get(i);
            }
        }
        return null;
    }

    /** Waits until a fragment of the class is on top, and returns it. */
    public static <T extends Fragment> T waitForTop(FragmentActivity activity, Class<T> type) {
        // The cast inside top is unchecked, so this isInstance check is what guarantees the
        // returned fragment is really a T.
        waitFor(() -> type.isInstance(top(activity)));
        return top(activity);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the visible view with this text below the root. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        // fail throws, so performClick is never reached with null.
        if (v == null) {
            fail("no view with text " + text);
        }
        v.performClick();
        idle();
    }

    public static View find(View root, String text) {
        // The search is depth-first and the first match in child order wins; a view that is not
        // VISIBLE prunes its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, so a view whose text only contains the string is not
        // found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views below the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Same pruning as find; empty texts are skipped, so the list holds only shown words.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static View content(Activity a) {
        // The content frame is the root that holds the activity's own layout.
        return a.findViewById(android.R.id.content);
    }

    /** A new user of the stand-in, signed in: its token is stored as a login stores it. */
    public static ApiServer.User signIn(String phone) {
        // Every user made here has the same password; api.login returns the token that the client
        // then sends.
        ApiServer.User u = api.addUser(phone, "123456");
        SpUtil.put(RuntimeEnvironment.getApplication(), AppConstants.TOKEN, api.login(u));
        return u;
    }

    /** A pull on the layout: runs the refresh listener that the screen registered. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is the private field where SwipeRefreshLayout keeps the listener the screen
        // set; calling it directly stands in for the touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing first puts the layout in the state a real pull leaves it in, so the
        // screen's code that stops the spinner has something to reset.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The route's next answer is this one, then it answers as before: "" is a reply that does not parse, ApiServer.refuse(...) a failed request. */
    @SuppressWarnings("unchecked")
    public static void answerNext(String path, Object answer) throws Exception {
        // routes is ApiServer's private map from path to handler; it is edited in place.
        Field field = ApiServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, ApiServer.Route> routes = (Map<String, ApiServer.Route>) field.get(api);
        ApiServer.Route route = routes.get(path);
        // The temporary handler puts the saved handler back before returning its answer, so
        // exactly one request gets the answer and later ones behave as before.
        routes.put(path, r -> {
            routes.put(path, route);
            return answer;
        });
    }

    /**
     * The list's next page gets this answer and the list stays as it was; a scroll down to the end then asks for
     * the same page again, which arrives.
     */
    public static void pageFailsThenArrives(RecyclerView list, String path, Object answer, IntSupplier size) throws Exception {
        // The count before the failing page is recorded so the assertion below proves the failed
        // answer added nothing.
        int shown = size.getAsInt();
        answerNext(path, answer);
        // Scrolling to the last item makes the list ask for its next page; answered() waits for
        // that request and runs its failed answer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        answered();
        assertEquals(shown, size.getAsInt());
        // The list is measured and laid out by hand in a 1080 by 300 area so that scrollBy really
        // moves it and reaches the end again, which asks for the same page once more.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 100000);
        waitFor(() -> size.getAsInt() > shown);
    }

    /** The text on the clipboard. */
    public static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip must already have been copied; with no primary clip this throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}

/*
 * Tests the tab at index 4 of Main1Activity. It covers the nickname, the cooperation screen and
 * clipboard, logout, and the Home10Fragment hosted in fl_fabu, which lists the member's "life"
 * posts of type 3 with paging, failures, a late answer and swipe-to-delete. myTabWithAFullPage
 * reads the first member row, so it must follow loginAs. One test reads Home10Fragment's private
 * pageNumber by reflection and holds the backend's monitor to delay its answers.
 */
package com.dalvirex.yizufang.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.my.HezuoActivity;
import com.dalvirex.yizufang.activity.my.Home10Fragment;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTest {

    /**
     * setCurrentTab(4) switches tabs directly, without a tab click. tv_hezuo exists only once that
     * tab's fragment view has been inflated.
     */
    private Main1Activity myTab() {
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        waitFor(() -> activity.findViewById(R.id.tv_hezuo) != null);
        return activity;
    }

    /** Opens the my tab with ten posts of type 3, a full first page, listed. */
    private Main1Activity myTabWithAFullPage() {
        // Seeds ten posts with ids "700" to "709", all owned by the first member row.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", "70" + i);
            post.put("memberId", backend.table("member").get(0).get("id"));
            post.put("lifeType", "3");
            backend.table("life").add(post);
        }
        Main1Activity activity = myTab();
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        return activity;
    }

    private static Fragment myPosts(Main1Activity activity) {
        // Finds the "wode" fragment by its tag, then the posts fragment inside its fl_fabu
        // container through the child fragment manager.
        Fragment my = activity.getSupportFragmentManager().findFragmentByTag("wode");
        return my.getChildFragmentManager().findFragmentById(R.id.fl_fabu);
    }

    @Test
    public void myTabShowsTheNicknameOpensCooperationAndLogsOut() {
        String accessId = loginAs("mei@example.com");
        Main1Activity activity = myTab();
        // The nickname shown is "mei", the part of the email before '@'.
        assertEquals("mei", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.tv_hezuo).performClick();
        // Clearing first makes this read the intent started by the tv_hezuo click.
        assertEquals(HezuoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_tuichu).performClick();
        // Logout empties "access_id" and makes the login entry tv_denglu visible.
        assertEquals("", SharePreferenceUtil.getSharedStringData(app(), "access_id"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_denglu).getVisibility());
        // Loops until setMemberStatus throws a RuntimeException for accessId. That throw is taken
        // as the server no longer accepting the logged-out session.
        waitFor(() -> {
            try {
                backend.setMemberStatus(accessId, "1", "0");
                return false;
            } catch (RuntimeException loggedOut) {
                return true;
            }
        });
    }

    @Test
    public void cooperationShowsTheContactsAndCopiesOne() {
        HezuoActivity activity = Robolectric.buildActivity(HezuoActivity.class).setup().get();
        TextView wx = activity.findViewById(R.id.tv_wx);
        // Contact texts load asynchronously, so tv_phone is only read after tv_wx has been filled.
        waitFor(() -> "yizufang_service".equals(wx.getText().toString()));
        assertEquals("+61 3 9000 0000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        activity.findViewById(R.id.fuzhiText1).performClick();
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy from fuzhiText1 may land later, hence a wait here, while the second copy is
        // asserted at once.
        waitFor(() -> "yizufang_service".equals(cm.getText().toString()));
        click(activity, R.id.fuzhiText2_1); // a service WeChat id from the layout
        assertEquals("yizufang_kefu2", cm.getText().toString());
    }

    @Test
    public void myPostsKeepAFullPageWhenTheNextIsEmptyAndAFailedPullEnds() throws Exception {
        loginAs("full@example.com");
        Main1Activity activity = myTabWithAFullPage();
        ListView list = activity.findViewById(R.id.listView);
        View posts = myPosts(activity).getView();
        PullToRefreshScrollView ptr = posts.findViewById(R.id.pullto);
        // Pulling up on a full page of ten requests page 2, which holds no posts.
        pull(ptr, true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The ten rows stay. A hidden ll_kongbaiye with a visible rl_kongbaiye marks the end of
        // the data rather than an empty list.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(View.GONE, posts.findViewById(R.id.ll_kongbaiye).getVisibility());
        assertEquals(View.VISIBLE, posts.findViewById(R.id.rl_kongbaiye).getVisibility());

        System.setProperty("https.proxyPort", "1"); // nothing listens there: the request fails
        System.setProperty("http.proxyPort", "1");
        // Pulling down starts a refresh, which must show as refreshing at once and must stop after
        // the request fails.
        pull(ptr, false);
        assertTrue(ptr.isRefreshing());
        waitFor(() -> !ptr.isRefreshing());
    }

    @Test
    public void loggingOutWhileMyPostsLoadDropsTheLateAnswer() throws Exception {
        loginAs("late@example.com");
        Main1Activity activity = myTabWithAFullPage();
        Fragment posts = myPosts(activity);
        // Reflection reads Home10Fragment's private page counter, which the pull advances before
        // its answer arrives.
        Field pageNumber = Home10Fragment.class.getDeclaredField("pageNumber");
        pageNumber.setAccessible(true);
        synchronized (backend) { // the backend answers nothing until the logout has removed the list
            pull((PullToRefreshScrollView) posts.getView().findViewById(R.id.pullto), true);
            activity.findViewById(R.id.tv_tuichu).performClick();
            // Runs the queued main-thread work, including the logout, while the page request is
            // still unanswered.
            shadowOf(Looper.getMainLooper()).idle();
            // The pull has already moved pageNumber from 1 to 2.
            assertEquals(2, pageNumber.getInt(posts));
        }
        // the late answer ends in onFaild, which steps the page back, and no exception escapes the looper
        waitFor(() -> {
            try {
                return pageNumber.getInt(posts) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // tv_denglu stays visible, so the late answer did not undo the logged-out view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_denglu).getVisibility());
    }

    @Test
    public void myPostsListThePostAndASwipeDeletesIt() {
        loginAs("post@example.com");
        for (String type : new String[]{"3", "2"}) { // only type 3 is listed
            Map<String, Object> post = new LinkedHashMap<>();
            // The posts get ids "903" (type 3, "金牌管家") and "902" (type 2, "二手自行车").
            post.put("id", "90" + type);
            post.put("memberId", backend.table("member").get(0).get("id"));
            post.put("lifeType", type);
            post.put("title", "3".equals(type) ? "金牌管家" : "二手自行车");
            backend.table("life").add(post);
        }

        Main1Activity activity = myTab();
        ListView list = activity.findViewById(R.id.listView);
        // A single laid-out child means only the type-3 post was listed.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("金牌管家", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        // Clicking the row must start an activity whose "fabu" extra is "delete".
        list.performItemClick(row, 0, 0);
        assertEquals("delete", shadowOf(activity).getNextStartedActivity().getStringExtra("fabu"));

        // The swipe goes down at x 300, moves to x 100 and goes up at x 100, all at the row's
        // vertical middle: a 200-pixel drag to the left over 100 ms.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        ArrayList<View> found = new ArrayList<>();
        // Finds the delete button by its text "删除" inside the row. It has to be shown after the
        // swipe before it is clicked.
        row.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        View delete = found.get(0);
        assertTrue(delete.isShown());
        delete.performClick();
        // Only the type-2 post is left in "life", and the adapter ends up empty.
        waitFor(() -> backend.table("life").size() == 1 && list.getAdapter().getCount() == 0);
    }
}

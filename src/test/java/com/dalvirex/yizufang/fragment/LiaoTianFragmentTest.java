/*
 * Drives Main1Activity under Robolectric to check the tab at index 3. It covers three flows: the
 * chat token stored after login and the chat connection that follows, a launch intent with push
 * extras that opens a conversation through a deep link, and a notice row seeded in the backend's
 * "notice" table. That row is followed to the unread marker, then to the detail list, the read
 * flag and deletion. chatTab is the shared entry point, and it blocks until the "ryToken"
 * preference is non-empty, so its wait depends on a login having happened first.
 */
package com.dalvirex.yizufang.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.home.MessageSystemDetailActivity;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LiaoTianFragmentTest extends AppTest {

    /**
     * Builds and sets up the activity, then waits for a non-empty "ryToken" before clicking the
     * tab at index 3, so the tab's code runs with the token present. It returns only once
     * linear_xitong_xiaoxi has been inflated.
     */
    private Main1Activity chatTab() {
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
        waitFor(() -> !"".equals(SharePreferenceUtil.getSharedStringData(app(), "ryToken")));
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        waitFor(() -> activity.findViewById(R.id.linear_xitong_xiaoxi) != null);
        return activity;
    }

    @Test
    public void mainStoresTheChatTokenAndTheChatTabConnects() {
        String accessId = loginAs("chat@example.com");
        assertNull(chatTab().findUserById(accessId)); // its answer comes later, to the chat's user cache
        // The stored token is compared with the id of the first member row, so this expects the
        // member created by loginAs to be the first one in the table.
        assertEquals(backend.table("member").get(0).get("id"), SharePreferenceUtil.getSharedStringData(app(), "ryToken"));
        // The connection finishes asynchronously. It is proven only when the chat SDK reports a
        // current user whose id equals the access id that loginAs returned.
        waitFor(() -> RongIM.getInstance().getCurrentUserInfo() != null
                && accessId.equals(RongIM.getInstance().getCurrentUserInfo().getUserId()));
    }

    @Test
    public void aPushOpensTheKnownConversation() {
        // Registers a private conversation with target "42" before the push intent names the same
        // target, so the activity finds a known conversation.
        RongIM.getInstance().startPrivateChat(app(), "42", "Bob");
        Intent push = new Intent(app(), Main1Activity.class).putExtra("PUSH_CONVERSATIONTYPE", "PRIVATE").putExtra("PUSH_TARGETID", "42");
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class, push).setup().get();
        Intent opened = null;
        // Drains every started intent in order and keeps the last one whose action is ACTION_VIEW.
        // If none matches, opened stays null and the next assertion throws.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            opened = Intent.ACTION_VIEW.equals(i.getAction()) ? i : opened;
        }
        // The URI combines the app package, the conversation type "PRIVATE" from
        // PUSH_CONVERSATIONTYPE and targetId 42 from PUSH_TARGETID.
        assertEquals("rong://com.dalvirex.yizufang/conversation/PRIVATE?targetId=42", opened.getData().toString());
        // resolveActivity checks that the manifest routes this URI to the chat library's
        // ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), opened.resolveActivity(app().getPackageManager()).getClassName());
    }

    @Test
    public void systemMessageShowsUnreadAndTheDetailMarksItReadAndDeletesIt() {
        loginAs("msg@example.com");
        // The test keeps this map and later reads "isRead" from it. That assertion only holds if
        // the table stores this same map instance and updates it in place.
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", "800");
        // The memberId ties the notice to the logged-in member, so that member's notice query
        // returns it.
        notice.put("memberId", backend.table("member").get(0).get("id"));
        notice.put("content", "您发布的信息已发布成功");
        notice.put("createDate", "2024-05-01 10:00");
        notice.put("isRead", "0");
        backend.table("notice").add(notice);

        Main1Activity activity = chatTab();
        TextView info = activity.findViewById(R.id.item_message_info1);
        waitFor(() -> "您发布的信息已发布成功".equals(info.getText().toString()));
        // tv_red must be visible because the seeded notice has isRead "0".
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_red).getVisibility());

        // Clearing earlier started intents makes getNextStartedActivity return the one started by
        // this click.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.linear_xitong_xiaoxi).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageSystemDetailActivity.class.getName(), next.getComponent().getClassName());
        // Replays the captured intent into a new MessageSystemDetailActivity, as the system would
        // on a real start.
        MessageSystemDetailActivity detail = Robolectric.buildActivity(MessageSystemDetailActivity.class, next).setup().get();
        ListView list = detail.findViewById(R.id.lv_message);
        // One child row means the single notice has loaded. Loading it is expected to flip isRead
        // to "1".
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("1", notice.get("isRead"));

        // Calls the long-click listener directly at position 0 instead of simulating a press. The
        // wait then needs the row gone from both the backend table and the adapter.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        waitFor(() -> backend.table("notice").isEmpty() && list.getAdapter().getCount() == 0);
    }
}

/*
 * Logs in through `LoginActivity`'s form and checks the stored session, the broadcasts sent, and
 * the chat hookup seen from the main screen. `login` fills email and password and clicks the login
 * button without waiting. The success test then polls until the activity finishes, while the
 * empty-password test asserts right away.
 */
package com.dalvirex.yizufang.activity.login;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;

import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void loginStoresTheSessionConnectsChatAsTheMemberAndReturns() {
        backend.addMember("lin@example.com", "123456", "小林");
        // The main screen is built before login so that, once the session exists, its tab bar can
        // be used below.
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the password and session go over TLS only
        LoginActivity activity = login("lin@example.com", "123456");
        // Login finishes the activity only after the server reply has been stored.
        waitFor(activity::isFinishing);
        String accessId = SharePreferenceUtil.getSharedStringData(app(), "access_id");
        assertFalse(accessId.isEmpty());
        backend.setMemberStatus(accessId, "1", "0"); // throws unless it is a live session
        assertEquals("小林", SharePreferenceUtil.getSharedStringData(app(), "nickName"));
        // The last broadcast sent after login must carry the `shuaxin1` action.
        List<Intent> sent = shadowOf((Application) app()).getBroadcastIntents();
        assertEquals("shuaxin1", sent.get(sent.size() - 1).getAction());
        assertEquals(accessId, SharePreferenceUtil.getSharedStringData(app(), "ryToken")); // the stand-in's chat token is the member id

        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Clicking the chat tab while logged in, rather than opening login, must end in a
        // `shezhiId` broadcast carrying the logged-in access id as `userId`.
        waitFor(() -> {
            List<Intent> all = shadowOf((Application) app()).getBroadcastIntents();
            Intent last = all.get(all.size() - 1);
            return "shezhiId".equals(last.getAction()) && accessId.equals(last.getStringExtra("userId"));
        });
    }

    @Test
    public void emptyPasswordShowsTheToast() {
        LoginActivity activity = login("lin@example.com", "");
        // The toast appears synchronously on click, so the check needs no wait, and the activity
        // stays open.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

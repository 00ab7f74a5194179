/*
 * Publishes a second-hand post through `FabucenterPre`, then opens `ShfwXqActivity` on it as the
 * poster, another member, or a logged-out user. `publish` logs in as the poster, uploads, waits
 * for the `life` row, then clears `access_id` to log out and returns the post id. `open` passes
 * `lifeId` and `fabu` extras and waits until the title has loaded. Each test then logs in or stays
 * logged out, clicks one control, and checks the visible views, the started activity, the
 * clipboard, the chat conversations, or the backend tables.
 */
package com.dalvirex.yizufang.activity.shenghuo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.home.HomeWeb2Activity;
import com.dalvirex.yizufang.activity.login.LoginActivity;
import com.dalvirex.yizufang.myview.ImageView1Activity;
import com.dalvirex.yizufang.pre.FabucenterPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life-post detail screen against a post published in the backend stand-in. */
public class ShfwXqActivityTest extends AppTest {

    /**
     * The poster's access id, set by `publish`. The delete test writes it back to act as the
     * owner.
     */
    private String poster;

    /** poster@example.com publishes a second-hand post with the given number of images, then logs out; returns its id. */
    private String publish(int images) throws IOException {
        poster = loginAs("poster@example.com");
        List<String> paths = new ArrayList<>();
        // The path list starts with an empty entry and the image files follow it, so `images` of 0
        // sends just that one empty entry.
        paths.add("");
        for (int i = 0; i < images; i++) {
            // Files are named `p0.jpg`, `p1.jpg` and so on in the cache directory, each holding 3
            // bytes.
            File file = new File(app().getCacheDir(), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            paths.add(file.getPath());
        }
        // Both callbacks do nothing, because the test waits on the backend's `life` table instead
        // of on the response.
        new FabucenterPre(new GActivityCallback() {
            @Override
            public void success(Object obj, int requestCode) {
            }

            @Override
            public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
            }
        }).getfabuershou(poster, "2", paths, "九成新沙发", "自提", "王先生", "0400-333-444", "wx_sofa", "sofa@example.com",
                "Australia", "Victoria", "Melbourne", "", "Collins St", "144.96", "-37.81", "", "", "", "");
        waitFor(() -> !backend.table("life").isEmpty());
        // Clearing `access_id` logs the poster out, so each test starts logged out unless it logs
        // in again.
        SharePreferenceUtil.setSharedStringData(app(), "access_id", "");
        return (String) backend.table("life").get(0).get("id");
    }

    private ShfwXqActivity open(String lifeId, String fabu) {
        Intent intent = new Intent(app(), ShfwXqActivity.class).putExtra("lifeId", lifeId).putExtra("fabu", fabu);
        ShfwXqActivity activity = Robolectric.buildActivity(ShfwXqActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        // Waiting for the title ensures the detail request has come back before the test checks
        // any view.
        waitFor(() -> "九成新沙发".equals(title.getText().toString()));
        return activity;
    }

    @Test
    public void loggedInTheContactsShow() throws IOException {
        String id = publish(0);
        loginAs("viewer@example.com");
        ShfwXqActivity activity = open(id, null);
        // For a logged-in viewer the contact block and the chat button show, and the login prompt
        // is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lianxi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_denglu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sixin).getVisibility());
        assertEquals("wx_sofa", ((TextView) activity.findViewById(R.id.tv_wx)).getText().toString());
    }

    @Test
    public void loggedOutTheLoginPromptShows() throws IOException {
        ShfwXqActivity activity = open(publish(0), null);
        // Logged out, the contact block is hidden, and the login prompt opens `LoginActivity`.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_lianxi).getVisibility());
        click(activity, R.id.tv_denglu);
        next(activity, LoginActivity.class);
    }

    @Test
    public void favouriteOnAnApprovedPostIsStored() throws IOException {
        String id = publish(0);
        loginAs("viewer@example.com");
        ShfwXqActivity activity = open(id, null);
        click(activity, R.id.scImg);
        // Exactly one favourite row must be written, keyed by the post id in `itemId`.
        waitFor(() -> backend.table("favourite").size() == 1);
        assertEquals(id, backend.table("favourite").get(0).get("itemId"));
    }

    @Test
    public void loggedOutFavouriteOpensLogin() throws IOException {
        ShfwXqActivity activity = open(publish(0), null);
        click(activity, R.id.scImg);
        next(activity, LoginActivity.class);
        // Logged out, the favourite click goes to login and writes no row.
        assertTrue(backend.table("favourite").isEmpty());
    }

    @Test
    public void ownersDeleteRemovesThePost() throws IOException {
        String id = publish(0);
        // Restoring the poster's access id makes the viewer the owner. The `fabu` value "delete"
        // then hides the chat button and shows the delete button.
        SharePreferenceUtil.setSharedStringData(app(), "access_id", poster);
        ShfwXqActivity activity = open(id, "delete");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sixin).getVisibility());
        View delete = activity.findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(activity::isFinishing);
        assertTrue(backend.table("life").isEmpty());
    }

    @Test
    public void copyPutsTheWechatOnTheClipboard() throws IOException {
        String id = publish(0);
        loginAs("viewer@example.com");
        ShfwXqActivity activity = open(id, null);
        click(activity, R.id.fuzhiText1);
        // The copy button next to the contact details puts the post's WeChat id on the system
        // clipboard.
        assertEquals("wx_sofa", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void privateChatRecordsAConversationWithThePoster() throws IOException {
        String id = publish(0);
        // The poster's member id, read from the stored post, is the target the private chat must
        // use.
        String posterId = (String) backend.table("life").get(0).get("memberId");
        loginAs("viewer@example.com");
        ShfwXqActivity activity = open(id, null);
        click(activity, R.id.tv_sixin);
        boolean found = false;
        for (Conversation c : RongIM.getInstance().getRongIMClient().getConversationList()) {
            // `|=` accumulates across every conversation, so any one private chat with the poster,
            // titled "poster", satisfies the check.
            found |= c.getConversationType() == Conversation.ConversationType.PRIVATE && posterId.equals(c.getTargetId())
                    && "poster".equals(c.getConversationTitle());
        }
        assertTrue(found);
    }

    @Test
    public void theAdClickIsCountedOnce() throws IOException {
        ShfwXqActivity activity = open(publish(0), null);
        click(activity, R.id.ll_guanggao);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeWeb2Activity.class.getName(), intent.getComponent().getClassName());
        // Only building `HomeWeb2Activity` from the intent records the click, so no click is
        // counted before this line.
        Robolectric.buildActivity(HomeWeb2Activity.class, intent).setup();
        waitFor(() -> backend.table("adClick").size() == 1);
        // The intent's `avdId` extra must match the `advId` column of the one recorded click.
        assertEquals(intent.getStringExtra("avdId"), backend.table("adClick").get(0).get("advId"));
    }

    @Test
    public void imageViewerShowsThePageOfEachImage() throws IOException {
        ShfwXqActivity activity = open(publish(3), null);
        // The banner's first child is its pager. Clicking the pager's first page opens the image
        // viewer at that image.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.xbanner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageView1Activity.class.getName(), intent.getComponent().getClassName());
        ImageView1Activity viewer = Robolectric.buildActivity(ImageView1Activity.class, intent).setup().get();
        waitFor(() -> shadowOf(viewer.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(viewer.getApplication()).getLatestPopupWindow().getContentView();
        // With three uploaded images, opening the first one shows page "1/3" in the viewer's
        // popup.
        assertEquals("1/3", ((TextView) pop.findViewById(R.id.tv_pop_page)).getText().toString());
        pop.findViewById(R.id.img_pop_back).performClick();
        // The popup's back button finishes the viewer itself, not just the popup.
        assertTrue(viewer.isFinishing());
    }
}

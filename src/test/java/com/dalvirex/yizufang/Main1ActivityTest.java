/*
 * Checks the main screen's tab bar and publish panel for a logged-out user, then for the same
 * activity after login. The `clickAndNext` helper clears earlier activity starts before clicking,
 * so the class it returns comes from that click alone.
 */
package com.dalvirex.yizufang;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.dalvirex.yizufang.activity.fabu.FabuZhizuEnglishActivity;
import com.dalvirex.yizufang.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Main1ActivityTest extends AppTest {

    private Main1Activity main() {
        return Robolectric.buildActivity(Main1Activity.class).setup().get();
    }

    /** Clicks the view and names the activity that the click starts. */
    private String clickAndNext(Main1Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void fiveTabsAndTheChatTabSendsALoggedOutUserToLogin() {
        Main1Activity activity = main();
        FragmentTabHost tabHost = activity.findViewById(android.R.id.tabhost);
        // Tab index 3, the fourth of five, sends a logged-out user to login. The current tab stays
        // at 0 because the switch is refused.
        assertEquals(5, tabHost.getTabWidget().getTabCount());
        assertEquals(LoginActivity.class.getName(), clickAndNext(activity, tabHost.getTabWidget().getChildTabViewAt(3)));
        assertEquals(0, tabHost.getCurrentTab());
    }

    @Test
    public void publishPanelAsksForLoginThenOpensTheListingForm() {
        Main1Activity activity = main();
        // `fabuImg` opens the publish panel, which holds `xuqiuBtn`.
        activity.findViewById(R.id.fabuImg).performClick();
        assertEquals(LoginActivity.class.getName(), clickAndNext(activity, activity.findViewById(R.id.xuqiuBtn)));

        loginAs("gate@example.com");
        // The same button, clicked again after `loginAs`, opens the listing form instead of login.
        assertEquals(FabuZhizuEnglishActivity.class.getName(), clickAndNext(activity, activity.findViewById(R.id.xuqiuBtn)));
    }
}

/*
 * Runs `LauncherActivity`, optionally presses keys during its wait, and reports the first activity
 * it starts. The tests check that the first run goes to the guide while a later run goes straight
 * to the main screen, and that a volume key does not interrupt the start.
 */
package com.dalvirex.yizufang.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LauncherActivityTest extends AppTest {

    /** Starts the launcher, presses the given keys during its wait, and returns what it opens. */
    private Intent launch(int... keys) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int key : keys) {
            // The keys are sent before the looper is idled, so they arrive while the launcher's
            // delayed start is still pending.
            launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // Three seconds of looper time lets the launcher's delay expire so that it starts its next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesThroughGuideThenLaterRunsGoStraightToMain() {
        // With nothing stored yet, the launcher starts the guide.
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.btn_start).performClick();
        assertEquals(Main1Activity.class.getName(), shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());

        // After one pass through the guide, a second launch in the same test skips it.
        assertEquals(Main1Activity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aVolumeKeyDuringTheWaitDoesNotStopTheStart() {
        // Pressing volume-down during the wait still lets the first run reach the guide.
        assertEquals(GuideActivity.class.getName(), launch(KeyEvent.KEYCODE_VOLUME_DOWN).getComponent().getClassName());
    }
}

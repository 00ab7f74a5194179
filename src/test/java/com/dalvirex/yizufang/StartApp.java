/*
 * Walks the app from `LauncherActivity` through each started activity until `Main1Activity` is
 * reached. It builds each activity from the intent the previous one started, lets its work settle,
 * and then dumps it with `show`. `show` prints the activity's simple name with every visible
 * non-empty text found by `collect`'s depth-first walk. It also draws the decor view into a bitmap
 * saved as a PNG under `target/screens`.
 */
package com.dalvirex.yizufang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.yizufang.activity.login.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher under Robolectric, against the backend stand-in, through the splash and
 * the guide to the main screen. It prints each screen's activity and texts and writes a PNG of it to target/screens/.
 * Run it with the README's start command (its name keeps it out of the plain test run).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        show(activity);
        // Three seconds of looper time covers the launcher's timed wait before it starts the next
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        while (!(activity instanceof Main1Activity)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The class is loaded by name and checked as an `Activity` subclass so that it can be
            // passed to `buildActivity`.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            // A hundred rounds of idling plus a 20 ms sleep, about two seconds of real time, let
            // background network threads finish and post their results to the main looper.
            for (int i = 0; i < 100; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            show(activity);
            View start = activity.findViewById(R.id.btn_start);
            if (start != null) {
                start.performClick();
            }
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
        // `createBitmap` rejects a zero width or height, so an unlaid-out view still yields a 1×1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by the activity's simple name, so a screen reached twice overwrites its
        // earlier PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View view, StringBuilder texts) {
        // A view that is not `VISIBLE` is skipped along with its whole subtree, so hidden screens
        // contribute no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

/*
 * Drives the main screen's housekeeper button through each member status and the forced-update
 * check, all against the test backend. The `statusDialog` helper clicks the button, and `showing`
 * polls the shown dialogs until one of the wanted class is up. `started` drains the activity-start
 * queue until it reaches the wanted start. Each test first logs in or sets the backend's member
 * status or version, builds `Main1Activity`, then asserts on the dialog or the started intent. The
 * certification test also fills `BaojieActivity` end to end, then checks that the same button now
 * opens the housekeeper form.
 */
package com.dalvirex.yizufang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvirex.yizufang.activity.fabu.FabuGuanJiaActivity;
import com.dalvirex.yizufang.activity.my.BaojieActivity;
import com.dalvirex.yizufang.myview.image.AlbumPhotoBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Main1ActivityStatusTest extends AppTest {

    private Main1Activity main() {
        return Robolectric.buildActivity(Main1Activity.class).setup().get();
    }

    /** Waits until a dialog of exactly the given class shows, and returns it. */
    private <T extends Dialog> T showing(Class<T> type) {
        // A one-element array holds the result, because the lambda can only capture effectively
        // final locals.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The match is on the exact class, so subclasses are ignored. If several match,
                // the last showing one in the list wins.
                if (d.getClass() == type && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        // The cast cannot fail once `waitFor` returns, since only an instance of exactly `type` is
        // stored.
        return type.cast(found[0]);
    }

    /** Clicks xianzhiBtn and returns the member-status dialog it opens. */
    private android.support.v7.app.AlertDialog statusDialog(Main1Activity main) {
        main.findViewById(R.id.xianzhiBtn).performClick();
        // This is the support-library `AlertDialog`, not the framework one the update test looks
        // for, so the two waits cannot pick up each other's dialog.
        return showing(android.support.v7.app.AlertDialog.class);
    }

    /** Waits until an activity of the given class (or an install of the given type) is started, skipping the others. */
    private Intent started(Main1Activity main, String what) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each pass pops intents off the queue and discards those that do not match. The
            // `found[0] == null` check stops popping right after a match, so later starts stay
            // queued for the next call.
            for (Intent i; found[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                // `&&` binds tighter than `||`. An intent matches either by MIME type, which is
                // how the APK install intent is found, or by component class name. The null check
                // keeps intents without a component from throwing.
                if (what.equals(i.getType()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private String title(Dialog dialog) {
        // The title is read through appcompat's `alertTitle` view id, which is the id the support
        // `AlertDialog` uses for its title.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void eachMemberStatusShowsItsDialog() {
        // The returned value is used as the access id that `setMemberStatus` keys on.
        String accessId = loginAs("status@example.com");
        Main1Activity main = main();
        // Each row holds the two status codes passed to `setMemberStatus`, followed by the dialog
        // title those codes must produce.
        String[][] cases = {
                {"1", "0", "您还没有诚信认证，无法使用找管家功能！"},
                {"2", "0", "诚信认证中，请耐心等待！"},
                {"3", "0", "诚信认证失败，请重新认证！"},
                {"0", "0", "您还没有申请成为金牌管家，无法使用找管家功能！"},
                {"0", "1", "金牌管家审核中，请耐心等待！"},
                {"0", "3", "申请金牌管家失败，请重新提交资料！"}};
        // One activity serves every row, and each click of the button opens a new dialog for the
        // current backend status.
        for (String[] c : cases) {
            backend.setMemberStatus(accessId, c[0], c[1]);
            android.support.v7.app.AlertDialog dialog = statusDialog(main);
            assertEquals(c[2], title(dialog));
            View right = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Only some statuses show a positive button. When it is visible, clicking it must
            // start `BaojieActivity`, and `started` fails the test by timing out otherwise.
            if (right.getVisibility() == View.VISIBLE) {
                right.performClick();
                started(main, BaojieActivity.class.getName());
            }
            // Dismissing is needed because `showing` accepts any showing dialog of the class, so a
            // stale one would satisfy the next row's wait.
            dialog.dismiss();
        }
    }

    @Test
    public void certificationThenOpensTheHousekeeperForm() throws IOException {
        loginAs("new@example.com");
        Main1Activity main = main();
        // A freshly logged-in member gets a dialog whose positive button leads to the
        // certification form.
        statusDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toBaojie = started(main, BaojieActivity.class.getName());
        BaojieActivity baojie = Robolectric.buildActivity(BaojieActivity.class, toBaojie).setup().get();
        ((TextView) baojie.findViewById(R.id.et_realname)).setText("张三");
        ((TextView) baojie.findViewById(R.id.et_phone)).setText("0411222333");
        ((TextView) baojie.findViewById(R.id.et_cardtype)).setText("护照");
        ((TextView) baojie.findViewById(R.id.et_cardnum)).setText("E1234567");
        baojie.findViewById(R.id.tv_getcode).performClick();
        // The code only exists once the backend has stored a row for the request, and that row's
        // `code` field is typed back in.
        waitFor(() -> !backend.table("code").isEmpty());
        ((TextView) baojie.findViewById(R.id.et_code)).setText((String) backend.table("code").get(0).get("code"));
        // Both card-image views open `AlbumPhotoBaseActivity`. The picker's answer is faked with
        // `receiveResult` under request code 111 and a `list` extra whose first entry is empty and
        // whose second is the photo path.
        for (int id : new int[]{R.id.iv_front, R.id.iv_back}) {
            baojie.findViewById(id).performClick();
            Intent album = shadowOf(baojie).getNextStartedActivity();
            assertEquals(AlbumPhotoBaseActivity.class.getName(), album.getComponent().getClassName());
            // A 3-byte temp file in the cache directory is enough for the upload to have a real
            // file to send.
            File photo = File.createTempFile("card", ".jpg", app().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{1, 2, 3});
            }
            ArrayList<String> list = new ArrayList<>(Arrays.asList("", photo.getPath()));
            shadowOf(baojie).receiveResult(album, 111, new Intent().putStringArrayListExtra("list", list));
        }
        baojie.findViewById(R.id.tv_tijiao).performClick();
        waitFor(baojie::isFinishing);

        // After submitting, the same button no longer opens a dialog. It starts the housekeeper
        // form with `isGoldKeep` set to "2".
        main.findViewById(R.id.xianzhiBtn).performClick();
        assertEquals("2", started(main, FabuGuanJiaActivity.class.getName()).getStringExtra("isGoldKeep"));
    }

    @Test
    public void forcedUpdateHidesTheContentAndDownloadsTheApk() throws IOException {
        // The backend reports version 999 with its last flag set, which this test treats as the
        // forced-update case.
        backend.setVersion(999, "http://app.rental.example:80/tenement/Public/download/yizufang.apk", true);
        Main1Activity main = main();
        // The main content is hidden while `tv_bg` is shown, so nothing behind the update dialog
        // can be used.
        waitFor(() -> main.fl_content.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.tv_bg.getVisibility());
        AlertDialog update = showing(AlertDialog.class);
        // The message shows the server's number 999 after the "1." prefix.
        assertEquals("新版本：1.999", shadowOf(update).getMessage().toString()); // the server's version
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download ends with an install intent, which is found by its APK MIME type rather
        // than by class.
        Intent install = started(main, "application/vnd.android.package-archive");
        // The file behind the intent's data URI is read back to prove the downloaded bytes were
        // saved.
        List<String> apk = Files.readAllLines(new File(install.getData().getPath()).toPath());
        assertEquals(Arrays.asList("stand-in apk"), apk);
    }
}

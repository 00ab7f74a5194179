// Replacement for util.UpdateAppUtils of the UpdateAppUtils app-update library, which no registry
// serves: update() shows a server version newer than the installed one with an update button (and a
// cancel button unless forced); the update button downloads through DownloadAppUtils.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

public class UpdateAppUtils {
    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName = "";
    private String apkPath = "";
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    public void update() {
        try {
            if (serverVersionCode <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("新版本：" + serverVersionName)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (dialog, which) -> DownloadAppUtils.download(activity, apkPath, serverVersionName));
        if (!isForce) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}

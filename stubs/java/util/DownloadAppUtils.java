// Replacement for util.DownloadAppUtils of the UpdateAppUtils app-update library: downloads the apk
// over HTTP on a background thread into getExternalFilesDir(null)/<versionName>.apk, then starts
// the install intent on the main thread.
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAppUtils {

    public static void download(final Context context, final String url, String versionName) {
        final File file = new File(context.getExternalFilesDir(null), (TextUtils.isEmpty(versionName) ? "update" : versionName) + ".apk");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                main.post(() -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
            } catch (Exception e) {
                Log.e("DownloadAppUtils", "download failed: " + url, e);
                main.post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}

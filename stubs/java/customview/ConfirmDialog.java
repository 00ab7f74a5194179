// Replacement for customview.ConfirmDialog of the UpdateAppUtils app-update library: a message with
// confirm (callback(1)) and cancel (callback(0)) buttons.
package customview;

import android.app.AlertDialog;
import android.content.Context;

import feature.Callback;

public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, final Callback callback) {
        super(context);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> callback.callback(1));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> callback.callback(0));
    }

    public ConfirmDialog setContent(String content) {
        setMessage(content);
        return this;
    }
}

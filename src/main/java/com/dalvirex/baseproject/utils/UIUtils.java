/*
 * Shows short toasts through the application context from any thread, and reads the screen width
 * from the given context's resources.
 */
package com.dalvirex.baseproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalvirex.baseproject.BaseApp;

public class UIUtils {

    /**
     * 可在任意线程调用的Toast
     */
    public static void showToastSafe(final String str) {
        // Toasts need the main looper; from any other thread the call is posted there, so the
        // toast appears after the main thread finishes its current work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Relies on BaseApp having run onCreate, since getContext is null before that.
            Toast.makeText(BaseApp.getContext(), str, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApp.getContext(), str, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

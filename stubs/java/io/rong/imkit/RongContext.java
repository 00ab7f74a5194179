// Stand-in for io.rong.imkit.RongContext of the RongCloud chat SDK. The app only hands it to an
// adapter constructor; the stand-in never uses it as a Context (its adapters take the list's context).
package io.rong.imkit;

import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static final RongContext instance = new RongContext();

    private RongContext() {
        super(null);
    }

    public static RongContext getInstance() {
        return instance;
    }
}

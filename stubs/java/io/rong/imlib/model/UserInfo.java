// Stand-in for io.rong.imlib.model.UserInfo of the RongCloud chat SDK.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}

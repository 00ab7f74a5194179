// Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK: an image given by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}

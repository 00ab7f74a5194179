/*
 * Base fragment for taking or picking photos with the TakePhoto library. It builds one
 * TakePhotoImpl on first use, which reports back to this fragment, and passes activity results
 * into it. takeSuccess, takeFail and takeCancel are left empty for subclasses to override.
 * onCreate prepares a compression config and a cache-file Uri that subclasses can hand to the
 * capture call.
 */
package com.dalvirex.yizufang.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * 带拍照/相册选图的Fragment基类，结果回调 takeSuccess / takeFail / takeCancel
 */
public abstract class NKLTakePhotoFragment extends YizufangFragment implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;
    protected CompressConfig compressConfig;
    protected Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the compressed image limits: max size 102400 (100 × 1024) and max pixel 800.
        compressConfig = new CompressConfig.Builder().setMaxSize(102400).setMaxPixel(800).create();
        // The millisecond timestamp gives each instance its own file name in the external cache
        // dir; getActivity() is non-null here because onCreate runs after attach.
        imageUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg"));
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Passing this twice makes the fragment both the host that starts the picker and the
            // listener for its result.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first, so it can call takeSuccess, takeFail or takeCancel
        // before the super call.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}

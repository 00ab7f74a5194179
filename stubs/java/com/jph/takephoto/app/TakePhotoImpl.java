// Stand-in for com.jph.takephoto.app.TakePhotoImpl of the TakePhoto library: fires the system camera
// or gallery intent from the fragment and turns the result into takeSuccess (with a file path),
// takeFail or takeCancel. It does not compress.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int CAPTURE = 1001;
    private static final int GALLERY = 1002;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private Uri outPutUri;

    /**
     * Only a support Fragment can host the picker here, while the library's TakePhotoImpl also has
     * a constructor that takes an Activity.
     */
    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        fragment.startActivityForResult(intent, CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == CAPTURE ? outPutUri : (data == null ? null : data.getData());
        if (uri == null) {
            listener.takeFail(null, "没有得到图片");
            return;
        }
        try {
            listener.takeSuccess(new TResult(new TImage(toFile(uri).getPath())));
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    /** file:// 直接取路径，content:// 复制到缓存目录 */
    private File toFile(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(fragment.getContext().getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = fragment.getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}

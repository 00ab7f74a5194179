/*
 * Makes a JPEG copy of an image, scaled down by powers of two until its longer side is at most
 * 1280, and saves it in the app cache.
 */
package com.dalvirex.yizufang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalvirex.baseproject.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ToImg {

    private static final int MAX_SIDE = 1280;

    /**
     * 按比例缩小并存成JPEG副本；解码不了时返回原文件
     */
    public static File scal(String path) {
        File original = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // A 4000x3000 image doubles the sample size until 4000 / 4 = 1000 is at most 1280, so it
        // decodes at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return original;
        }
        // The copy is named after the source without its last extension: "a.png" becomes
        // "scal_a.jpg".
        File out = new File(BaseApp.getContext().getCacheDir(), "scal_" + original.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return original;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}

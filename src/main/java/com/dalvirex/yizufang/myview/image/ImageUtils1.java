/*
 * Loads a full image into a MyZoomImageView through Glide with no crop transform, either from a
 * URL resolved by ImagePanDuanUtils.getUrl or from a local file with a placeholder shown while it
 * loads.
 */
package com.dalvirex.yizufang.myview.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;

import java.io.File;

/**
 * 大图加载: 网络地址 (相对路径放到服务器地址下) 或本地文件, 不裁剪
 */
public class ImageUtils1 {

    public static void showImageNoCrop(Context context, String url, MyZoomImageView imageView) {
        Glide.with(context).load(ImagePanDuanUtils.getUrl(url)).into(imageView);
    }

    public static void showNoCropFile(Context context, File file, MyZoomImageView imageView, int placeholder) {
        Glide.with(context).load(file).placeholder(placeholder).into(imageView);
    }
}

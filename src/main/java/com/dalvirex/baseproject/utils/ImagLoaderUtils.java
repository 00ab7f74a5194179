/*
 * Static wrappers that load a URL into an ImageView with Glide, taking the request context from
 * the view itself.
 */
package com.dalvirex.baseproject.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide加载网络图片
 */
public class ImagLoaderUtils {

    /**
     * 头像等（圆形控件不能用渐变动画）
     */
    public static void showImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).dontAnimate().into(imageView);
    }

    /**
     * 广告图，铺满控件
     */
    public static void showImage5(String url, ImageView imageView) {
        // centerCrop scales the image to cover the whole view and trims what overflows.
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }
}

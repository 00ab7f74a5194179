/*
 * Resolves an image path to a loadable URL by its prefix.
 */
package com.dalvirex.yizufang.utils;

/**
 * 判断图片地址：完整地址原样返回，相对路径加上服务器地址
 */
public class ImagePanDuanUtils {

    public static String getUrl(String path) {
        // This matches "https" too; path must be non-null.
        if (path.startsWith("http")) {
            return path;
        }
        return "https://app.rental.example/tenement/" + path;
    }
}

/*
 * The same bare View as ImageCycleView1, with both constructors and a click interface taking the
 * image position and view.
 */
package com.dalvirex.yizufang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片轮播控件（详情页）
 */
public class ImageCycleView2 extends View {

    public ImageCycleView2(Context context) {
        super(context);
    }

    public ImageCycleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 轮播图片点击
     */
    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }
}

/*
 * An ImageView with only the XML-inflation constructor and no added behavior.
 */
package com.dalvirex.yizufang.myview.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图显示控件
 */
public class MyZoomImageView extends ImageView {

    public MyZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Pages a list of image path strings as centre-cropped images. It creates one ImageView per page
 * and loads it through Glide from the URL ImagePanDuanUtils builds from each path.
 */
package com.dalvirex.yizufang.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;

import java.util.ArrayList;

/**
 * 详情页轮播图: 每页一张图片
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> list;

    public BannerAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so comparing by identity
        // matches them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(ImagePanDuanUtils.getUrl(list.get(position))).centerCrop().into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each destroyed page's ImageView is removed from the container, and a new one is loaded
        // if the page returns.
        container.removeView((View) object);
    }
}

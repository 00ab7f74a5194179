/*
 * Pages a list of home items as images, one new ImageView per page. Glide loads each image,
 * centre-cropped, from the URL ImagePanDuanUtils builds from the item's image path. The list is
 * held by reference, so the caller changes it in place and must notify the adapter.
 */
package com.dalvirex.yizufang.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvirex.yizufang.bean.HomepageListBean;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;

import java.util.List;

/**
 * 首页轮播图: 每页一张广告图片
 */
public class Banner1Adapter extends PagerAdapter {
    private final Context context;
    private final List<HomepageListBean.ResultBean> list;

    public Banner1Adapter(Context context, List<HomepageListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the ImageView itself as
        // the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(ImagePanDuanUtils.getUrl(list.get(position).getImagePath())).centerCrop().into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the dropped page's view; a fresh ImageView is built if that page is shown again.
        container.removeView((View) object);
    }
}

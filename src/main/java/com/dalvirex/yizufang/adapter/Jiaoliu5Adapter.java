/*
 * Binds the user's own life posts to item_jiaoliu5 rows, filling the title, creation date and
 * first image. Rows are recycled through convertView, so every field is set on each call.
 */
package com.dalvirex.yizufang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.bean.MyfabusheghuolistBean;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;

import java.util.List;

/**
 * 我的发布列表: 标题, 发布时间, 首图
 */
public class Jiaoliu5Adapter extends BaseAdapter {
    private final Context context;
    private final List<MyfabusheghuolistBean.ResultBean> list;

    public Jiaoliu5Adapter(Context context, List<MyfabusheghuolistBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jiaoliu5, parent, false);
        }
        MyfabusheghuolistBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateDate());
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        // A post with a null or empty image list has its image cleared; otherwise a recycled row
        // would keep the previous post's picture.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            // Only the first image is shown, centre-cropped, from the URL ImagePanDuanUtils
            // builds.
            Glide.with(context).load(ImagePanDuanUtils.getUrl(bean.getImages().get(0))).centerCrop().into(image);
        } else {
            image.setImageDrawable(null);
        }
        return convertView;
    }
}

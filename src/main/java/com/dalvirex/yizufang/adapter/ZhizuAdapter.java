/*
 * Binds HomeZhizuBean.ResultBean items to item_zhizu rows with a title, an address, a price line
 * and the first image. Both inflation and Glide use the parent's context, so the adapter needs no
 * Context field. Each getView call reuses a recycled row when offered and refills it.
 */
package com.dalvirex.yizufang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.bean.HomeZhizuBean;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;

import java.util.List;

/**
 * 首页租房列表: 标题, 租金 + 币种, 地址, 首图
 */
public class ZhizuAdapter extends BaseAdapter {
    private final List<HomeZhizuBean.ResultBean> list;

    public ZhizuAdapter(List<HomeZhizuBean.ResultBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhizu, parent, false);
        }
        // The price line is money + moneyType + "/" + moneyUnit; for example, "3000", "USD" and
        // "month" give "3000USD/month".
        HomeZhizuBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getMoney() + bean.getMoneyType() + "/" + bean.getMoneyUnit());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(bean.getAddress());
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            Glide.with(parent.getContext()).load(ImagePanDuanUtils.getUrl(bean.getImages().get(0))).centerCrop().into(image);
        } else {
            // Glide.clear cancels any pending load still aimed at this recycled ImageView, so a
            // late image for an earlier item cannot land after the drawable is cleared.
            Glide.clear(image);
            image.setImageDrawable(null);
        }
        return convertView;
    }
}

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
import com.dalvirex.yizufang.bean.GuanJiaListBean;
import com.dalvirex.yizufang.callback.ShXqCallBack;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;

import java.util.List;

/**
 * 管家列表: 标题, 内容, 浏览量, 首图; 点击一行回调 shxq
 */
public class GuanJiaListAdapter extends BaseAdapter {
    private final Context context;
    private final List<GuanJiaListBean.ResultBean.ServiceListBean> list;
    private final ShXqCallBack callBack;

    public GuanJiaListAdapter(Context context, List<GuanJiaListBean.ResultBean.ServiceListBean> list, ShXqCallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jiaoliuershou, parent, false);
        }
        GuanJiaListBean.ResultBean.ServiceListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_liulan)).setText(bean.getViewNum());
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            Glide.with(context).load(ImagePanDuanUtils.getUrl(bean.getImages().get(0))).centerCrop().into(image);
        } else {
            image.setImageDrawable(null);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(position);
            }
        });
        return convertView;
    }
}

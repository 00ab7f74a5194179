/*
 * Binds a list of ShengErshouBean.ResultBean items, or of any subclass, to item_jiaoliuershou
 * rows. For each row, getView reuses a recycled row when one is offered and fills in the title,
 * content and view count. It loads the first image through Glide after ImagePanDuanUtils.getUrl
 * maps the path, and sets a click listener that passes the row position to the ShXqCallBack. The
 * list is stored by reference, so after changing it the caller must call notifyDataSetChanged.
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
import com.dalvirex.yizufang.bean.ShengErshouBean;
import com.dalvirex.yizufang.callback.ShXqCallBack;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;

import java.util.List;

/**
 * 二手(及管家)列表: 标题, 内容, 浏览量, 首图; 点击一行回调 shxq
 */
public class JiaoliuershouAdapter1 extends BaseAdapter {
    private final Context context;
    /**
     * The upper-bounded wildcard accepts lists of subclasses such as
     * GuanJiaListBean.ResultBean.ServiceListBean; the adapter only reads from the list.
     */
    private final List<? extends ShengErshouBean.ResultBean> list;
    private final ShXqCallBack callBack;

    public JiaoliuershouAdapter1(Context context, List<? extends ShengErshouBean.ResultBean> list, ShXqCallBack callBack) {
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
            // A row is inflated only when no recycled view is offered; attachToRoot is false
            // because the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jiaoliuershou, parent, false);
        }
        ShengErshouBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_liulan)).setText(bean.getViewNum());
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        // A null or empty image list clears the drawable; without that, a recycled row would keep
        // the previous item's picture.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            Glide.with(context).load(ImagePanDuanUtils.getUrl(bean.getImages().get(0))).centerCrop().into(image);
        } else {
            image.setImageDrawable(null);
        }
        // Every bind sets a new listener, so a recycled row reports its current position and not
        // the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(position);
            }
        });
        return convertView;
    }
}

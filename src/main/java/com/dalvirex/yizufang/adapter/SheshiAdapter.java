/*
 * Shows each string in the list as a bare TextView row, with no layout resource.
 */
package com.dalvirex.yizufang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 设施列表: 每行一个名称
 */
public class SheshiAdapter extends BaseAdapter {
    private final List<String> list;

    public SheshiAdapter(List<String> list) {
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
        // The cast holds because this adapter returns only TextViews; without a recycled view, a
        // new one is built from the parent's context.
        TextView textView = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        textView.setText(list.get(position));
        return textView;
    }
}

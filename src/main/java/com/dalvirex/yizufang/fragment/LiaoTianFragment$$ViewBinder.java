/*
 * Binds the views of a LiaoTianFragment's layout to its fields, wires the system-message row's
 * click to toXiTong, and clears the fields again on unbind. bind looks up each view by resource id
 * through the finder and casts it to the field's type. The string passed with each lookup names
 * the field in the error raised when the view is missing or has the wrong type. unbind only nulls
 * the fields.
 */
package com.dalvirex.yizufang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.yizufang.R;

public class LiaoTianFragment$$ViewBinder<T extends LiaoTianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_linear, "field 'container_linear'");
    target.container_linear = finder.castView(view, R.id.container_linear, "field 'container_linear'");
    // The description names both a field and a method because this view also receives the click
    // listener set just below.
    view = finder.findRequiredView(source, R.id.linear_xitong_xiaoxi, "field 'linear_xitong_xiaoxi' and method 'toXiTong'");
    target.linear_xitong_xiaoxi = finder.castView(view, R.id.linear_xitong_xiaoxi, "field 'linear_xitong_xiaoxi'");
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks arriving in quick
    // succession, so a burst of taps opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXiTong();
      }
    });
    view = finder.findRequiredView(source, R.id.item_message_info1, "field 'item_message_info1'");
    target.item_message_info1 = finder.castView(view, R.id.item_message_info1, "field 'item_message_info1'");
    view = finder.findRequiredView(source, R.id.item_message_date1, "field 'item_message_date1'");
    target.item_message_date1 = finder.castView(view, R.id.item_message_date1, "field 'item_message_date1'");
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'");
    target.tv_red = finder.castView(view, R.id.tv_red, "field 'tv_red'");
  }

  /**
   * Dropping the references stops the fragment from holding views of a destroyed layout; the click
   * listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.container_linear = null;
    target.linear_xitong_xiaoxi = null;
    target.item_message_info1 = null;
    target.item_message_date1 = null;
    target.tv_red = null;
  }
}

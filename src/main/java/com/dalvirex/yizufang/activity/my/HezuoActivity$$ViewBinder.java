/*
 * Connects HezuoActivity's layout views to its fields and click handlers, then clears those fields
 * again on unbind. bind looks up each view by id in the given source and stores it in the matching
 * field. For clickable views, bind also attaches a debouncing listener that forwards to onClick or
 * on1Click. unbind sets the same fields back to null. Three copy buttons are bound only for their
 * clicks and get no field.
 */
package com.dalvirex.yizufang.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.yizufang.R;

/**
 * T is bounded to HezuoActivity so this code can write the activity's package-private fields and
 * call its handler methods directly.
 */
public class HezuoActivity$$ViewBinder<T extends com.dalvirex.yizufang.activity.my.HezuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // the field and method so that error says which binding failed.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick,
    // which then branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText1, "field 'fuzhiText1' and method 'onClick'");
    target.fuzhiText1 = finder.castView(view, R.id.fuzhiText1, "field 'fuzhiText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText2, "field 'fuzhiText2' and method 'onClick'");
    target.fuzhiText2 = finder.castView(view, R.id.fuzhiText2, "field 'fuzhiText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.tv_yx, "field 'tvYx'");
    target.tvYx = finder.castView(view, R.id.tv_yx, "field 'tvYx'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_hezuojianjie, "field 'tvHezuojianjie'");
    target.tvHezuojianjie = finder.castView(view, R.id.tv_hezuojianjie, "field 'tvHezuojianjie'");
    view = finder.findRequiredView(source, R.id.tv_wx1, "field 'tvWx1'");
    target.tvWx1 = finder.castView(view, R.id.tv_wx1, "field 'tvWx1'");
    view = finder.findRequiredView(source, R.id.tv_wx2, "field 'tvWx2'");
    target.tvWx2 = finder.castView(view, R.id.tv_wx2, "field 'tvWx2'");
    view = finder.findRequiredView(source, R.id.tv_wx3, "field 'tvWx3'");
    target.tvWx3 = finder.castView(view, R.id.tv_wx3, "field 'tvWx3'");
    // These three views are bound only for clicks; each routes to on1Click, which tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.fuzhiText1_1, "method 'on1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText2_1, "method 'on1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText3_1, "method 'on1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the ten fields are nulled; the listeners set in bind stay attached to the views.
    target.callPhone = null;
    target.fuzhiText1 = null;
    target.fuzhiText2 = null;
    target.tvWx = null;
    target.tvYx = null;
    target.tvPhone = null;
    target.tvHezuojianjie = null;
    target.tvWx1 = null;
    target.tvWx2 = null;
    target.tvWx3 = null;
  }
}

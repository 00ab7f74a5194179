/*
 * Wires eight views of the host activity's layout to its click-handler methods. bind looks up each
 * required view by id from the given source and gives it a debouncing listener that forwards the
 * click to the matching method on the target. unbind keeps and clears nothing.
 */
package com.dalvirex.yizufang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Main1Activity$$ViewBinder<T extends Main1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted method name lets a missing view be reported
    // against the handler that needed it.
    View view;
    view = finder.findRequiredView(source, R.id.fabuImg, "method 'fabu_v'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap on fabuImg reaches fabu_v only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabu_v();
      }
    });
    view = finder.findRequiredView(source, R.id.guanbi, "method 'guanbi_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanbi_v();
      }
    });
    // The panel container has its own listener, so a tap on the panel outside its buttons also
    // reaches a handler, panel_v.
    view = finder.findRequiredView(source, R.id.panel, "method 'panel_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panel_v();
      }
    });
    view = finder.findRequiredView(source, R.id.xuqiuBtn, "method 'xuqiu_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuqiu_v();
      }
    });
    view = finder.findRequiredView(source, R.id.fuwuBtn, "method 'fuwu_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuwu_v();
      }
    });
    view = finder.findRequiredView(source, R.id.xianzhiBtn, "method 'xianzhi_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xianzhi_v();
      }
    });
    view = finder.findRequiredView(source, R.id.shBtn, "method 'sh_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sh_v();
      }
    });
    view = finder.findRequiredView(source, R.id.guanshuiBtn, "method 'guanshui_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanshui_v();
      }
    });
  }

  /**
   * bind stores nothing beyond the listeners set on the views, so there is nothing to release
   * here.
   */
  @Override
  public void unbind(T target) {
  }
}

/*
 * Connects the views of a ZhaoGuanjiaFragment layout to the fragment's fields and click handlers,
 * and clears those fields again. bind looks up each required view in source, stores it in its
 * field and, for clickable ids, attaches a listener that forwards the tap to onClick or tabClick.
 * unbind sets the same nine fields back to null.
 */
package com.dalvirex.yizufang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.myview.MyListView;
import com.stx.xhb.xbanner.XBanner;

public class ZhaoGuanjiaFragment$$ViewBinder<T extends ZhaoGuanjiaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from source, and the quoted text names the
   * field or method in that error. castView converts the view to the declared field type, so a
   * layout whose widget type differs from the field fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText' and method 'onClick'");
    target.dingweiText = finder.castView(view, R.id.dingweiText, "field 'dingweiText'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kcBtn2, "field 'kcBtn2' and method 'tabClick'");
    target.kcBtn2 = finder.castView(view, R.id.kcBtn2, "field 'kcBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kcBtn3, "field 'kcBtn3' and method 'tabClick'");
    target.kcBtn3 = finder.castView(view, R.id.kcBtn3, "field 'kcBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
    target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
    view = finder.findRequiredView(source, R.id.tv_sousuo_name, "field 'tv_sousuo_name'");
    target.tv_sousuo_name = finder.castView(view, R.id.tv_sousuo_name, "field 'tv_sousuo_name'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // sousuoText and dituImg get only a click listener and no field, so the fragment cannot reach
    // these views by name.
    view = finder.findRequiredView(source, R.id.sousuoText, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dituImg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rl = null;
    target.topLinear = null;
    target.dingweiText = null;
    target.kcBtn2 = null;
    target.kcBtn3 = null;
    target.mXBanner = null;
    target.tv_sousuo_name = null;
    target.ll_kongbaiye = null;
    target.listView = null;
  }
}

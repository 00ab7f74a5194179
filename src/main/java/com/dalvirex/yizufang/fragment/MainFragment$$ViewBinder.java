/*
 * Connects MainFragment's annotated view fields and click handlers to the inflated layout. bind
 * looks up each id in source through the Finder, casts the view to the field's declared type and
 * stores it on target. For clickable ids it also installs a debouncing listener that forwards to
 * tabClick, onClick or onClick1. unbind later nulls the fields bind set, so bind must run before
 * any of the target's view fields are read, and unbind after the last use.
 */
package com.dalvirex.yizufang.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.yizufang.R;

public class MainFragment$$ViewBinder<T extends com.dalvirex.yizufang.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each click listener is attached to
    // whatever view it holds at that moment. The listener must therefore be set before view is
    // reassigned to the next id.
    View view;
    // findRequiredView fails with the given description when the id is absent, instead of leaving
    // the field null. The string names the member so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    // kcBtn1, kcBtn2 and kcBtn3 all forward to the single tabClick handler, which tells them apart
    // by the clicked view's id.
    view = finder.findRequiredView(source, R.id.kcBtn1, "field 'kcBtn1' and method 'tabClick'");
    target.kcBtn1 = finder.castView(view, R.id.kcBtn1, "field 'kcBtn1'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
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
    view = finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'onClick'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id dingweiText is stored in the field dingweiText1; the two names differ, and a
    // tap on it goes to onClick.
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText1' and method 'onClick'");
    target.dingweiText1 = finder.castView(view, R.id.dingweiText, "field 'dingweiText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    target.home_vp_yuandian_ll = finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
    target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = finder.findRequiredView(source, R.id.ll_tuoguan, "field 'll_tuoguan'");
    target.ll_tuoguan = finder.castView(view, R.id.ll_tuoguan, "field 'll_tuoguan'");
    view = finder.findRequiredView(source, R.id.rl_zhizu, "field 'rl_zhizu'");
    target.rl_zhizu = finder.castView(view, R.id.rl_zhizu, "field 'rl_zhizu'");
    // iv_homeimage and tv_submit go to onClick1, not onClick, so the form's two controls are
    // handled apart from the navigation controls.
    view = finder.findRequiredView(source, R.id.iv_homeimage, "field 'iv_homeimage' and method 'onClick1'");
    target.iv_homeimage = finder.castView(view, R.id.iv_homeimage, "field 'iv_homeimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_miaoshu, "field 'etMiaoshu'");
    target.etMiaoshu = finder.castView(view, R.id.et_miaoshu, "field 'etMiaoshu'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick1'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    // sousuoText and dituImg are bound only for their clicks. No field is assigned for them, so
    // unbind has nothing to clear for these two.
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
   * Nulls the twenty fields bind assigned, in the same order. The click listeners stay on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rl = null;
    target.topLinear = null;
    target.kcBtn1 = null;
    target.kcBtn2 = null;
    target.kcBtn3 = null;
    target.banner = null;
    target.dingweiText1 = null;
    target.vp_banner = null;
    target.home_vp_yuandian_ll = null;
    target.mXBanner = null;
    target.listView = null;
    target.ll_kongbaiye = null;
    target.ll_tuoguan = null;
    target.rl_zhizu = null;
    target.iv_homeimage = null;
    target.etMiaoshu = null;
    target.etName = null;
    target.etPhone = null;
    target.etWeixin = null;
    target.tvSubmit = null;
  }
}

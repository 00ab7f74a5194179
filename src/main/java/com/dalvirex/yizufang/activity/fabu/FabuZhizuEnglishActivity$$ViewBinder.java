/*
 * Connects the views of a FabuZhizuEnglishActivity layout to the activity's fields and click
 * handlers, in the ButterKnife binder style. bind looks up each view by its R.id in the given
 * source, casts it to the type of the matching field on the target and stores it there. Most
 * clickable views get a debouncing listener that forwards to the target's shared onClick(View);
 * the target's own code must tell them apart by the view passed in. unbind only nulls the stored
 * fields, so bind must run before the activity touches any of them, and they are null again after
 * unbind.
 */
package com.dalvirex.yizufang.activity.fabu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.yizufang.R;

/**
 * T is bounded by the activity type, so the same binder also serves subclasses of
 * FabuZhizuEnglishActivity; every field it writes must be reachable from this package, because it
 * assigns them directly.
 */
public class FabuZhizuEnglishActivity$$ViewBinder<T extends FabuZhizuEnglishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs top to bottom, one view at a time, and stops at the first id that fails, so
   * fields listed after a failure stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each listener only needs the target, not the
    // view it was made for.
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted description names
    // the field and method involved and ends up in that error message.
    view = finder.findRequiredView(source, R.id.iv_zhizu, "field 'iv_zhizu' and method 'onClick'");
    // castView casts to the declared type of target.iv_zhizu, so a layout view of the wrong class
    // fails here rather than at first use.
    target.iv_zhizu = finder.castView(view, R.id.iv_zhizu, "field 'iv_zhizu'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still being handled in the same frame, so two fast taps on different views
    // here reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chuzuText, "field 'chuzuText' and method 'onClick'");
    target.chuzuText = finder.castView(view, R.id.chuzuText, "field 'chuzuText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fangyuanEdit is bound as a field only; it gets no click listener, like the other entries
    // whose description names no method.
    view = finder.findRequiredView(source, R.id.fangyuanEdit, "field 'fangyuanEdit'");
    target.fangyuanEdit = finder.castView(view, R.id.fangyuanEdit, "field 'fangyuanEdit'");
    view = finder.findRequiredView(source, R.id.guojiaText, "field 'guojiaText' and method 'onClick'");
    target.guojiaText = finder.castView(view, R.id.guojiaText, "field 'guojiaText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhoushengText, "field 'zhoushengText' and method 'onClick'");
    target.zhoushengText = finder.castView(view, R.id.zhoushengText, "field 'zhoushengText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cityText, "field 'cityText' and method 'onClick'");
    target.cityText = finder.castView(view, R.id.cityText, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jiedaoText is display-only here; taps on the street row are handled by jiedaoBtn further
    // down, not by this view.
    view = finder.findRequiredView(source, R.id.jiedaoText, "field 'jiedaoText'");
    target.jiedaoText = finder.castView(view, R.id.jiedaoText, "field 'jiedaoText'");
    view = finder.findRequiredView(source, R.id.gongyuEdit, "field 'gongyuEdit'");
    target.gongyuEdit = finder.castView(view, R.id.gongyuEdit, "field 'gongyuEdit'");
    view = finder.findRequiredView(source, R.id.fwleixingText, "field 'fwleixingText' and method 'onClick'");
    target.fwleixingText = finder.castView(view, R.id.fwleixingText, "field 'fwleixingText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zujinText, "field 'zujinText'");
    target.zujinText = finder.castView(view, R.id.zujinText, "field 'zujinText'");
    view = finder.findRequiredView(source, R.id.qitaPrice, "field 'qitaPrice' and method 'onClick'");
    target.qitaPrice = finder.castView(view, R.id.qitaPrice, "field 'qitaPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.faburenText, "field 'faburenText' and method 'onClick'");
    target.faburenText = finder.castView(view, R.id.faburenText, "field 'faburenText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.weixinEdit, "field 'weixinEdit'");
    target.weixinEdit = finder.castView(view, R.id.weixinEdit, "field 'weixinEdit'");
    view = finder.findRequiredView(source, R.id.youxiangEdit, "field 'youxiangEdit'");
    target.youxiangEdit = finder.castView(view, R.id.youxiangEdit, "field 'youxiangEdit'");
    view = finder.findRequiredView(source, R.id.woshiText, "field 'woshiText'");
    target.woshiText = finder.castView(view, R.id.woshiText, "field 'woshiText'");
    view = finder.findRequiredView(source, R.id.wsjNumber, "field 'wsjNumber'");
    target.wsjNumber = finder.castView(view, R.id.wsjNumber, "field 'wsjNumber'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'");
    target.tv_rmb = finder.castView(view, R.id.tv_rmb, "field 'tv_rmb'");
    view = finder.findRequiredView(source, R.id.tv_zhou, "field 'tv_zhou'");
    target.tv_zhou = finder.castView(view, R.id.tv_zhou, "field 'tv_zhou'");
    // This row forwards to toSelectaddress(), with a lowercase a, and not to onClick, so onClick
    // never sees clicks on rl_address.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'toSelectaddress'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSelectaddress();
      }
    });
    // lv_address is stored but gets no listener from this binder.
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
    target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
    // The four bedroom and bathroom min/max buttons all share onClick, so the target has to tell
    // them apart by the view id it receives.
    view = finder.findRequiredView(source, R.id.woMinBtn, "field 'woMinBtn' and method 'onClick'");
    target.woMinBtn = finder.castView(view, R.id.woMinBtn, "field 'woMinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.woMaxBtn, "field 'woMaxBtn' and method 'onClick'");
    target.woMaxBtn = finder.castView(view, R.id.woMaxBtn, "field 'woMaxBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weiMinBtn, "field 'weiMinBtn' and method 'onClick'");
    target.weiMinBtn = finder.castView(view, R.id.weiMinBtn, "field 'weiMinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weiMaxBtn, "field 'weiMaxBtn' and method 'onClick'");
    target.weiMaxBtn = finder.castView(view, R.id.weiMaxBtn, "field 'weiMaxBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is ll_rmb but the field is llRmb; renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.ll_rmb, "field 'llRmb' and method 'onClick'");
    target.llRmb = finder.castView(view, R.id.ll_rmb, "field 'llRmb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zhouText is bound without a listener, while the clickable wrapper is llRmb above.
    view = finder.findRequiredView(source, R.id.zhouText, "field 'zhouText'");
    target.zhouText = finder.castView(view, R.id.zhouText, "field 'zhouText'");
    view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jiedaoBtn is looked up but kept in no field; its listener first calls toSelectAddress(),
    // with a capital A, and then onClick with the same view, so onClick sees the click after the
    // address step has run.
    view = finder.findRequiredView(source, R.id.jiedaoBtn, "method 'toSelectAddress' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSelectAddress();
      target.onClick(p0);
      }
    });
    // The title-bar action view common_right_title is also kept in no field and only forwards to
    // onClick; it must exist in the layout, or binding throws.
    view = finder.findRequiredView(source, R.id.common_right_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned. It does not detach listeners, so jiedaoBtn,
   * common_right_title and the other clickable views keep calling into the target if a click comes
   * after unbind; those handlers must cope with null fields.
   */
  @Override public void unbind(T target) {
    target.iv_zhizu = null;
    target.chuzuText = null;
    target.fangyuanEdit = null;
    target.guojiaText = null;
    target.zhoushengText = null;
    target.cityText = null;
    target.jiedaoText = null;
    target.gongyuEdit = null;
    target.fwleixingText = null;
    target.startTime = null;
    target.endTime = null;
    target.zujinText = null;
    target.qitaPrice = null;
    target.faburenText = null;
    target.userName = null;
    target.phoneEdit = null;
    target.weixinEdit = null;
    target.youxiangEdit = null;
    target.woshiText = null;
    target.wsjNumber = null;
    target.tv_rmb = null;
    target.tv_zhou = null;
    target.rl_address = null;
    target.lv_address = null;
    target.woMinBtn = null;
    target.woMaxBtn = null;
    target.weiMinBtn = null;
    target.weiMaxBtn = null;
    target.llRmb = null;
    target.zhouText = null;
    // Once this has run, reading any bound field gives null until bind runs again.
    target.quedingBtn = null;
  }
}

/*
 * Connects the activity's view fields and click handlers to the views of its inflated layout. bind
 * takes a Finder and a source, looks up each id with findRequiredView, casts the view to the
 * field's declared type with castView and stores it on the target. For ids tied to handlers, it
 * also attaches a DebouncingOnClickListener that forwards the click to onClick, toSiXin or
 * toClick. unbind later clears the stored field references.
 */
package com.dalvirex.yizufang.activity.shenghuo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.yizufang.R;

/**
 * The type parameter accepts ShfwXqActivity or any subclass, so the same binder can fill inherited
 * fields on a subclass instance.
 */
public class ShfwXqActivity$$ViewBinder<T extends ShfwXqActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * bind must run before the activity's initView and initData, because those methods dereference
     * these fields straight away. Lookups happen in a fixed sequence. The first id that is absent
     * from the layout stops binding, with an error carrying the quoted description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls follows the same pattern: find the view by id (it is required, so it
        // is never null afterwards), then cast it to the field's type and assign it.
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
        target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
        target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_yx, "field 'tv_yx'");
        target.tv_yx = finder.castView(view, R.id.tv_yx, "field 'tv_yx'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.iv_xqimage, "field 'iv_xqimage'");
        target.iv_xqimage = finder.castView(view, R.id.iv_xqimage, "field 'iv_xqimage'");
        view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'iv_touxiang'");
        target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
        view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu'");
        target.tv_miaoshu = finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
        // The description names both the field and the method, so a missing scImg view reports
        // both uses in its error.
        view = finder.findRequiredView(source, R.id.scImg, "field 'scImg' and method 'onClick'");
        target.scImg = finder.castView(view, R.id.scImg, "field 'scImg'");
        // ButterKnife's debouncing listener swallows rapid repeat clicks. By the time onClick
        // runs, the CheckBox has already toggled its checked state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the field is bound here. The activity attaches its own click listener to tv_denglu
        // when the user is not logged in.
        view = finder.findRequiredView(source, R.id.tv_denglu, "field 'tv_denglu'");
        target.tv_denglu = finder.castView(view, R.id.tv_denglu, "field 'tv_denglu'");
        view = finder.findRequiredView(source, R.id.ll_lianxi, "field 'll_lianxi'");
        target.ll_lianxi = finder.castView(view, R.id.ll_lianxi, "field 'll_lianxi'");
        view = finder.findRequiredView(source, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
        target.iv_txhuiyuan = finder.castView(view, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
        view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
        target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
        view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
        target.home_vp_yuandian_ll = finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
        // tv_delete gets no listener here. initData attaches one only when the "fabu" extra equals
        // "delete".
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
        target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
        // The resource id xbanner fills a field named mXBanner. The description quotes the field
        // name, not the id.
        view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
        target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
        // toSiXin takes no arguments, so the clicked view p0 is not passed on.
        view = finder.findRequiredView(source, R.id.tv_sixin, "field 'tv_sixin' and method 'toSiXin'");
        target.tv_sixin = finder.castView(view, R.id.tv_sixin, "field 'tv_sixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSiXin();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_guanggao_neirong, "field 'tv_guanggao_neirong'");
        target.tv_guanggao_neirong = finder.castView(view, R.id.tv_guanggao_neirong, "field 'tv_guanggao_neirong'");
        view = finder.findRequiredView(source, R.id.iv_guanggao, "field 'iv_guanggao'");
        target.iv_guanggao = finder.castView(view, R.id.iv_guanggao, "field 'iv_guanggao'");
        view = finder.findRequiredView(source, R.id.tv_lilanliang, "field 'tv_lilanliang'");
        target.tv_lilanliang = finder.castView(view, R.id.tv_lilanliang, "field 'tv_lilanliang'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // callPhone, fuzhiText1, fuzhiText2, btnBack and shareImg have no fields. Their views are
        // only looked up to attach listeners, and all of them route into the same onClick switch.
        view = finder.findRequiredView(source, R.id.callPhone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fuzhiText1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fuzhiText2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shareImg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_guanggao routes to toClick, which opens the ad link only when one was loaded.
        view = finder.findRequiredView(source, R.id.ll_guanggao, "method 'toClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClick();
            }
        });
    }

    /**
     * Only field references are cleared. Listeners attached during bind stay on their views, and
     * views that never had fields are untouched.
     */
    @Override
    public void unbind(T target) {
        target.rl = null;
        target.topLinear = null;
        target.viewpager = null;
        target.radioGroup = null;
        target.title = null;
        target.tv_wx = null;
        target.tv_phone = null;
        target.tv_yx = null;
        target.tv_name = null;
        target.iv_xqimage = null;
        target.iv_touxiang = null;
        target.tv_miaoshu = null;
        target.scImg = null;
        target.tv_denglu = null;
        target.ll_lianxi = null;
        target.iv_txhuiyuan = null;
        target.vp_banner = null;
        target.home_vp_yuandian_ll = null;
        target.tv_delete = null;
        target.mXBanner = null;
        target.tv_sixin = null;
        target.tv_guanggao_neirong = null;
        target.iv_guanggao = null;
        target.tv_lilanliang = null;
        target.time = null;
    }
}

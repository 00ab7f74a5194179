/*
 * Looks up the fragment's pull-to-refresh scroll view and its two empty-state containers in the
 * given source and stores them in fields; unbind sets the same three fields to null. No click
 * listeners are attached, and listView is not bound here.
 */
package com.dalvirex.yizufang.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.yizufang.R;

public class Home10Fragment$$ViewBinder<T extends com.dalvirex.yizufang.activity.my.Home10Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, naming the field in the message.
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = finder.findRequiredView(source, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
    target.rl_kongbaiye = finder.castView(view, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.ll_kongbaiye = null;
    target.rl_kongbaiye = null;
  }
}

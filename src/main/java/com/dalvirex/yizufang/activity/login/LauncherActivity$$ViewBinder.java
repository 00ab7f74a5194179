/*
 * Connects the view with id tv_ceshi to the activity's toceShi method through a debouncing click
 * listener, which suppresses near-simultaneous repeated clicks. Unbind has nothing to release,
 * because bind keeps no references.
 */
package com.dalvirex.yizufang.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.yizufang.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ceshi, "method 'toceShi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toceShi();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}

/*
 * Looks up the bottom navigation view and the view pager of MainActivity and writes them into its
 * fields; unbind clears both fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.finance.market.business.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.viewPager = null;
  }
}

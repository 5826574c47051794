package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds CleanActivity's tabLayout and view_page fields to views found by id, and clears them again
 * on unbind. The binding keeps the target until unbind, and a second unbind throws.
 */
public class CleanActivity_ViewBinding implements Unbinder {
  private CleanActivity target;

  @UiThread
  public CleanActivity_ViewBinding(CleanActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanActivity_ViewBinding(CleanActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or the view has a different type; the quoted text names the
    // field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanActivity target = this.target;
    // A null target means unbind already ran once, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.view_page = null;
  }
}

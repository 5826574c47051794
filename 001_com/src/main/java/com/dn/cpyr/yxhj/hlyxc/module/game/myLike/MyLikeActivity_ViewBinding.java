/*
 * Fills MyLikeActivity's ViewPager and TabLayout fields by looking up their view ids, and clears
 * them again on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

public class MyLikeActivity_ViewBinding implements Unbinder {
    private MyLikeActivity target;

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target) {
        // Uses the activity window's decor view as the root to search, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type. The quoted text names the
        // field in that error.
        target.viewpageIncome = Utils.findRequiredViewAsType(source, R.id.viewpage_income, "field 'viewpageIncome'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyLikeActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpageIncome = null;
        target.tabLayout = null;
    }
}

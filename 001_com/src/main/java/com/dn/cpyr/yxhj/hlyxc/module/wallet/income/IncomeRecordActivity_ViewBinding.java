/*
 * Butter Knife binding that fills IncomeRecordActivity's ViewPager and TabLayout fields from its
 * layout and clears both on unbind().
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

public class IncomeRecordActivity_ViewBinding implements Unbinder {
    private IncomeRecordActivity target;

    /**
     * Uses the activity window's decor view as the lookup root, so the content view must be set
     * before this runs.
     */
    @UiThread
    public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent or the view has another class.
        target.viewpageIncome = Utils.findRequiredViewAsType(source, R.id.viewpage_income, "field 'viewpageIncome'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeRecordActivity target = this.target;
        // unbind() may run only once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are nulled so the activity no longer keeps these views.
        target.viewpageIncome = null;
        target.tabLayout = null;
    }
}

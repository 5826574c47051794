/*
 * Butter Knife binding that fills IncomeFragment.mmRecyclerView from its layout and clears it
 * again on unbind().
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

public class IncomeFragment_ViewBinding implements Unbinder {
    private IncomeFragment target;

    @UiThread
    public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
        this.target = target;

        // Throws if mm_recyclerView is absent or is not an MMRecyclerView.
        target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeFragment target = this.target;
        // A second call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmRecyclerView = null;
    }
}

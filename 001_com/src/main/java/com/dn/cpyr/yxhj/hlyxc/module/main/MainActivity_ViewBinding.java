/*
 * Looks up MainActivity's ten annotated views in a root view and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no source view given, binds against the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if an id is missing or the view
        // has the wrong type.
        target.imgvTx = Utils.findRequiredViewAsType(source, R.id.imgv_tx, "field 'imgvTx'", ImageView.class);
        target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'textGold'", TextView.class);
        target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
        target.btnTx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btnTx'", TextView.class);
        target.btn_kf = Utils.findRequiredViewAsType(source, R.id.btn_kf, "field 'btn_kf'", ImageView.class);
        target.btn_award = Utils.findRequiredViewAsType(source, R.id.btn_award, "field 'btn_award'", ImageView.class);
        target.text_red_endtime = Utils.findRequiredViewAsType(source, R.id.text_red_endtime, "field 'text_red_endtime'", TextView.class);
        target.main_top_layout = Utils.findRequiredViewAsType(source, R.id.main_top_layout, "field 'main_top_layout'", LinearLayout.class);
        target.page_fragment = Utils.findRequiredViewAsType(source, R.id.page_fragment, "field 'page_fragment'", FrameLayout.class);
        target.main_tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabLayout, "field 'main_tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references the activity holds.
        target.imgvTx = null;
        target.textGold = null;
        target.textMoney = null;
        target.btnTx = null;
        target.btn_kf = null;
        target.btn_award = null;
        target.text_red_endtime = null;
        target.main_top_layout = null;
        target.page_fragment = null;
        target.main_tabLayout = null;
    }
}

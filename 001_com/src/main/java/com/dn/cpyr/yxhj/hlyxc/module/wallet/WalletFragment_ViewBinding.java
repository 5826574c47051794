/*
 * Butter Knife binding for WalletFragment. The constructor looks up each annotated view by id
 * under the given root view and stores it in the matching fragment field. unbind() clears every
 * field again. All views are required: a missing id or a wrong type makes the lookup throw, naming
 * the field.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;

/**
 * One binder holds one fragment; target is the only state, and it also marks whether unbind() has
 * already run.
 */
public class WalletFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); null afterwards.
     */
    private WalletFragment target;

    /**
     * Must run on the UI thread, after the fragment's layout is inflated, with source as the root
     * that holds all these ids.
     */
    @UiThread
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted field name appears in that message.
        target.imgUserTx = Utils.findRequiredViewAsType(source, R.id.img_user_tx, "field 'imgUserTx'", ImageView.class);
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
        target.textUserId = Utils.findRequiredViewAsType(source, R.id.text_user_id, "field 'textUserId'", TextView.class);
        target.wxBindYesView = Utils.findRequiredViewAsType(source, R.id.wx_bind_yes_view, "field 'wxBindYesView'", LinearLayout.class);
        target.wxBindNoView = Utils.findRequiredViewAsType(source, R.id.wx_bind_no_view, "field 'wxBindNoView'", LinearLayout.class);
        target.incomeBtn = Utils.findRequiredViewAsType(source, R.id.income_btn, "field 'incomeBtn'", TextView.class);
        target.textRedBalance = Utils.findRequiredViewAsType(source, R.id.text_red_balance, "field 'textRedBalance'", TextView.class);
        target.convertBtn = Utils.findRequiredViewAsType(source, R.id.convert_btn, "field 'convertBtn'", TextView.class);
        target.goldHl = Utils.findRequiredViewAsType(source, R.id.gold_hl, "field 'goldHl'", TextView.class);
        target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'textGold'", TextView.class);
        target.txHisBtn = Utils.findRequiredViewAsType(source, R.id.tx_his_btn, "field 'txHisBtn'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // imageAd is looked up with findRequiredView and no type check, so its field gets a plain
        // View.
        target.imageAd = Utils.findRequiredView(source, R.id.image_ad, "field 'imageAd'");
        target.btnTx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btnTx'", TextView.class);
        // The tip fields keep the fragment's own mixed naming; each still maps one-to-one to the
        // id of the same spelling.
        target.tip1_left_layout = Utils.findRequiredViewAsType(source, R.id.tip1_left_layout, "field 'tip1_left_layout'", LinearLayout.class);
        target.tip_1_text_look_video = Utils.findRequiredViewAsType(source, R.id.tip_1_text_look_video, "field 'tip_1_text_look_video'", TextView.class);
        target.tips1_text_title = Utils.findRequiredViewAsType(source, R.id.tips1_text_title, "field 'tips1_text_title'", TextView.class);
        target.recv_tips_7 = Utils.findRequiredViewAsType(source, R.id.recv_tips_7, "field 'recv_tips_7'", RecyclerView.class);
        target.tip2_title = Utils.findRequiredViewAsType(source, R.id.tip2_title, "field 'tip2_title'", TextView.class);
        target.tip2_desc = Utils.findRequiredViewAsType(source, R.id.tip2_desc, "field 'tip2_desc'", TextView.class);
        target.tip3_recv = Utils.findRequiredViewAsType(source, R.id.tip3_recv, "field 'tip3_recv'", RecyclerView.class);
        target.tip3_title = Utils.findRequiredViewAsType(source, R.id.tip3_title, "field 'tip3_title'", TextView.class);
        target.tip3_desc = Utils.findRequiredViewAsType(source, R.id.tip3_desc, "field 'tip3_desc'", TextView.class);
        // The four tip containers are ConstraintLayouts; binding any of them to a layout where the
        // id has another class throws here.
        target.tipView1 = Utils.findRequiredViewAsType(source, R.id.tip_view_1, "field 'tipView1'", ConstraintLayout.class);
        target.tipView2 = Utils.findRequiredViewAsType(source, R.id.tip_view_2, "field 'tipView2'", ConstraintLayout.class);
        target.tipView3 = Utils.findRequiredViewAsType(source, R.id.tip_view_3, "field 'tipView3'", ConstraintLayout.class);
        target.tipView4 = Utils.findRequiredViewAsType(source, R.id.tip_view_4, "field 'tipView4'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so it can be nulled before the fragment's fields
        // are cleared.
        WalletFragment target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the fragment be collected even if this binder object
        // outlives it.
        this.target = null;

        // Each field bound in the constructor is set back to null, so none of them keeps a view
        // alive after the fragment's view is destroyed.
        target.imgUserTx = null;
        target.textUserName = null;
        target.textUserId = null;
        target.wxBindYesView = null;
        target.wxBindNoView = null;
        target.incomeBtn = null;
        target.textRedBalance = null;
        target.convertBtn = null;
        target.goldHl = null;
        target.textGold = null;
        target.txHisBtn = null;
        target.recyclerView = null;
        target.imageAd = null;
        target.btnTx = null;
        target.tip1_left_layout = null;
        target.tip_1_text_look_video = null;
        target.tips1_text_title = null;
        target.recv_tips_7 = null;
        target.tip2_title = null;
        target.tip2_desc = null;
        target.tip3_recv = null;
        target.tip3_title = null;
        target.tip3_desc = null;
        target.tipView1 = null;
        target.tipView2 = null;
        target.tipView3 = null;
        target.tipView4 = null;
    }
}

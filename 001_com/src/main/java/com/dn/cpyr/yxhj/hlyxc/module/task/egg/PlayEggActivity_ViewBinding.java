/*
 * Fills each view field of PlayEggActivity from its layout and clears those fields again.
 * Construction looks up every id within a source view, by default the window's decor view, and
 * assigns the typed view to the matching field; each lookup is a required one, so a missing id
 * fails at bind time. unbind nulls every field and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.yuyashuai.frameanimation.FrameAnimationView;

public class PlayEggActivity_ViewBinding implements Unbinder {
    private PlayEggActivity target;

    /**
     * Searches the decor view, so the activity's content view must already be set when this runs.
     */
    @UiThread
    public PlayEggActivity_ViewBinding(PlayEggActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup in source carries text naming the field it fills, so a failed lookup points to
     * that field.
     */
    @UiThread
    public PlayEggActivity_ViewBinding(PlayEggActivity target, View source) {
        this.target = target;

        target.eggTitle = Utils.findRequiredViewAsType(source, R.id.egg_title, "field 'eggTitle'", TextView.class);
        target.eggRecvView = Utils.findRequiredViewAsType(source, R.id.egg_recv_view, "field 'eggRecvView'", RecyclerView.class);
        target.eggClose = Utils.findRequiredViewAsType(source, R.id.egg_close, "field 'eggClose'", ImageView.class);
        target.egg_btn1 = Utils.findRequiredViewAsType(source, R.id.egg_btn1, "field 'egg_btn1'", LinearLayout.class);
        target.egg_btn2 = Utils.findRequiredViewAsType(source, R.id.egg_btn2, "field 'egg_btn2'", LinearLayout.class);
        target.egg_btn3 = Utils.findRequiredViewAsType(source, R.id.egg_btn3, "field 'egg_btn3'", LinearLayout.class);
        target.anim_zd_image = Utils.findRequiredViewAsType(source, R.id.anim_zd_image, "field 'anim_zd_image'", FrameAnimationView.class);
        target.text_extra_glod = Utils.findRequiredViewAsType(source, R.id.text_extra_glod, "field 'text_extra_glod'", TextView.class);
        target.award_icon_image = Utils.findRequiredViewAsType(source, R.id.award_icon_image, "field 'award_icon_image'", ImageView.class);
        target.award_layout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'award_layout'", LinearLayout.class);
        target.anim_mb_image = Utils.findRequiredViewAsType(source, R.id.anim_mb_image, "field 'anim_mb_image'", ImageView.class);
        target.btn3_giveup = Utils.findRequiredViewAsType(source, R.id.btn3_giveup, "field 'btn3_giveup'", TextView.class);
        target.btn3_retry = Utils.findRequiredViewAsType(source, R.id.btn3_retry, "field 'btn3_retry'", LinearLayout.class);
        target.text_retry = Utils.findRequiredViewAsType(source, R.id.text_retry, "field 'text_retry'", TextView.class);
        target.text_tips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'text_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayEggActivity target = this.target;
        // The stored target guards against double unbinding: it is cleared first, so a repeated
        // call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound view field of the activity is null, so no activity code
        // that touches these views may run later.
        target.eggTitle = null;
        target.eggRecvView = null;
        target.eggClose = null;
        target.egg_btn1 = null;
        target.egg_btn2 = null;
        target.egg_btn3 = null;
        target.anim_zd_image = null;
        target.text_extra_glod = null;
        target.award_icon_image = null;
        target.award_layout = null;
        target.anim_mb_image = null;
        target.btn3_giveup = null;
        target.btn3_retry = null;
        target.text_retry = null;
        target.text_tips = null;
    }
}

/*
 * Fills MyLikeFragment's mmRecyclerView field by looking up its id under the given root view, and
 * clears it on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

public class MyLikeFragment_ViewBinding implements Unbinder {
    private MyLikeFragment target;

    @UiThread
    public MyLikeFragment_ViewBinding(MyLikeFragment target, View source) {
        this.target = target;

        // Throws if mm_recyclerView is missing under source or is not an MMRecyclerView.
        target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyLikeFragment target = this.target;
        // target is cleared first, so calling unbind twice throws on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmRecyclerView = null;
    }
}

/*
 * Binds GameFragment's mmRecyclerView to the view with id mm_recyclerView inside the given source
 * view, and clears it on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    // This is the required lookup, so the source must contain mm_recyclerView as an
    // MMRecyclerView, or binding fails.
    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerView = null;
  }
}

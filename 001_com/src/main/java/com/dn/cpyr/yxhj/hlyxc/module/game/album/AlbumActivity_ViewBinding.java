/*
 * Connects AlbumActivity's recycler view field to the view with id mm_recyclerView, searched in
 * the given view or, by default, the activity's decor view. unbind clears that field and the
 * target reference.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the view is missing or not an MMRecyclerView.
    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerView = null;
  }
}

/*
 * Attaches TypeListActivity's recycler view field to the view with id mm_recyclerView, failing if
 * it is absent, and clears that field on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

public class TypeListActivity_ViewBinding implements Unbinder {
  private TypeListActivity target;

  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target) {
    // Looks the view up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target, View source) {
    this.target = target;

    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerView = null;
  }
}

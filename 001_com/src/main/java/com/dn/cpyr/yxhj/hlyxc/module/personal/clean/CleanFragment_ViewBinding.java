package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;

/**
 * Binds CleanFragment's recv_view field to the RecyclerView with id recv_view inside the given
 * source view, and nulls it on unbind. The binding keeps the target until unbind, and a second
 * call throws IllegalStateException.
 */
public class CleanFragment_ViewBinding implements Unbinder {
  private CleanFragment target;

  @UiThread
  public CleanFragment_ViewBinding(CleanFragment target, View source) {
    this.target = target;

    target.recv_view = Utils.findRequiredViewAsType(source, R.id.recv_view, "field 'recv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanFragment target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recv_view = null;
  }
}

/*
 * Binds SortFragment's six view fields from an inflated layout and releases them again. The
 * constructor looks up each view by id and type through ButterKnife's Utils, which throws an
 * exception naming the field when a view is missing or of another type. unbind clears the target
 * reference first and then nulls every field, so a second call throws.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.recvSort = Utils.findRequiredViewAsType(source, R.id.recv_sort, "field 'recvSort'", RecyclerView.class);
    target.recvGame = Utils.findRequiredViewAsType(source, R.id.recv_game, "field 'recvGame'", RecyclerView.class);
    target.search_top_layout = Utils.findRequiredViewAsType(source, R.id.search_top_layout, "field 'search_top_layout'", ConstraintLayout.class);
    target.error_view = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'error_view'", LinearLayout.class);
    target.btn_error_view = Utils.findRequiredViewAsType(source, R.id.btn_error_view, "field 'btn_error_view'", TextView.class);
    target.text_search = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'text_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recvSort = null;
    target.recvGame = null;
    target.search_top_layout = null;
    target.error_view = null;
    target.btn_error_view = null;
    target.text_search = null;
  }
}

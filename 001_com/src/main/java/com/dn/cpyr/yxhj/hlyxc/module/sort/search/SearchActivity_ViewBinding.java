/*
 * Binds SearchActivity's annotated view fields to views found by id, and releases them later. The
 * one-argument constructor searches the activity's decor view; the two-argument one searches any
 * given root and assigns each field. Binding fails if a view is missing or has the wrong type.
 * unbind nulls every field and the stored target, so it can run only once per instance.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.donkingliang.labels.LabelsView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null marks the bindings as already cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: Utils throws, citing the quoted field description, when the id is
    // absent from source or the view is not of the given class.
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
    target.searchHisLayout = Utils.findRequiredViewAsType(source, R.id.search_his_layout, "field 'searchHisLayout'", ConstraintLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.searchSortLayout = Utils.findRequiredViewAsType(source, R.id.search_sort_layout, "field 'searchSortLayout'", LinearLayout.class);
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    target.hot_search_recv = Utils.findRequiredViewAsType(source, R.id.hot_search_recv, "field 'hot_search_recv'", RecyclerView.class);
    target.btnClearHis = Utils.findRequiredViewAsType(source, R.id.btn_clear_his, "field 'btnClearHis'", TextView.class);
    target.hisFlowlayout = Utils.findRequiredViewAsType(source, R.id.his_flowlayout, "field 'hisFlowlayout'", LabelsView.class);
    target.hotFlowlayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'hotFlowlayout'", LabelsView.class);
    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
    target.search_bg_view = Utils.findRequiredViewAsType(source, R.id.search_bg_view, "field 'search_bg_view'", NestedScrollView.class);
    target.edit_clear_btn = Utils.findRequiredViewAsType(source, R.id.edit_clear_btn, "field 'edit_clear_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binder keeps no
    // reference to the activity after this point.
    this.target = null;

    target.textSearch = null;
    target.btn_search = null;
    target.searchHisLayout = null;
    target.hotLayout = null;
    target.searchSortLayout = null;
    target.layout_left = null;
    target.hot_search_recv = null;
    target.btnClearHis = null;
    target.hisFlowlayout = null;
    target.hotFlowlayout = null;
    target.mmRecyclerView = null;
    target.search_bg_view = null;
    target.edit_clear_btn = null;
  }
}

/*
 * Binds the views of a search-result fragment's layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by id inside the given root view. It casts the scroll
 * view, the four LinearLayout sections and the four NRecycleView lists to their field types, and
 * stores the fragment as target. unbind nulls every bound field and the stored target, so it can
 * run only once per binding.
 */
package com.fx.hxq.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class SearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null means the bindings were already cleared.
   */
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from source; the quoted field name is used to
    // name the missing view in that error.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llIntelligence = Utils.findRequiredViewAsType(source, R.id.ll_intelligence, "field 'llIntelligence'", LinearLayout.class);
    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    target.nvGroup = Utils.findRequiredViewAsType(source, R.id.nv_group, "field 'nvGroup'", NRecycleView.class);
    target.nvUser = Utils.findRequiredViewAsType(source, R.id.nv_user, "field 'nvUser'", NRecycleView.class);
    target.nvIntelligence = Utils.findRequiredViewAsType(source, R.id.nv_intelligence, "field 'nvIntelligence'", NRecycleView.class);
    target.nvSubject = Utils.findRequiredViewAsType(source, R.id.nv_subject, "field 'nvSubject'", NRecycleView.class);
    // The "more" links and the empty view are bound as plain View, so no type cast is checked for
    // them.
    target.vMoreGroup = Utils.findRequiredView(source, R.id.v_more_group, "field 'vMoreGroup'");
    target.vMoreUser = Utils.findRequiredView(source, R.id.v_more_user, "field 'vMoreUser'");
    target.vMoreIntelligence = Utils.findRequiredView(source, R.id.v_more_intelligence, "field 'vMoreIntelligence'");
    target.vMoreSubject = Utils.findRequiredView(source, R.id.v_more_subject, "field 'vMoreSubject'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the exception above
    // instead of nulling fields twice.
    this.target = null;

    target.svContent = null;
    target.llGroup = null;
    target.llUser = null;
    target.llIntelligence = null;
    target.llSubject = null;
    target.nvGroup = null;
    target.nvUser = null;
    target.nvIntelligence = null;
    target.nvSubject = null;
    target.vMoreGroup = null;
    target.vMoreUser = null;
    target.vMoreIntelligence = null;
    target.vMoreSubject = null;
    target.vEmpty = null;
  }
}

/*
 * Looks up VoteActivity's views by id, stores them in its fields, and clears them again on unbind.
 * The constructor does every lookup at once, so the activity's layout must already be set. unbind
 * may run only once, and afterwards the fields hold null.
 */
package com.fx.hxq.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that error message.
    target.mlParent = Utils.findRequiredViewAsType(source, R.id.ml_parent, "field 'mlParent'", MaterialRefreshLayout.class);
    target.hlParent = Utils.findRequiredViewAsType(source, R.id.hl_parent, "field 'hlParent'", HeaderFoldedLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomerViewPager.class);
    target.flOptions = Utils.findRequiredViewAsType(source, R.id.fl_options, "field 'flOptions'", FrameLayout.class);
    target.rlCommentParent = Utils.findRequiredViewAsType(source, R.id.rl_comment_parent, "field 'rlCommentParent'", RelativeLayout.class);
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_parent, "field 'llBottomParent'", LinearLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind finds the target already null and throws, which exposes a double cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views are not
    // kept after unbind.
    target.mlParent = null;
    target.hlParent = null;
    target.ivCover = null;
    target.tvCount = null;
    target.tabStrip = null;
    target.viewPager = null;
    target.flOptions = null;
    target.rlCommentParent = null;
    target.llBottomParent = null;
    target.flComment = null;
  }
}

/*
 * Binds the views of ShareSupportActivity from a root view into the activity's fields and wires
 * ll_support clicks to the activity's onClick. The two constructors differ only in the lookup
 * root: the activity's decor view or a given view. unbind releases every bound field and the click
 * listener, and may run only once.
 */
package com.fx.hxq.ui.group.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.RoundAngleImageView;

public class ShareSupportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private ShareSupportActivity target;

  private View viewLlSupport;

  @UiThread
  public ShareSupportActivity_ViewBinding(ShareSupportActivity target) {
    // The decor view is used as root so every view in the activity's window can be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSupportActivity_ViewBinding(final ShareSupportActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if its id is missing, so the
    // layout must contain all of these ids.
    target.pureView = Utils.findRequiredView(source, R.id.pure_view, "field 'pureView'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rlCenterContent = Utils.findRequiredViewAsType(source, R.id.rl_center_content, "field 'rlCenterContent'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RelativeLayout.class);
    View view;
    // ll_support is both a bound field and a click source, so it is looked up once and then cast
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_support, "field 'llSupport' and method 'onClick'");
    target.llSupport = Utils.castView(view, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    viewLlSupport = view;
    // Clicks are debounced before being forwarded to target.onClick, which starts the screenshot
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFrom = Utils.findRequiredViewAsType(source, R.id.ll_from, "field 'llFrom'", LinearLayout.class);
    target.llQRCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQRCode'", LinearLayout.class);
    target.vQRCode = Utils.findRequiredView(source, R.id.v_qr_code, "field 'vQRCode'");
    target.tvRewardName = Utils.findRequiredViewAsType(source, R.id.tv_reward_name, "field 'tvRewardName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSupportActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pureView = null;
    target.viewLine = null;
    target.tvPopularity = null;
    target.tvDistance = null;
    target.rlCenterContent = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.rlShareView = null;
    target.llSupport = null;
    target.llFrom = null;
    target.llQRCode = null;
    target.vQRCode = null;
    target.tvRewardName = null;
    target.tvRank = null;
    target.ivCover = null;

    // Detaches the listener through the saved view, because target.llSupport has already been set
    // to null.
    viewLlSupport.setOnClickListener(null);
    viewLlSupport = null;
  }
}

/*
 * Finds the three views of VoteCardDialog under the dialog window's decor view and assigns them to
 * its fields, throwing if any id is missing or has the wrong type. unbind nulls those fields and
 * throws if it is called twice.
 */
package com.fx.hxq.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class VoteCardDialog_ViewBinding implements Unbinder {
  private VoteCardDialog target;

  @UiThread
  public VoteCardDialog_ViewBinding(VoteCardDialog target) {
    // The window, and so its decor view, must exist when this runs, because the lookups happen
    // immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteCardDialog_ViewBinding(VoteCardDialog target, View source) {
    this.target = target;

    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", NRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketNum = null;
    target.btnClose = null;
    target.rvContent = null;
  }
}

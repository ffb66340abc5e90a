/*
 * Connects each view of a message row holder to the view with the matching id in the inflated row,
 * and later clears those links. The constructor fills nine fields of the target holder. unbind
 * nulls the same nine fields and may run only once per binding.
 */
package com.fx.hxq.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class SubMsgAdapter$MyHodlerView_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It becomes null in unbind, which is how a second
   * unbind is detected.
   */
  private SubMsgAdapter.MyHodlerView target;

  @UiThread
  public SubMsgAdapter$MyHodlerView_ViewBinding(SubMsgAdapter.MyHodlerView target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // The quoted field name goes into the exception thrown when the view is missing or has another
    // type, so a layout lacking any of these ids fails here, at bind time.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.btnSee = Utils.findRequiredViewAsType(source, R.id.btn_see, "field 'btnSee'", TextView.class);
    target.rlSee = Utils.findRequiredViewAsType(source, R.id.rl_see, "field 'rlSee'", RelativeLayout.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubMsgAdapter.MyHodlerView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means a holder that outlives its row no longer points at the row's
    // views.
    target.textDate = null;
    target.textContent = null;
    target.ivNav = null;
    target.tvSubTitle = null;
    target.btnSee = null;
    target.rlSee = null;
    target.rlCenter = null;
    target.rlDelete = null;
    target.parentView = null;
  }
}

/*
 * Binds the photo viewer fragment's views and sends taps on ll_back, btn_share and ll_user to the
 * fragment's onClick, each through a DebouncingOnClickListener. For each of the three clickable
 * ids, the view is found once, cast into a fragment field where one exists, and kept in a view_
 * field. ll_user gets only the listener, with no fragment field. unbind nulls the ten view fields,
 * removes the three listeners and drops the kept views; a second unbind throws
 * IllegalStateException.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrarel.helper.view.CustomerViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of PhotoNewsFragment. unbind undoes both.
 */
public class PhotoNewsFragment_ViewBinding implements Unbinder {
  private PhotoNewsFragment target;

  /**
   * The three view_ fields keep the clickable views so unbind can remove their listeners. ll_user
   * can be reached only through its view_ field.
   */
  private View view_ll_back;

  private View view_btn_share;

  private View view_ll_user;

  @UiThread
  public PhotoNewsFragment_ViewBinding(final PhotoNewsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. The description string names both
    // uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view_ll_back = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable has run on the
    // main thread, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The lambda calls the captured constructor parameter, not this.target. unbind removes the
        // listener, so no tap arrives after the field is cleared.
        target.onClick(p0);
      }
    });
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view_btn_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.cvPager = Utils.findRequiredViewAsType(source, R.id.cv_pager, "field 'cvPager'", CustomerViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // ll_user has only a handler, so its view is not cast into any fragment field.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onClick'");
    view_ll_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.viewBack = null;
    target.btnShare = null;
    target.tvPage = null;
    target.rlTitle = null;
    target.llBottom = null;
    target.cvPager = null;
    target.tvContent = null;
    target.tvUserName = null;
    target.ivAvatar = null;
    // Each listener is removed before its view reference is dropped. Otherwise the views would
    // keep the fragment reachable through the captured target.
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_btn_share.setOnClickListener(null);
    view_btn_share = null;
    view_ll_user.setOnClickListener(null);
    view_ll_user = null;
  }
}

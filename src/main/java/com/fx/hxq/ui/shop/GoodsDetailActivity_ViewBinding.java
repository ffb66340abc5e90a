/*
 * Binds the views of a GoodsDetailActivity to its fields by looking each one up by id in a source
 * view, and routes clicks on the bottom button to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that source. The two-argument constructor
 * fills the fields and sets the listener. unbind nulls every field it set and detaches the
 * listener, and it may run only once.
 */
package com.fx.hxq.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.viewpager.ConvenientBanner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private GoodsDetailActivity target;

  /**
   * Kept apart from target.btnBottom so that unbind can still remove the listener after the
   * activity field has been nulled.
   */
  private View btnBottomView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Looks views up in the decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvNorPrice = Utils.findRequiredViewAsType(source, R.id.tv_nor_price, "field 'tvNorPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip2'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.tvIndateTitle = Utils.findRequiredViewAsType(source, R.id.tv_indate_title, "field 'tvIndateTitle'", TextView.class);
    target.tvIndate = Utils.findRequiredViewAsType(source, R.id.tv_indate, "field 'tvIndate'", TextView.class);
    target.tvTicketIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_intro_title, "field 'tvTicketIntroTitle'", TextView.class);
    target.wvTicketIntro = Utils.findRequiredViewAsType(source, R.id.wv_ticket_intro, "field 'wvTicketIntro'", WebView.class);
    target.tvGoodsIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro_title, "field 'tvGoodsIntroTitle'", TextView.class);
    target.wvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.wv_goods_intro, "field 'wvGoodsIntro'", WebView.class);
    // The button is found once as a plain View so the same object can be cast into the field and
    // also carry the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Fails loudly instead of returning, so a second unbind on the same binding is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvGoodsTitle = null;
    target.tvNorPrice = null;
    target.tvVipPrice = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvRemain = null;
    target.tvIndateTitle = null;
    target.tvIndate = null;
    target.tvTicketIntroTitle = null;
    target.wvTicketIntro = null;
    target.tvGoodsIntroTitle = null;
    target.wvGoodsIntro = null;
    target.btnBottom = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}

package com.fx.hxq.ui.mine.account;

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
/**
 * Attaches the view fields and click handlers of AccountSettingActivity. unbind undoes both.
 */
public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View view_ll_bind_phone;

  private View view_ll_bind_weibo;

  private View view_ll_bind_wechat;

  private View view_ll_set_password;

  private View view_rl_certification;

  private View view_ll_pay_pass;

  private View view_ll_fan_club;

  private View view_ll_address;

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'tvBindStatus'", TextView.class);
    target.tvWbStatus = Utils.findRequiredViewAsType(source, R.id.tv_wb_status, "field 'tvWbStatus'", TextView.class);
    target.tvWxBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
    target.tvCertStatus = Utils.findRequiredViewAsType(source, R.id.tv_cert_status, "field 'tvCertStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    view_ll_bind_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_pass, "field 'llPayPass' and method 'onClick'");
    target.llPayPass = Utils.castView(view, R.id.ll_pay_pass, "field 'llPayPass'", LinearLayout.class);
    view_ll_pay_pass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_password, "field 'llSetPassword' and method 'onClick'");
    target.llSetPassword = Utils.castView(view, R.id.ll_set_password, "field 'llSetPassword'", LinearLayout.class);
    view_ll_set_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_club, "field 'llFanClub' and method 'onClick'");
    target.llFanClub = Utils.castView(view, R.id.ll_fan_club, "field 'llFanClub'", LinearLayout.class);
    view_ll_fan_club = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certification, "field 'rlCertification' and method 'onClick'");
    target.rlCertification = Utils.castView(view, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    view_rl_certification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view_ll_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWbArrow = Utils.findRequiredViewAsType(source, R.id.iv_wb_arrow, "field 'ivWbArrow'", ImageView.class);
    target.ivWxArrow = Utils.findRequiredViewAsType(source, R.id.iv_wx_arrow, "field 'ivWxArrow'", ImageView.class);
    target.ivCertArrow = Utils.findRequiredViewAsType(source, R.id.iv_cert_arrow, "field 'ivCertArrow'", ImageView.class);
    target.ivFansClubArrow = Utils.findRequiredViewAsType(source, R.id.iv_fans_club_arrow, "field 'ivFansClubArrow'", ImageView.class);
    target.tvFansDesc = Utils.findRequiredViewAsType(source, R.id.tv_fans_desc, "field 'tvFansDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_weibo, "method 'onClick'");
    view_ll_bind_weibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "method 'onClick'");
    view_ll_bind_wechat = view;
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
    AccountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindStatus = null;
    target.tvWbStatus = null;
    target.tvWxBind = null;
    target.tvCertStatus = null;
    target.llBindPhone = null;
    target.llPayPass = null;
    target.llSetPassword = null;
    target.llFanClub = null;
    target.rlCertification = null;
    target.llAddress = null;
    target.ivWbArrow = null;
    target.ivWxArrow = null;
    target.ivCertArrow = null;
    target.ivFansClubArrow = null;
    target.tvFansDesc = null;
    view_ll_bind_phone.setOnClickListener(null);
    view_ll_bind_phone = null;
    view_ll_bind_weibo.setOnClickListener(null);
    view_ll_bind_weibo = null;
    view_ll_bind_wechat.setOnClickListener(null);
    view_ll_bind_wechat = null;
    view_ll_set_password.setOnClickListener(null);
    view_ll_set_password = null;
    view_rl_certification.setOnClickListener(null);
    view_rl_certification = null;
    view_ll_pay_pass.setOnClickListener(null);
    view_ll_pay_pass = null;
    view_ll_fan_club.setOnClickListener(null);
    view_ll_fan_club = null;
    view_ll_address.setOnClickListener(null);
    view_ll_address = null;
  }
}

package com.fx.hxq.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.fx.hxq.view.StateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of FanClubApplyActivity. unbind undoes both.
 */
public class FanClubApplyActivity_ViewBinding implements Unbinder {
  private FanClubApplyActivity target;

  private View view_et_club;

  private View view_btn_check_code;

  private View view_btn_apply;

  @UiThread
  public FanClubApplyActivity_ViewBinding(final FanClubApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_club, "field 'etClub' and method 'onViewClicked'");
    target.etClub = Utils.castView(view, R.id.et_club, "field 'etClub'", EditText.class);
    view_et_club = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_check_code, "field 'btnCheckCode' and method 'onViewClicked'");
    target.btnCheckCode = Utils.castView(view, R.id.btn_check_code, "field 'btnCheckCode'", StateButton.class);
    view_btn_check_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    view_btn_apply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.vGroupArrow = Utils.findRequiredViewAsType(source, R.id.v_group_arrow, "field 'vGroupArrow'", View.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.llCheckCode = Utils.findRequiredViewAsType(source, R.id.ll_check_code, "field 'llCheckCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanClubApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etClub = null;
    target.etJob = null;
    target.etPhone = null;
    target.etCheckCode = null;
    target.btnCheckCode = null;
    target.btnApply = null;
    target.etName = null;
    target.etIdentity = null;
    target.etLink = null;
    target.vGroupArrow = null;
    target.llLink = null;
    target.llCheckCode = null;
    view_et_club.setOnClickListener(null);
    view_et_club = null;
    view_btn_check_code.setOnClickListener(null);
    view_btn_check_code = null;
    view_btn_apply.setOnClickListener(null);
    view_btn_apply = null;
  }
}

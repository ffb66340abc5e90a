/*
 * Binds the view fields of a ResponseStarwarActivity to views found by id and sends clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each id under the source
 * view, casts it to the field's type and assigns it to the target. The three clickable views are
 * also kept here, so unbind can detach their listeners. unbind reverses all of this and may run
 * only once per binding.
 */
package com.fx.hxq.ui.starwar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class ResponseStarwarActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings are gone.
     */
    private ResponseStarwarActivity target;

    /**
     * Holds the rl_select_int view so unbind can remove its click listener.
     */
    private View view2131625399;
    private View view2131625402;
    private View view2131625107;

    @UiThread
    public ResponseStarwarActivity_ViewBinding(ResponseStarwarActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResponseStarwarActivity_ViewBinding(final ResponseStarwarActivity target, View source) {
        this.target = target;

        View view;
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.edtOpinion = Utils.findRequiredViewAsType(source, R.id.edt_opinion, "field 'edtOpinion'", EditText.class);
        // Fetched as a plain View first, because the same object is both cast into the field and
        // given the click listener below.
        view = Utils.findRequiredView(source, R.id.rl_select_int, "field 'rlSelectInt' and method 'onViewClicked'");
        target.rlSelectInt = Utils.castView(view, R.id.rl_select_int, "field 'rlSelectInt'", LinearLayout.class);
        view2131625399 = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three clickable views share this handler, so onViewClicked has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_launch, "field 'btnLaunch' and method 'onViewClicked'");
        target.btnLaunch = Utils.castView(view, R.id.btn_launch, "field 'btnLaunch'", Button.class);
        view2131625402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        view2131625107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.tvVoteValue = Utils.findRequiredViewAsType(source, R.id.tv_votevalue, "field 'tvVoteValue'", TextView.class);
        target.tvMineOption = Utils.findRequiredViewAsType(source, R.id.tv_mine_option, "field 'tvMineOption'", TextView.class);
        target.edtResponse = Utils.findRequiredViewAsType(source, R.id.edt_response, "field 'edtResponse'", EditText.class);
        target.llResponse = Utils.findRequiredViewAsType(source, R.id.ll_response, "field 'llResponse'", LinearLayout.class);
        // Stored without a cast, so the view with this id may be of any View type.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // The layout id is spelled tv_remian_time, and the field name tvRemainTime differs from
        // it.
        target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remian_time, "field 'tvRemainTime'", TextView.class);
        target.ivBottomArrow = Utils.findRequiredViewAsType(source, R.id.iv_bottom_arrow, "field 'ivBottomArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResponseStarwarActivity target = this.target;
        // After the first unbind the target is null, so a second call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtTitle = null;
        target.edtOpinion = null;
        target.rlSelectInt = null;
        target.btnLaunch = null;
        target.llSelect = null;
        target.ivSelect = null;
        target.ivChange = null;
        target.tvVoteValue = null;
        target.tvMineOption = null;
        target.edtResponse = null;
        target.llResponse = null;
        target.line1 = null;
        target.tvRemainTime = null;
        target.ivBottomArrow = null;

        // Each anonymous listener captures the activity, so it is removed to stop the views from
        // keeping the activity reachable.
        view2131625399.setOnClickListener(null);
        view2131625399 = null;
        view2131625402.setOnClickListener(null);
        view2131625402 = null;
        view2131625107.setOnClickListener(null);
        view2131625107 = null;
    }
}

/*
 * Assigns FunFragment2's bound view fields from the inflated layout and wires the star index
 * area's click to onViewClicked. unbind reverses this: it nulls every field, detaches the click
 * listener and clears the target. The constructor must run once before unbind, and a second unbind
 * call throws.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.BlueVipImageView;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.MarqueeRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;

public class FunFragment2_ViewBinding implements Unbinder {
    private FunFragment2 target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View viewRlStarIndex;

    @UiThread
    public FunFragment2_ViewBinding(final FunFragment2 target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing from the layout, naming the field in
        // its message.
        target.vTitle = Utils.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.cbContainer = Utils.findRequiredViewAsType(source, R.id.cb_container, "field 'cbContainer'", ConvenientBanner.class);
        target.mvIntegral = Utils.findRequiredViewAsType(source, R.id.mv_integral, "field 'mvIntegral'", MarqueeRecycleView.class);
        target.vStar = Utils.findRequiredView(source, R.id.v_star, "field 'vStar'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", BlueVipImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Looked up once and used both for the field and the click, so the listener is set on the
        // same view that is stored.
        View view = Utils.findRequiredView(source, R.id.rl_star_index, "field 'rlStarIndex' and method 'onViewClicked'");
        target.rlStarIndex = Utils.castView(view, R.id.rl_star_index, "field 'rlStarIndex'", RelativeLayout.class);
        viewRlStarIndex = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomerViewPager.class);
        target.hlParent = Utils.findRequiredViewAsType(source, R.id.hl_parent, "field 'hlParent'", HeaderFoldedLayout.class);
        target.mlParent = Utils.findRequiredViewAsType(source, R.id.ml_parent, "field 'mlParent'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunFragment2 target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call is caught by the check above.
        this.target = null;

        target.vTitle = null;
        target.cbContainer = null;
        target.mvIntegral = null;
        target.vStar = null;
        target.ivAvatar = null;
        target.btnLogin = null;
        target.btnJoin = null;
        target.tvName = null;
        target.ivVip = null;
        target.tvDesc = null;
        target.rlStarIndex = null;
        target.llNotice = null;
        target.tabStrip = null;
        target.viewPager = null;
        target.hlParent = null;
        target.mlParent = null;

        // Detaching the listener drops the view's reference to the fragment through the anonymous
        // listener.
        viewRlStarIndex.setOnClickListener(null);
        viewRlStarIndex = null;
    }
}

package com.fx.hxq.ui.base;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.fx.hxq.R;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.ScrollableLayout;

/**
 * Base of the profile-like screens: a header (getContainerView) scrolling away above a tab strip
 * and a pager of fragments (initFragmentPager) inside a ScrollableLayout. The screen's layout
 * (activity_base_nested unless setContentView names another with the same ids) holds
 * fl_nested_header, tab_nested, vp_nested and sl_nested, and may hold btn_edit_profile and
 * btn_share for showBtnEidt / showBtnShare. init() runs once the header is in place, before the
 * pager is built.
 */
public abstract class BaseNestedFragmentActivity extends BaseActivity {
    protected ScrollableLayout scrollableLayout;
    protected PagerSlidingTabStrip pagerStrip;
    protected ViewPager viewpager;

    @Override
    protected int setContentView() {
        return R.layout.activity_base_nested;
    }

    @Override
    protected void initData() {
        scrollableLayout = (ScrollableLayout) findViewById(R.id.sl_nested);
        pagerStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_nested);
        viewpager = (ViewPager) findViewById(R.id.vp_nested);
        FrameLayout header = (FrameLayout) findViewById(R.id.fl_nested_header);
        View containerView = getContainerView();
        if (containerView != null) {
            header.addView(containerView);
        }
        // init() first: it reads the screen's extras (the user id) that the pager's fragments get.
        init();
        initFragmentPager(viewpager, pagerStrip, scrollableLayout);
    }

    /**
     * Runs after the header and the pager are set up.
     */
    protected abstract void init();

    /**
     * The header view above the tabs.
     */
    public abstract View getContainerView();

    /**
     * Fills the pager and the tab strip.
     */
    public void initFragmentPager(ViewPager viewPager, PagerSlidingTabStrip pagerStrip,
                                  ScrollableLayout scrollableLayout) {
    }

    /**
     * Reloads the page.
     */
    protected void refresh() {
        loadData();
    }

    public void showBtnEidt(int visibility) {
        View view = findViewById(R.id.btn_edit_profile);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void showBtnShare(int visibility) {
        View view = findViewById(R.id.btn_share);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}

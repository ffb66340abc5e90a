/*
 * Shows a list of items as swipeable pages inside a ViewPager, with a row of page marks laid over
 * the bottom centre. setPages installs a BannerAdapter that asks the holder creator for one Holder
 * per page. When looping, the adapter reports far more pages than there are items, and
 * realPosition folds every pager position back onto an item index for both the adapter and the
 * marks. startTurning posts turnRunnable, which advances one page and reposts itself while turning
 * is true; attaching and detaching pause and resume that chain.
 */
package com.fx.hxq.view.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages made by Holders, with page dots, optional looping and automatic turning.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    /**
     * Pages the looping adapter offers on each side of the data, so swiping does not reach an end.
     */
    private static final int LOOP_FACTOR = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * One mark view per item, in data order; empty when there are fewer than two items or no
     * drawables, so selectDot never reads indicatorRes then.
     */
    private final List<ImageView> dots = new ArrayList<ImageView>();
    private List<T> datas = new ArrayList<T>();
    private CBViewHolderCreator holderCreator;
    private OnItemClickListener onItemClickListener;
    private BannerAdapter adapter;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    /**
     * Two drawable resources: index 0 for unselected marks, index 1 for the selected one; null
     * until a page indicator is set.
     */
    private int[] indicatorRes;
    /**
     * When true the selected mark is drawn 14dp wide instead of 6dp.
     */
    private boolean textIndicator;

    private final Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts only while turning and with at least two pages; otherwise the chain ends
            // here until startTurning or a reattach posts it again.
            if (turning && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Looping pager positions run far past the item count, so the position is folded
                // to an item index before the marks are updated.
                selectDot(realPosition(position));
            }
        });
    }

    /**
     * Shows one page per item, each made by the creator's Holder.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        // A null list becomes empty so the size checks elsewhere need no null test.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        // Jumps without animation to the middle of the looping range, which is item 0, or to page
        // 0 when not looping.
        viewPager.setCurrentItem(startItem(), false);
        // Mark count follows the data, so marks are rebuilt here only when drawables are already
        // set; otherwise setPageIndicator builds them later.
        if (indicatorRes != null) {
            buildDots();
        }
        return this;
    }

    /**
     * Page dots: indicatorRes[0] for the other pages, indicatorRes[1] for the current one.
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        textIndicator = false;
        buildDots();
        return this;
    }

    /**
     * Page marks where the current page's mark (indicatorRes[1]) is drawn wider than the others.
     */
    public ConvenientBanner<T> setTextPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        textIndicator = true;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (adapter != null) {
            // The page count changes with looping, and getItemPosition returning POSITION_NONE
            // makes every page be recreated before the pager returns to the start item.
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(startItem(), false);
        }
        return this;
    }

    /**
     * Shows the page of the item at this index.
     */
    public void setcurrentitem(int index) {
        if (adapter == null || datas.isEmpty()) {
            return;
        }
        int current = realPosition(viewPager.getCurrentItem());
        // Moves by the difference between the wanted and current item index, staying in the same
        // stretch of the looping range. Example: 4 items, pager at 1202 (item 2), index 0 gives
        // 1202 + 0 - 2 = 1200. When not looping the position equals the index, so the result is
        // the index itself.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + index - current, false);
    }

    /**
     * Turns to the next page every turningTime ms.
     */
    public ConvenientBanner<T> startTurning(long turningTime) {
        // Clears any earlier post first, so calling this twice does not run two chains.
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turnRunnable, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnRunnable);
    }

    public boolean isTurning() {
        return turning;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turning stops while detached (scrolled out of a list, tab switched) and goes on here.
        if (turning) {
            // Removing before posting keeps a single chain if a post is still queued.
            removeCallbacks(turnRunnable);
            postDelayed(turnRunnable, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the queued post is dropped; turning stays true so onAttachedToWindow can resume.
        removeCallbacks(turnRunnable);
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        // A single item never loops, so it shows as one page.
        return canLoop && datas.size() > 1;
    }

    private int startItem() {
        // Example: 4 items gives 1200, the middle of the 2400 pages getCount reports, and 1200 % 4
        // = 0, so the first page shown is item 0.
        return looping() ? datas.size() * LOOP_FACTOR : 0;
    }

    private int realPosition(int position) {
        // Example: 3 items, position 902 gives item 2. Empty data maps every position to 0.
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private void buildDots() {
        indicatorLayout.removeAllViews();
        dots.clear();
        // No marks for one item or for a drawable array with fewer than two entries.
        if (indicatorRes == null || indicatorRes.length < 2 || datas.size() < 2) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        // Marks the item the pager is on now, so a rebuild after a page change stays in step.
        selectDot(realPosition(viewPager.getCurrentItem()));
    }

    private void selectDot(int index) {
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            boolean selected = i == index;
            dot.setBackgroundResource(indicatorRes[selected ? 1 : 0]);
            ViewGroup.LayoutParams params = dot.getLayoutParams();
            // Width is reset on every mark each time, so the previously selected mark shrinks back
            // to 6dp in text mode.
            params.width = selected && textIndicator ? dp(14) : dp(6);
            dot.setLayoutParams(params);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; at density 3, dp(6) = 18.5, truncated to 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Looping reports 2 × LOOP_FACTOR copies of the data, which the middle position from
            // startItem relies on.
            return looping() ? datas.size() * LOOP_FACTOR * 2 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh Holder and view are made for each page the pager creates; the creator
            // receives the item index, not the pager position.
            final int index = realPosition(position);
            Holder<T> holder = (Holder<T>) holderCreator.createHolder(index);
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), index, datas.get(index));
            // Clicks report the item index captured above, so every copy of a looped page gives
            // the listener the same number.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be destroyed and rebuilt on notifyDataSetChanged, as setCanLoop
            // needs.
            return POSITION_NONE;
        }
    }
}

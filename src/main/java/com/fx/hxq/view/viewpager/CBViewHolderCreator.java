package com.fx.hxq.view.viewpager;

/**
 * Makes the Holder of a ConvenientBanner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder(int position);
}

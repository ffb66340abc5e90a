package com.fx.hxq.view.viewpager;

/**
 * A tap on a ConvenientBanner page; position is the page's index in the data.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}

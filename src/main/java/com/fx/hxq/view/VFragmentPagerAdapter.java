/*
 * Serves fragments from a list by position and keeps a parallel list of tab views, read by
 * getTabView and getPageTitle. Both lists are held by reference as given, so they must share the
 * same order, and the tab list needs at least getCount() entries.
 */
package com.fx.hxq.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.List;

/**
 * Pages of fragments whose tabs are views (HXQPagerTabView); a tab's title is the page title.
 */
public class VFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<? extends View> tabViews;

    public VFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<? extends View> tabViews) {
        super(fm);
        this.fragments = fragments;
        this.tabViews = tabViews;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public View getTabView(int position) {
        return tabViews.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        View tab = tabViews.get(position);
        // Only HXQPagerTabView tabs supply a title; any other view gives null.
        if (tab instanceof HXQPagerTabView) {
            return ((HXQPagerTabView) tab).getTitle();
        }
        return null;
    }
}

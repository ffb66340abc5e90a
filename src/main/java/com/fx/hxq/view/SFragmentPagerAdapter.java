/*
 * Pager adapter that takes its page count and titles from a title list, or from a title array when
 * no list is given. Pages are taken from a fragment list by position, so that list needs at least
 * as many entries as there are titles. With focus refresh on, notifyDataSetChanged removes the
 * fragments the manager holds, and getItemPosition reports every page as gone, so the pager
 * rebuilds all of them.
 */
package com.fx.hxq.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SFragmentPagerAdapter extends FragmentPagerAdapter {
    private boolean mFocusRefresh;
    private List<? extends Fragment> fragmentList;
    private List<String> titleList;
    private String[] titles;
    private FragmentManager mFragmentManager;

    public SFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, String[] titles) {
        super(fm);
        mFragmentManager = fm;
        this.fragmentList = fragmentList;
        this.titles = titles;
        init();
    }

    public SFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        mFragmentManager = fm;
        this.fragmentList = fragmentList;
        this.titleList = titles;
        init();
    }

    private void init() {
        clearCache();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (titleList == null) {
            return titles == null ? 0 : titles.length;
        } else {
            return titleList.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titleList == null) {
            return titles == null ? null : titles[position];
        } else {
            return titleList.get(position);
        }
    }

    /**
     * Changes the count and titles only when no title list was given.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setFocusRefresh(boolean focusRefresh) {
        mFocusRefresh = focusRefresh;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mFocusRefresh) {
            clearCache();
        }
        super.notifyDataSetChanged();
    }


    /**
     * Removes every fragment the given manager currently holds, not only this adapter's pages. The
     * removal runs at once, so the pager cannot find an old fragment by tag. Allowing state loss
     * lets the commit run after the state has been saved.
     */
    private void clearCache() {
        if (mFragmentManager != null) {
            List<Fragment> fragments = mFragmentManager.getFragments();
            if (fragments != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                for (Fragment f : fragments) {
                    if (f != null) {
                        ft.remove(f);
                    }
                }
                ft.commitAllowingStateLoss();
                mFragmentManager.executePendingTransactions();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return mFocusRefresh ? POSITION_NONE : super.getItemPosition(object);
    }
}

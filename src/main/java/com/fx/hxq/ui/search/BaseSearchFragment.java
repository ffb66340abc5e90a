/*
 * Defers searches until the fragment is resumed. search() stores the text and runs onSearch at
 * once when resumed; otherwise it sets a flag so that onResume runs onSearch once with the latest
 * stored text.
 */
package com.fx.hxq.ui.search;

import com.fx.hxq.ui.base.BaseFragment;

public abstract class BaseSearchFragment extends BaseFragment {

    protected String mSearchText;
    protected boolean mRequestData;

    @Override
    public void onResume() {
        super.onResume();
        if (mRequestData) {
            mRequestData = false;
            onSearch(mSearchText);
        }
    }

    protected abstract void onSearch(String searchText);

    public void search(String searchText) {
        mSearchText = searchText;
        if (isResumed()) {
            onSearch(mSearchText);
        } else {
            mRequestData = true;
        }
    }

    protected SearchActivity getSearchActivity() {
        return (SearchActivity) getActivity();
    }
}

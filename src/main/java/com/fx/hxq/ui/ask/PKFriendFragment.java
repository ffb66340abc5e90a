/*
 * Base for the friend-list tabs. build stores a library and a bet in the fragment arguments, and
 * initView reads them back into protected fields for subclasses to use.
 */
package com.fx.hxq.ui.ask;

import android.os.Bundle;
import android.view.View;

import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.base.BaseFragment;

public class PKFriendFragment extends BaseFragment {

    protected LibraryInfo mLibraryInfo;
    protected int mBetValue;

    /**
     * Must be called before the view is created, since initView reads getArguments without a null
     * check; it returns this so it can be chained.
     */
    public PKFriendFragment build(LibraryInfo libraryInfo, int betValue){
        Bundle bundle = new Bundle();
        bundle.putSerializable("library", libraryInfo);
        bundle.putInt("bet", betValue);
        setArguments(bundle);

        return this;
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        mLibraryInfo = (LibraryInfo) getArguments().getSerializable("library");
        mBetValue = getArguments().getInt("bet");
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void dealDatas(int requestType, Object obj) {

    }

}

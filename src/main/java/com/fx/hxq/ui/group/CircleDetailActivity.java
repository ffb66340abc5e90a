/*
 * Hosts a GroupDetFragment created from the long and int values that JumpTo reads from this
 * activity, adds it to the container, and forwards share-button presses to it. The activity loads
 * no data itself: loadData, dealDatas and finishLoad are empty, and the fragment does that work.
 */
package com.fx.hxq.ui.group;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.talrarel.helper.utils.JumpTo;

/**
 * 圈子详情界面
 */
public class CircleDetailActivity extends BaseFragmentActivity implements OnShareListener {


    private GroupDetFragment mFragment;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initData() {
        // Creating and adding the fragment here is what makes mFragment non-null before the share
        // button set up on the next lines can be pressed.
        mFragment = GroupDetFragment.create(JumpTo.getLong(this),JumpTo.getInteger(this));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
        initShareButton(this);
        changeHeaderStyleTrans(context.getResources().getColor(R.color.half_grey));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void dealDatas(int requestCode, Object data) {

    }

    @Override
    protected void finishLoad() {

    }

    /**
     * Relies on initData having already created mFragment.
     */
    @Override
    public void onShare() {
        mFragment.onShare();
    }
}

/*
 * Screen that shows a list of groups passed in by the previous screen. The base activity supplies
 * the title and layout. initData attaches an adapter to the list view and fills it from the object
 * handed over through JumpTo.
 */
package com.fx.hxq.ui.discover;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class AboutGroupActivity extends BaseActivity {

    @BindView(R.id.sv_container)
    NRecycleView svContainer;


    final int REQUEST_OBSERVER = 0;
    AboutUserAdapter movementAdapter;

    @Override
    protected int setTitleId() {
        return R.string.about_group;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initData() {
        // The layout mode and adapter are set before any data, so the list is ready when the items
        // arrive.
        svContainer.setList();
        movementAdapter = new AboutUserAdapter(context);
        svContainer.setAdapter(movementAdapter);
        loadData();

        // The cast is unchecked. Whatever the caller stored must be a list of GroupInfo, or the
        // adapter's cast of each item will fail with ClassCastException.
        List<GroupInfo> groupInfos = (List<GroupInfo>) JumpTo.getObject(this);
        movementAdapter.notifyDataChanged(groupInfos, true);
    }

    @Override
    protected void finishLoad() {
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        finishLoad();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

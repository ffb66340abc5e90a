/*
 * Shows a paged list fetched from Server.FANS_STARWAR in an AllMarAdapter, with a floating image
 * button that opens StirupStarwarActivity. loadData requests page pageIndex with 10 items per page
 * through the base activity, and dealDatas passes the MarResp list to handleViewData. A
 * NOTIFY_FANSTARWAR broadcast schedules message 3 on the base handler 300 ms later, and handleMsg
 * reloads when it arrives.
 */
package com.fx.hxq.ui.starwar;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.discover.AllMarAdapter;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.home.bean.MarResp;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;
import com.talrarel.helper.view.resize.RImageView;

public class FansStarwarActivity extends BaseActivity {
    AllMarAdapter marsInAdapter;
    @BindView(R.id.sv_container)
    SRecycleView svContainer;
    /**
     * Broadcast action registered in initData. Receiving it makes this screen reload its list.
     */
    public static final String NOTIFY_FANSTARWAR = "NOTIFY_FANSTARWAR";

    @Override
    protected int setTitleId() {
        return R.string.striup_fans_starwar;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        // Binding must come first so svContainer is set before the adapter is attached to it.
        ButterKnife.bind(this);
        initBroadcast(NOTIFY_FANSTARWAR);
        marsInAdapter = new AllMarAdapter(context, 0, 1);
        svContainer.setAdapter(marsInAdapter);
        setSRecyleView(svContainer);
        loadData();
        RImageView view = new RImageView(context);
        flContainer.addView(view);
        view.reLayout(65, 65, 302, 452, true);
        view.setBackgroundResource(R.drawable.xingzhan_faqixingzhan);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("stir_fans");
                // The screen opens only when cheakIntegral returns false.
                if (!BaseUtils.cheakIntegral(context)) {
                    JumpTo.getInstance().commonJump(context, StirupStarwarActivity.class);
                }
            }
        });
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        switch (type) {
            case 0:
                // Type 0 is the registered broadcast. The reload is delayed by 300 ms rather than
                // run at once.
                myHandlder.sendEmptyMessageDelayed(3, 300);
                break;
        }
    }

    @Override
    public void handleMsg(int position, Object object) {
        super.handleMsg(position, object);
        switch (position) {
            case 3:
                loadData();
                break;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter params = Const.getBasicParameters();
        // Ten results per page, with the page number taken from pageIndex.
        params.put("count", 10);
        params.put("page", pageIndex);
        requestData(MarResp.class, params, Server.FANS_STARWAR, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // The cast relies on MarResp being the response class requested in loadData.
        MarResp resp = (MarResp) obj;
        handleViewData(resp.getList());
    }
}

/*
 * Shows a paged list of recharge records, and adds a right-hand title button that opens the star
 * coins detail list. Each loadData asks for one page of 20 records, starting at the inherited
 * pageIndex. The response is handed to handleViewData whatever its request code.
 */
package com.fx.hxq.ui.mine;

import android.view.View;
import android.widget.Button;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.RechargeRecordInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

public class RechargeRecordsActivity extends BaseActivity implements  View.OnClickListener {
    private SRecycleView svRecords;
    private RechargeRecordsAdapter mAdapter;

    Button btnRight;

    @Override
    protected int setTitleId() {
        return R.string.title_star_coins;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        // The button comes from the shared layout, so it is made visible and given its text here.
        btnRight = (Button)findViewById(R.id.btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.title_star_coins_det);
        btnRight.setOnClickListener(this);

        svRecords = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svRecords);
        svRecords.setCommonDividerGreyLR(SUtils.getDip(context,15));

        mAdapter = new RechargeRecordsAdapter(this);
        svRecords.setAdapter(mAdapter);
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        // Page size is sent as the string "20". "form" carries the inherited pageIndex, the start
        // of the requested page.
        parameter.put("count","20");
        parameter.put("form",pageIndex);
        parameter.putLog("充值记录");
        // No request code is passed, so dealDatas does not switch on one.
        requestData(RechargeRecordInfo.class, parameter, Server.RECHARGE_RECORD_LIST, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);
    }

    @Override
    public void onClick(View v) {
        // Only the right title button is handled, since it is the only view registered with this
        // listener.
        if( v == btnRight )
        {
            JumpTo.getInstance().commonJump(context, StarCoinsDetListActivity.class);
        }
    }


}

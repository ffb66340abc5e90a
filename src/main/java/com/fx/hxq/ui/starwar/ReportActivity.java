/*
 * Screen where the user reports an event: the user picks one reason from a two-column grid and
 * sends it to Server.REPORT. eventId and eventType come from the launching intent, and eventType
 * decides which four reasons are offered. A reason tap enables the submit button, and the button
 * calls loadData. Any response or error opens ReportDialogActivity with a message and closes this
 * screen.
 */
package com.fx.hxq.ui.starwar;

import android.view.Gravity;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.resize.RTextView;

import java.util.HashMap;

public class ReportActivity extends BaseActivity {

    String eventId;
    int eventType;
    RTextView ivSure;
    String remark;
    ReportAdapter reportAdapter = null;
    /**
     * Unused inside this class.
     */
    public static final String SHOW_REPOSRT = "SHOW_REPOSRT";
    /**
     * Maps each reason label to the numeric reportType sent to the server.
     */
    private HashMap<String, Integer> mReportTypeMap;
    /**
     * Stays 1 until a reason is tapped. After a tap it holds the mapped code of the label.
     */
    int reportType = 1;
    /**
     * The submit button only sends after a reason has been tapped. The flag is cleared on send, so
     * a second press does nothing until another reason is picked.
     */
    boolean ivSureEnable = false;

    /**
     * Any response with a non-null code ends the screen. Code "0" passes an empty message to the
     * result dialog, and any other code passes the server's message.
     */
    @Override
    protected void dealDatas(int rquestCode, Object obj) {
        BaseResp resp = (BaseResp) obj;
        if (resp != null) {
            String code = resp.getCode();
            if (code != null) {
                JumpTo.getInstance().commonJump(context, ReportDialogActivity.class, "0".equals(code) ? "" : resp.getMessage());
                finish();
            }
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        JumpTo.getInstance().commonJump(context, ReportDialogActivity.class, errString);
        finish();
    }

    @Override
    protected int setTitleId() {
        return R.string.report_reason;
    }

    @Override
    protected int setContentView() {
        // Zero means no layout resource. The reason grid and the submit button are built in code
        // and added to flContainer.
        return 0;
    }


    @Override
    protected void initData() {
        eventId = JumpTo.getString(this);
        eventType = JumpTo.getInteger(this);

        NRecycleView dataRecycleView = new NRecycleView(context);
        flContainer.addView(dataRecycleView);
        dataRecycleView.setGridView(2);
        mReportTypeMap = new HashMap<String, Integer>(9) {
            {
                put("语言谩骂", 1);
                put("涉黄言论", 2);
                put("语言广告或垃圾信息", 3);
                put("错误信息", 4);
                put("其他 ", 5);
                put("色情暴力", 6);
                put("政治敏感", 7);
                put("侵犯人身权", 8);
                put("广告", 9);
            }
        };

        String[] names;
        // Event type 6 is offered reason codes 1 to 4. Every other type is offered codes 6 to 9.
        if (eventType == 6)
            names = new String[]{"语言谩骂", "涉黄言论", "语言广告或垃圾信息", "错误信息"};
        else
            names = new String[]{"色情暴力", "政治敏感", "侵犯人身权", "广告"};

        reportAdapter = new ReportAdapter(context, names, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                // A tap stores both the label and its code and turns the button red to show that
                // it can now submit.
                ivSureEnable = true;
                remark = reportAdapter.names[position];
                reportType = mReportTypeMap.get(remark);
                ivSure.setBackgroundResource(R.drawable.so_redd4_90);
            }
        });
        //默认选择第一个举报原因
        remark = reportAdapter.names[0];
        dataRecycleView.setAdapter(reportAdapter);


        ivSure = new RTextView(context);
        flContainer.addView(ivSure);
        ivSure.reLayout(351, 40, 12, 530);
        ivSure.setText("提交");
        ivSure.setGravity(Gravity.CENTER);
        ivSure.setTextSize(15);
        ivSure.setTextColor(context.getResources().getColor(R.color.white));
        ivSure.setBackgroundResource(R.drawable.so_greyca_45);
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button calls loadData directly, so the send logic lives in the ivSureEnable
                // check there.
                loadData();
            }
        });

    }


    @Override
    protected void loadData() {
        // The base loadData runs on every call, including presses that send nothing.
        super.loadData();

        if (ivSureEnable) {
            ivSureEnable = false;
            SummerParameter summerParameter = Const.getPostParameters();
            Logs.i("请求到底有没有：" + remark);
            summerParameter.put("remark", remark);
            summerParameter.put("eventId", eventId);
            summerParameter.put("eventType", eventType);
            summerParameter.put("reportType", reportType);
            summerParameter.disableToast();
            summerParameter.putLog("举报");
            // Failure messages are routed back, so errors reach dealErrors and then the result
            // dialog.
            setReturnFailureMsg(true);
            requestData(BaseResp.class, summerParameter, Server.REPORT, true);
        }
    }
}

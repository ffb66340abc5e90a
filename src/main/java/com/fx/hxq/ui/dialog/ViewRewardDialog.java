/*
 * Full-screen dialog that reuses dialog_hxq to show the prize details for one event. onCreate sets
 * a fixed title, finds the content view, then starts a GET to the reward endpoint keyed by
 * eventId. When a reply arrives with non-empty detail content, it is rendered as HTML into that
 * view. Errors and empty replies leave the content as the layout provides it.
 */
package com.fx.hxq.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.starwar.bean.RewardInfo;
import com.fx.hxq.ui.starwar.bean.RewardResp;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

/**
 * 自定义对话框
 */

public class ViewRewardDialog extends Dialog {
    private int layoutid;
    private DialogAfterClickListener listener;
    private String name;
    String eventId;
    TextView tvTitle;
    TextView tvContent;

    Context context;

    public ViewRewardDialog(Context context, String eventId) {
        // 创建dialog的时候修改style
        super(context, R.style.TagFullScreenDialog);
        this.eventId=eventId;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hxq);
        tvTitle =  (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("奖品信息");
        tvContent = (TextView) findViewById(R.id.tv_content);
        // tvContent must be assigned before the request starts, because the callback writes into
        // it.
        initView();
        // INVISIBLE hides the bottom row while keeping its space in the layout; outside taps close
        // the dialog.
        findViewById(R.id.ll_bottom).setVisibility(View.INVISIBLE);
        this.setCanceledOnTouchOutside(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
            requestData();
    }

    /**
     * 查看星际争霸奖品信息
     */
    private void requestData() {
        SummerParameter parameter= Const.getBasicParameters();
        parameter.put("eventId", eventId);
        EasyHttp.get(context, Server.STAR_REWARD, RewardResp.class, parameter, new RequestCallback<RewardResp>() {
            @Override
            public void done(RewardResp result) {
                // Each level is null-checked, so a missing result, missing datas or blank content
                // simply leaves the view unchanged.
                if(result!=null){
                    RewardInfo info=result.getDatas();
                    if(info!=null){
                        String content=info.getDetailContent();
                        if(!TextUtils.isEmpty(content)){
                            SUtils.setHtmlText(content,tvContent);
                        }
                    }
                }

            }

            @Override
            public void onError(int code, String e) {

            }
        });
    }

    private void cancelDialog() {
        this.cancel();
    }

    public interface DialogAfterClickListener {
        void onSure();

        void onCancel();
    }
}

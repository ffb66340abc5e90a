/*
 * Shows a paged list of recommended groups with a continue button laid over it. initData builds
 * the list with a header and a GroupAdapter, then calls loadData. loadData requests pages of 10 at
 * the base class's pageIndex. Every response goes to handleViewData whatever its request code. The
 * continue button logs a click, broadcasts REFRESH_GROUP and closes the screen.
 */
package com.fx.hxq.ui.mine.account;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.GroupAdapter;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.SRecycleView;
import com.talrarel.helper.view.resize.RTextView;

public class FirstRecommendActivity extends BaseActivity {
    SRecycleView svView;
    GroupAdapter allAdapter;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);
    }

    @Override
    protected int setTitleId() {
        return R.string.rec_group;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        hideViewBack();
        svView = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svView);
        LinearLayout llParent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.header_group, null);
        ((TextView) llParent.findViewById(R.id.tv_header_title)).setText("明星圈子");
        allAdapter = new GroupAdapter(context, llParent, false);
        svView.setAdapter(allAdapter);
        SViewUtils.setViewMargin(svView, SUtils.getDip(context, 69), SViewUtils.SDirection.BOTTOM);
        loadData();
        addContinueView();
    }

    private void addContinueView() {
        RTextView view = new RTextView(context);
        // Added to the base container rather than the list, so it stays put while the list
        // scrolls.
        flContainer.addView(view);
        view.setText("继续");
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(Color.WHITE);
        view.reLayout(285, 45, 44, 543);
        view.setBackgroundResource(R.drawable.so_redd4_90);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("first_continue");
                // Broadcast before finish so any receiver registered for REFRESH_GROUP can reload
                // its groups.
                context.sendBroadcast(new Intent("REFRESH_GROUP"));
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 10);
        parameter.put("page", pageIndex);
        parameter.putLog("全部的圈子");
        // Request code 0 is never checked in dealDatas, since this is the only request the screen
        // makes.
        requestData(0, GroupInfo.class, parameter, Server.HOT_GROUP, true);
    }


}

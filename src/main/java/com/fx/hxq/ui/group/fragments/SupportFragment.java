/*
 * Shows the support tasks for the user id passed in the arguments and lets the user start each
 * unfinished one. The list is fetched from the server when data is loaded and again on every
 * resume. The response replaces the contents of arrayList, which the inner adapter reads directly.
 * Each row's button checks login and circle membership through the parent CircleDetFragment. It
 * then acts on the task's assistance id: it sends a sign-in request, shares through the parent,
 * opens ReleaseActivity, or switches the parent to another tab.
 */
package com.fx.hxq.ui.group.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.CircleDetFragment;
import com.fx.hxq.ui.group.bean.SupportInfo;
import com.fx.hxq.ui.group.bean.SupportResp;
import com.fx.hxq.ui.group.topic.ReleaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.HttpUtil;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

import java.util.ArrayList;

public class SupportFragment extends BaseGroupFragment {

    private ListView listview;
    private ListAdapter listAdapter = null;
    private ArrayList<SupportInfo> arrayList = new ArrayList<SupportInfo>();
    /**
     * Read from the arguments under JumpTo.TYPE_LONG and stays 0 when there are no arguments.
     * Every request sends it as "xuserId", and it is passed on to ReleaseActivity and the click
     * statistics.
     */
    public long xUserId;
    /**
     * Set in initView by casting getParentFragment, so this fragment must be hosted as a child of
     * CircleDetFragment. Clicks and the sign-in callback use it to refresh the header, check
     * membership, share and switch tabs.
     */
    CircleDetFragment fragment;
    /**
     * Indexed by row position, not by assistance id, so only the first five rows get an icon.
     */
    int[] supportIcons = new int[]{R.drawable.circle_icon_signin,R.drawable.circle_icon_incomments,
            R.drawable.circle_icon_release,R.drawable.circle_icon_sharingcircle,R.drawable.circle_icon_thumbup};


    @Override
    protected void initView(View view) {
        fragment=(CircleDetFragment)getParentFragment();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent.
            xUserId = bundle.getLong(JumpTo.TYPE_LONG);
        }
        listview = (ListView) view.findViewById(R.id.listview);


        // The adapter keeps no copy of the data; it reads arrayList on every call, so filling that
        // list and calling notifyDataSetChanged is enough to redraw.
        listAdapter = new ListAdapter();
        listview.setAdapter(listAdapter);
    }


    @Override
    public void loadData() {
        getSupportListData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_circle_dat_support;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume lets progress made on other screens, such as a topic posted
        // in ReleaseActivity, show up when the user comes back here.
        getSupportListData();
    }

    //应援列表
    public void getSupportListData() {
        SummerParameter params=Const.getPostParameters();
        params.put("xuserId",xUserId);
        params.putLog("应援列表");
        HttpUtil.postRequest(context, Server.SUPPORT_LIST, params, SupportResp.class,false, new HttpRequestListener() {
            @Override
            public void onComplete(Object obj) {
                // The result is cast to SupportResp, matching the class passed to postRequest.
                SupportResp tempResp = (SupportResp) obj;
                ArrayList<SupportInfo> arrayData = (ArrayList<SupportInfo>)tempResp.getDatas();

                // Clearing and then adding keeps the same list instance that the adapter reads,
                // and replaces the old rows instead of appending to them.
                arrayList.clear();
                arrayList.addAll(arrayData);
                listAdapter.notifyDataSetChanged();
            }

            // On failure the previously shown rows are left as they are.
            @Override
            public void onFail(Object obj) {

            }


        });
    }


    //签到
    private void sign() {
        SummerParameter params=Const.getPostParameters();
        params.put("xuserId",xUserId);
        params.putLog("签到");
        // After a successful sign-in, the list is reloaded so the sign-in row can show its
        // finished state, and the parent reloads its own circle data.
        HttpUtil.postRequest(context, Server.SIGN, params, BaseResp.class,false, new HttpRequestListener() {
            @Override
            public void onComplete(Object obj) {
                //重新获取列表
                getSupportListData();
                //更新头部信息
                fragment.getCircleDetData();
            }

            @Override
            public void onFail(Object obj) {

            }


        });
    }


    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_fragment_circle_dat_support, parent, false);
            ImageView iv_nav = (ImageView) view.findViewById(R.id.iv_nav);

            ImageView ivMark=(ImageView) view.findViewById(R.id.iv_mark);
            LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            TextView text_title = (TextView) view.findViewById(R.id.text_title);
            TextView btn_is_complete=(TextView) view.findViewById(R.id.btn_is_complete);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);

            SupportInfo supportInfo=arrayList.get(position);

            String assistanceInfo=supportInfo.getAssistanceInfo();
            int getAssistanceNum=supportInfo.getAssistanceNum();
            // Guards against rows past the icon table, which would otherwise throw
            // ArrayIndexOutOfBoundsException.
            if(position<supportIcons.length){
                iv_nav.setBackgroundResource(supportIcons[position]);
            }
            //标题内容
            text_title.setText(assistanceInfo+"("+getAssistanceNum+"/"+supportInfo.getAssistanceThreshold()+")");
            //奖励
            STextUtils.setSpliceText(tv_title, assistanceInfo, "获得", supportInfo.getAssistanceAward()+"", "人气");


            // A task counts as finished once its count reaches the threshold: 0/1 is unfinished,
            // 1/1 and 2/1 are finished.
            boolean isFinished=getAssistanceNum>=supportInfo.getAssistanceThreshold();

            // Row 0 is styled as the sign-in task with the labels "签到" and "已签到". All other rows
            // use "去完成" and "已完成". The click handler below depends on these exact labels.
            if(position==0){
                if(isFinished){
                    ivMark.setVisibility(View.GONE);
                    llContent.setBackgroundResource(R.drawable.so_greyca_45);
                    btn_is_complete.setText("已签到");
                    btn_is_complete.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    btn_is_complete.setTextColor(context.getResources().getColor(R.color.white));
                    llContent.setBackgroundResource(R.drawable.so_redd4_rotate45);
                    ivMark.setVisibility(View.VISIBLE);
                    btn_is_complete.setText("签到");
                }

            }else{

                llContent.setBackgroundResource(isFinished?R.drawable.so_white45_st_grey99:R.drawable.sh_white_st_redff60_45);
                btn_is_complete.setText(isFinished?"已完成":"去完成");
                ivMark.setVisibility(View.GONE);
                btn_is_complete.setTextColor(isFinished?context.getResources().getColor(R.color.grey_99):Color.parseColor("#F92049"));
            }

            // The row's SupportInfo travels on the view's tag, and the listener reads it back from
            // the clicked view.
            btn_is_complete.setTag(supportInfo);
            btn_is_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing else happens when BaseUtils.jumpToLogin returns true.
                    if (!BaseUtils.jumpToLogin(context)) {
                        SupportInfo supportInfo=(SupportInfo)v.getTag();
                        // The button's current label acts as the task state: only the unfinished
                        // labels "去完成" and "签到" trigger an action, so clicks on finished rows do
                        // nothing. Renaming the labels above requires changing this check.
                        if(((TextView)v).getText().toString().equals("去完成")||((TextView)v).getText().toString().equals("签到")){
                            //判断是否加入圈子
                            int id=supportInfo.getAssistanceId();
                            // The action runs only if the parent's isAddCircle check returns true;
                            // the message string is passed to it.
                            if(fragment.isAddCircle(2,"你还没有加入圈子，不能应援哦~")){
                                // The action is chosen by the server's assistance id, not by row
                                // position: 1 signs in, 2 shares, 3 opens the release screen, and
                                // 4 or 5 switch the parent to tab 1. Other ids do nothing.
                                if(id==1){//签到
                                    sign();
                                    CUtils.onClick("CircleDetActivity_sign",xUserId);
                                }else if(id==2){//分享圈子
                                    fragment.onShare();
                                    CUtils.onClick("CircleDetActivity_share_circle",xUserId);

                                }else if(id==3){//发表话题
                                    Intent intent=new Intent(context,ReleaseActivity.class);
                                    // Passed under the same key that this fragment reads its own
                                    // id from.
                                    intent.putExtra(JumpTo.TYPE_LONG, xUserId);
                                    startActivity(intent);
                                    CUtils.onClick("CircleDetActivity_support_send_topic");
                                }else if(id==4||id==5){
                                    //去评论去点赞
                                    fragment.switchToFragment(1);
                                    CUtils.onClick(id==4?"CircleDetActivity_topic_comment":"CircleDetActivity_topic_fabulous");
                                }

                            }
                        }
                    }
                }
            });

            return view;
        }
    }

    @Override
    public View getScrollableView() {
        return listview;
    }

}

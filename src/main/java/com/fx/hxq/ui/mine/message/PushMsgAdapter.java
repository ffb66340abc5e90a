/*
 * Adapts locally stored push records to list rows. bindContentView fills each row's content,
 * formatted time and title, hides the see area and wires two taps. Delete removes the record from
 * the database by its time value, then from the in-memory list, and redraws the list. A tap on the
 * row goes to jumpTo, which turns the record's sourceType and sourceValue into a screen launch.
 * The two-argument constructor passes a header view to the base adapter.
 */
package com.fx.hxq.ui.mine.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.fun.rank.RankDetailActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.ui.mine.recharge.RechargeActivity;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.MineStockActivity;
import com.fx.hxq.ui.web.ShoppingMallDescActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.bean.PushMsgBean;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;

/**
 * 系统推送消息发送记录
 */

public class PushMsgAdapter extends SRecycleMoreAdapter {
    public PushMsgAdapter(Context mContext) {
        super(mContext);
    }

    public PushMsgAdapter(Context mContext, ViewGroup view) {
        super(mContext, view);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // Each row inflates item_message_system without attaching it to parent; the RecyclerView
        // adds it itself.
        return new MyHodlerView(LayoutInflater.from(context).inflate(R.layout.item_message_system, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        final MyHodlerView hd = (MyHodlerView) holder;
        // The cast assumes items holds only PushMsgBean records.
        final PushMsgBean info = (PushMsgBean) items.get(position);

        hd.textContent.setText(info.getContent());
        hd.textDate.setText(SUtils.parseTimeToHxqString(context, info.getCreatedTime()));
        hd.tvSubTitle.setText(info.getTitle());
        // The see area is hidden on every row, so only the delete area and the row itself react to
        // taps.
        hd.rlSee.setVisibility(View.GONE);
        hd.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database delete is keyed by getTime, while the date shown comes from
                // getCreatedTime. A new CommonService is opened for each click.
                new CommonService(context).deletePushMsg(info.getTime());
                items.remove(info);
                // A full refresh rebinds every row after the removal.
                notifyDataSetChanged();
            }
        });

        hd.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(info);
            }
        });
    }

    /**
     * 根据跳转规则，做不同类型的跳转
     */
    private void jumpTo(PushMsgBean info) {
        String sourceValue = info.getSourceValue();
        int type = info.getSourceType();
        // id stays 0 when sourceValue is empty or fails to parse, and the jump below still happens
        // with 0.
        long id = 0;
        //类型14的sourceValue是网址，不解析为id
        if (type != 14 && !TextUtils.isEmpty(sourceValue)) {
            try {
                // For example, type 3 with "1024" opens IntelligenceDetailActivity with id 1024;
                // with "abc" it logs the exception and opens it with 0.
                id = Long.parseLong(sourceValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logs.i("id:" + id + ",type:" + type);
        // Types 1 and 17 both open CircleDetailActivity. Types 9, 10 and 19 pass no id. Any code
        // not listed, such as 7, 8, 15 or 16, does nothing.
        switch (type) {
            case 1:
                //跳转社区帖子详情
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, id);
                break;
            case 2:
                //星战详情
                JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, id);
                break;
            case 3:
                //跳转饭圈资讯详情
                JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, id);
                break;
            case 4:
                //跳转星榜单详情
                JumpTo.getInstance().commonJump(context, RankDetailActivity.class, id);
                break;
            case 5:
                //跳转投票详情
                JumpTo.getInstance().commonJump(context, VoteActivity.class, id);
                break;
            case 6:
                //跳转星商城商品详情
                JumpTo.getInstance().commonJump(context, ShoppingMallDescActivity.class, "" + id);
                break;
            case 9:
                //跳转提问
                JumpTo.getInstance().commonJump(context, AskActivity.class);
                break;
            case 10:
                //跳转充值界面
                JumpTo.getInstance().commonJump(context, RechargeActivity.class);
                break;
            case 11:
                //跳转单个行程界面
                JumpTo.getInstance().commonJump(context, JourneyDetailActivity.class, id);
                break;
            case 12:
                //跳转专题详情
                JumpTo.getInstance().commonJump(context, SubjectDetailActivity.class, id);
                break;
            case 13:
                //跳转活动详情
                JumpTo.getInstance().commonJump(context, MovementDetailActivity.class, id);
                break;
            case 14:
                //跳转网页
                JumpTo.getInstance().commonJump(context, WebActivity.class, "" + sourceValue);

                break;
            case 17:
                //跳转圈子详情
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, id);
                break;
            case 18:
                //跳大盘走势
                JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.INDEX_STOCK);
                break;
            case 19:
                //跳明星市值
                JumpTo.getInstance().commonJump(context, MineStockActivity.class);
                break;
            case 20:
                //跳图文
                JumpTo.getInstance().commonJump(context, PhotoNewsActivity.class, id);
                break;
            case 21:
                //跳公告
                JumpTo.getInstance().commonJump(context, NoticeDetActivity.class, id);
                break;
            case 22:
                //跳抽奖网页
                JumpTo.getInstance().commonJump(context, WebActivity.class, Server.DRAW + id);
                break;
        }
    }

    /**
     * Holds one row's views, which ButterKnife fills through
     * PushMsgAdapter$MyHodlerView_ViewBinding.
     */
    class MyHodlerView extends RecyclerView.ViewHolder {

        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.iv_nav)
        ImageView ivNav;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.btn_see)
        TextView btnSee;
        @BindView(R.id.rl_see)
        RelativeLayout rlSee;
        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.parent_view)
        LinearLayout parentView;

        MyHodlerView(View view) {
            super(view);
            // Binding must happen in the constructor so the fields are set before bindContentView
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}

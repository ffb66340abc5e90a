/*
 * Shows system messages as list rows, each of which can open the page the message points to or
 * delete the message on the server. setContentView inflates a row and wraps it in MyHodlerView,
 * whose fields ButterKnife fills; bindContentView then fills that row from the SubMsgInfo at its
 * position in the inherited items list. The "see" area is shown only for messages that redirect,
 * and it calls jumpTo, which picks the target page from the detail's numeric type. Deleting posts
 * the message id; only on a "0" response code is the item removed locally, and a broadcast is sent
 * once the list becomes empty.
 */
package com.fx.hxq.ui.mine.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.AskHistoryActivity;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.ui.group.topic.TopicDetActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.FeedbackReplyActivity;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.ShoppingMallDescActivity;
import com.fx.hxq.ui.web.VipHomeActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class SubMsgAdapter extends SRecycleMoreAdapter {
    public SubMsgAdapter(Context mContext) {
        super(mContext);
    }

    public SubMsgAdapter(Context mContext, ViewGroup view) {
        super(mContext, view);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        MyHodlerView view = new MyHodlerView(LayoutInflater.from(context)
                .inflate(R.layout.item_message_system, parent, false));
        return view;
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        MyHodlerView hd = (MyHodlerView) holder;
        // Every item must be a SubMsgInfo, or the cast throws. info is final so the click
        // listeners below capture the message this row showed at bind time.
        final SubMsgInfo info = (SubMsgInfo) items.get(position);
        hd.textContent.setText(info.getContent());
        hd.textDate.setText(SUtils.parseTimeToHxqString(context, info.getCreatedTime()));
        SubMsgDetail subMsgDetail = info.getDetail();
        // Rows are reused, so the else branch clears the subtitle and icon; otherwise a recycled
        // row would keep the previous message's values.
        if (subMsgDetail != null) {
            hd.tvSubTitle.setText(subMsgDetail.getTitle());
            // The placeholder depends on the detail type. Type 31 gets wode_fankui, type 32 gets
            // xufeihuiyuan_icon, and any other type keeps message_empty. For example, a type 31
            // detail loads its image URL with wode_fankui as the placeholder.
            int img = R.drawable.message_empty;
            if (subMsgDetail.getType() == 31) {
                img = R.drawable.wode_fankui;
            } else if (subMsgDetail.getType() == 32) {
                img = R.drawable.xufeihuiyuan_icon;
            }
            SUtils.setPicWithHolder(hd.ivNav, subMsgDetail.getImg(), 50, img);
        } else {
            hd.tvSubTitle.setText("");
            hd.ivNav.setImageDrawable(null);
        }
        boolean isRedirect = info.isRedirect();
        // Visibility is set in both branches because a reused row may have been shown or hidden
        // for an earlier message.
        if (isRedirect) {
            hd.rlSee.setVisibility(View.VISIBLE);
            hd.rlSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpTo(info);
                }
            });
        } else {
            hd.rlSee.setVisibility(View.GONE);
        }
        // A new delete listener is set on every bind, replacing the one left from the row's
        // previous message.
        hd.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SummerParameter parameter = Const.getPostParameters();
                parameter.put("msgId", info.getId());
                EasyHttp.post(context, Server.DELTE_SINGLE_SYS_MSG, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
                    @Override
                    public void done(BaseResp o) {
                        // Success requires a non-null response whose code is the string "0". A
                        // null response or null code falls to the failure toast.
                        if (o != null && o.getCode() != null && o.getCode().equals("0")) {
                            // Removal is by object, not by the bound position. After earlier
                            // deletions that position may no longer match this message.
                            // notifyDataSetChanged then redraws all rows.
                            items.remove(info);
                            notifyDataSetChanged();
                            if (items.size() == 0) {
                                // The broadcast is sent only when the last message is removed, so
                                // anything registered for this action can react to an empty list.
                                context.sendBroadcast(new Intent("NOITFY_MSG_LIST"));
                            }
                        } else
                            SUtils.makeToast(context, "操作失败");
                    }

                    @Override
                    public void onError(int errorCode, String errorStr) {
                        // On a network or server error the item stays in the list and the same
                        // failure toast is shown.
                        SUtils.makeToast(context, "操作失败");
                    }
                });
            }
        });
    }


    /**
     * Opens the page that matches the type of the message detail.
     */
    private void jumpTo(SubMsgInfo info) {
        SubMsgDetail subMsgDetail = info.getDetail();
        // A message without a detail does nothing when tapped.
        if (subMsgDetail != null) {
            int type = subMsgDetail.getType();
            long id = subMsgDetail.getId();
            // Types not listed below fall through the switch and open nothing.
            switch (type) {
                case 1:
                case 17:
                    JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, id);
                    break;
                case 2:
                    JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, id);
                    break;
                case 3:
                    JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, id);
                    break;
                case 4:
                    JumpTo.getInstance().commonJump(context, TopicDetActivity.class, id);
                    break;
                case 5:
                    JumpTo.getInstance().commonJump(context, VoteActivity.class, id);
                    break;
                case 11:
                    JumpTo.getInstance().commonJump(context, JourneyDetailActivity.class, id);
                    break;
                case 12:
                    // Type 12 is the only case that passes the detail's targetId instead of its
                    // id.
                    JumpTo.getInstance().commonJump(context, ShoppingMallDescActivity.class, subMsgDetail.getTargetId());
                    break;
                case 19:
                    BaseUtils.jumpToWebView(context, Server.MAIN_HOST + "user/help", context.getString(R.string.help_center));
                    break;
                case 21:
                    // Types 21 and 25 open the same screen, passing the fixed values 0 and 2
                    // instead of the detail id.
                    JumpTo.getInstance().commonJump(context, AskHistoryActivity.class, 0);
                    break;
                case 22:
                    // Web targets append the id to a base URL. For example, id 42 gives
                    // Server.DRAW + "42".
                    JumpTo.getInstance().commonJump(context, WebActivity.class, Server.DRAW + id);
                    break;
                case 24:
                    JumpTo.getInstance().commonJump(context, UserDetailActivity.class, id);
                    break;
                case 25:
                    JumpTo.getInstance().commonJump(context, AskHistoryActivity.class, 2);
                    break;
                case 26:
                    JumpTo.getInstance().commonJump(context, SubjectDetailActivity.class, id);
                    break;
                case 27:
                    JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.MINE_STOCK_RECORD);
                    break;
                case 28:
                case 29:
                    JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.STOCK_RECORD_DETAIL + id);
                    break;
                case 31:
                    JumpTo.getInstance().commonJump(context, FeedbackReplyActivity.class, id);
                    break;
                case 32:
                    // Type 32 opens its screen with no argument at all.
                    JumpTo.getInstance().commonJump(context, VipHomeActivity.class);
                    break;
                case 33:
                    JumpTo.getInstance().commonJump(context, MovementDetailActivity.class, id);
                    break;
                case 34:
                    JumpTo.getInstance().commonJump(context, MovementDetailActivity.class, id);
                    break;
            }
        }
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them.
     */
    class MyHodlerView extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_view)
        LinearLayout parentView;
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
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;

        MyHodlerView(View itemView) {
            super(itemView);
            // bind locates the binding class for this holder and runs its constructor, which fills
            // every annotated field from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}

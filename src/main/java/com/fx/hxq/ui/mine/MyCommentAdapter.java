/*
 * Shows the user's comments in a RecyclerView and lets each one be deleted or opened.
 * bindContentView fills a TabViewHolder from the MineCommentInfo at a position, picks a topic
 * block or a "see" block from the detail's type, and wires the row, avatar and delete clicks. A
 * delete asks for confirmation and posts to the server. On success it removes the item, and
 * MyHandler then shows a toast and refreshes the list. A row tap first reports the comment to the
 * caller's listener, then opens the detail screen that handlerJump picks.
 */
package com.fx.hxq.ui.mine;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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
import com.fx.hxq.common.util.EmojiUtil;
import com.fx.hxq.server.CodeRespondUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.fun.rank.RankDetailActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.VideoDetailActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.ui.group.journey.JourneySceneDetailActivity;
import com.fx.hxq.ui.group.topic.TopicDetActivity;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.MineCommentDetailInfo;
import com.fx.hxq.ui.mine.bean.MineCommentInfo;
import com.fx.hxq.ui.mine.bean.ReplyUserBean;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.starwar.bean.StarCommentResp;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.lang.ref.WeakReference;

public class MyCommentAdapter extends SRecycleMoreAdapter {

    /**
     * Shared instance fetched once in the constructor and used to draw each avatar together with
     * its hanging image.
     */
    private AvatarHangingHelper mAvatarHangingHelper;

    /**
     * Set from the constructor's type argument; any nonzero value makes a delete also send the
     * comment's msgId.
     */
    int styleType;

    String topicId = "";

    int topicType;

    /**
     * Created in the constructor, so through Handler's no-argument constructor it delivers to the
     * looper of the thread that built the adapter; delete results reach the UI through it.
     */
    MyHandler myHandler;

    /**
     * Receives the tapped MineCommentInfo on every row tap, before any detail screen is opened.
     */
    OnReturnObjectClickListener listener;

    public MyCommentAdapter(Context context, int type, OnReturnObjectClickListener li) {
        super(context);

        styleType = type;
        myHandler = new MyHandler(this);
        listener = li;

        mAvatarHangingHelper = AvatarHangingHelper.getInstance();

    }

    public void setTopicInfo(String topicId, int topicType) {
        this.topicId = topicId;
        this.topicType = topicType;
    }

    // 删除评论
    private void deleteComment(final MineCommentInfo info) {

        // The request body always carries commentId; msgId is added only when styleType is not 0,
        // so styleType 1 sends both ids.
        SummerParameter dParam = Const.getPostParameters();
        dParam.put("commentId", info.getId());
        if (styleType != 0) {
            dParam.put("msgId", info.getMsgId());
        }

        EasyHttp.post(context, Server.MYCOMMENTS_DELETE, StarCommentResp.class, dParam, new RequestCallback<StarCommentResp>() {

            @Override
            public void done(StarCommentResp hunkResp) {
                // Success means a non-null response whose code is exactly the string "0"; a null
                // response, any other code and a network error all report failure.
                if (hunkResp != null) {
                    new CodeRespondUtils(context, hunkResp.getCode());
                    if ("0".equals(hunkResp.getCode())) {
                        // The item is dropped from items here, but the list is only redrawn once
                        // the handler's message reaches afaterDelete.
                        items.remove(info);
                        myHandler.obtainMessage(0, true).sendToTarget();
                        return;
                    }
                }
                myHandler.obtainMessage(0, false).sendToTarget();
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                myHandler.obtainMessage(0, false).sendToTarget();
            }
        });
    }

    /**
     * Runs from MyHandler. On success it toasts and calls notifyDataSetChanged so the removed row
     * disappears; otherwise it only toasts a failure message.
     */
    private void afaterDelete(boolean isDelete) {
        if (isDelete) {
            SUtils.makeToast(context, "删除成功");
            notifyDataSetChanged();
        } else {
            SUtils.makeToast(context, "删除失败");
        }
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_comment, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindContentView(RecyclerView.ViewHolder objHolder, int position) {
        // Holders are reused, so each view whose visibility depends on the item is set explicitly
        // in both directions below.
        TabViewHolder hd = (TabViewHolder) objHolder;

        final MineCommentInfo info = (MineCommentInfo) items.get(position);
        /*添加表情解析*/
        EmojiUtil.setEmojiText(hd.textContent, info.getContent());

        SUtils.setNotEmptText(hd.tvTitle, info.getRealname());

        // Hides the divider under the final row only; with five items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        if (position == items.size() - 1) {
            hd.line1.setVisibility(View.GONE);
        } else {
            hd.line1.setVisibility(View.VISIBLE);
        }

        mAvatarHangingHelper.setAvatarHangingWithAvatarSize(hd.ivAvatar, info.getUserHeadImg(),
                info.getHangingImg(),
                200);
        hd.ivAvatar.setFansGroup(info.isFansGroup());

        hd.tvTime.setText(SUtils.parseTimeToHxqString(context, info.getCreatedTime()));

        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(info);
            }
        });

        // The delete button is shown for every item, whatever its type.
        hd.btnDelete.setVisibility(View.VISIBLE);

        boolean isRedirect = info.isRedirect();
        // This is a first setting; when a detail is present, the branch below overrides it.
        hd.rlSee.setVisibility(isRedirect ? View.VISIBLE : View.GONE);

        final MineCommentDetailInfo detailInfo = info.getDetail();

        ReplyUserBean userBean = info.getReplyUser();
        // When there is a reply target, the content set earlier is written again together with the
        // replied user's name, replacing the plain text.
        if (userBean != null) {
            String name = userBean.getRealname();
            EmojiUtil.setMyCommentReplyText(hd.textContent, info.getContent(), name);
        }

        // With no detail, rlTopic is hidden.
        if (detailInfo != null) {
            int type = detailInfo.getType();
            // Types 4 and 8 show the author and title in the topic block; every other type shows
            // the title, source and image in the see block.
            if (type == 4 || type == 8) {//如果是话题或者现场
                hd.rlSee.setVisibility(View.GONE);
                hd.rlTopic.setVisibility(View.VISIBLE);

                SUtils.setNotEmptText(hd.tvTopicUsername, "@" + detailInfo.getRealname());
                SUtils.setPicWithHolder(hd.ivTopicIcon, detailInfo.getHeadImg(), R.drawable.morentouxiang);
                SUtils.setNotEmptText(hd.tvTopicContent, detailInfo.getTitle());
            } else {
                hd.rlSee.setVisibility(View.VISIBLE);
                hd.rlTopic.setVisibility(View.GONE);

                SUtils.setNotEmptText(hd.tvSubTitle, detailInfo.getTitle());
                // Placeholder choice: type 7 uses the rank image, and every other type in this
                // branch uses the triangle icon.
                SUtils.setPicWithHolder(hd.ivDetailNav, detailInfo.getHeadImg(), type == 7 ? R.drawable.rank_default : R.drawable.default_icon_triangle);
                SUtils.setNotEmptText(hd.btnSee, detailInfo.getSource());

                // Type 5 loads the same image a second time with the empty-message placeholder,
                // which replaces the one chosen just above.
                if (type == 5) {
                    SUtils.setPicWithHolder(hd.ivDetailNav, detailInfo.getHeadImg(), R.drawable.message_empty);
                }
            }

        } else {
            hd.rlTopic.setVisibility(View.GONE);
        }

        // 删除评论
        hd.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再确认一下
                final TipDialog tipDialog = new TipDialog(context, "确定要删除吗?", new TipDialog.DialogAfterClickListener() {
                    @Override
                    public void onSure() {
                        // Only the dialog's sure button starts the server delete; cancel does
                        // nothing.
                        deleteComment(info);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                tipDialog.show();
            }
        });

        //跳转

        // This listener replaces the one set above, so it also tells the caller's listener.
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before handlerJump starts any activity.
                listener.onClick(info);
                handlerJump(detailInfo);
            }
        });

        // Avatar taps bypass the row listener and open the commenter's profile, passing the
        // isFansGroup flag and the user id.
        hd.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
            }
        });
    }

    /**
     * Maps the detail type to a destination screen. Types 1 to 8 go through the if chain and 9 to
     * 12 through the switch; the ranges do not overlap, so at most one jump happens. A null detail
     * or any other type starts nothing.
     */
    private void handlerJump(MineCommentDetailInfo detailInfo) {
        if (detailInfo != null) {
            int type = detailInfo.getType();
            long id = detailInfo.getRedirectId();

            // Type 1 passes the id as a String, while the other types pass the long id directly.
            if (type == 1) {
                //圈子
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, String.valueOf(id));
            } else if (type == 2) {
                //竟猜
                JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, id);
            } else if (type == 3) {
                // Type 3 picks the screen from articleType: 0, 1 and 2 each have a target, and any
                // other value opens nothing.
                int articleType = detailInfo.getArticleType();

                switch (articleType) {
                    case 0:
                        JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, id);
                        break;
                    case 1:
                        JumpTo.getInstance().commonJump(context, PhotoNewsActivity.class, id);
                        break;
                    case 2:
                        JumpTo.getInstance().commonJump(context, VideoDetailActivity.class, id);
                        break;
                    default:
                        break;
                }
            }
            else if (type == 4) {
                //话题
                JumpTo.getInstance().commonJump(context, TopicDetActivity.class, id);
            } else if (type == 5) {
                //投票
                JumpTo.getInstance().commonJump(context, VoteActivity.class, id);
            } else if (type == 6) {
                JumpTo.getInstance().commonJump(context, JourneyDetailActivity.class, id);
            } else if (type == 7) {
                //排行榜
                JumpTo.getInstance().commonJump(context, RankDetailActivity.class, id);
            }
            else if (type == 8) {
                //现场
                JumpTo.getInstance().commonJump(context, JourneySceneDetailActivity.class, id);
            }

            switch (type) {
                case 9:
                    JumpTo.getInstance().commonJump(context, SubjectDetailActivity.class, id);
                    break;
                // Type 10 uses targetId rather than redirectId, appending it to
                // ShareModule.STOCK_DETAIL to form the address given to WebActivity.
                case 10:
                    //股票
                    JumpTo.getInstance().commonJump(context, WebActivity.class,
                            ShareModule.STOCK_DETAIL + detailInfo.getTargetId());
                    break;
                case 11:
                    JumpTo.getInstance().commonJump(context, NoticeDetActivity.class, id);
                    break;
                case 12:
                    //异动
                    JumpTo.getInstance().commonJump(context, MovementDetailActivity.class, id);
                    break;
            }
        }
    }

    /**
     * Row holder. The fields are package-private because the ButterKnife binding class assigns
     * them directly, and each id must exist in item_my_comment or binding throws.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        BlueVipImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.iv_detail_nav)
        ImageView ivDetailNav;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.btn_see)
        TextView btnSee;
        @BindView(R.id.rl_see)
        RelativeLayout rlSee;
        @BindView(R.id.iv_topic_icon)
        RoundAngleImageView ivTopicIcon;
        @BindView(R.id.tv_topic_username)
        TextView tvTopicUsername;
        @BindView(R.id.tv_topic_content)
        TextView tvTopicContent;
        @BindView(R.id.rl_topic)
        RelativeLayout rlTopic;
        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        TabViewHolder(View view) {
            super(view);

            // Creates the matching binding object, which fills every @BindView field from view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the adapter only weakly, so queued messages do not keep it alive once nothing else
     * refers to it; messages arriving after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<MyCommentAdapter> mActivity;

        public MyHandler(MyCommentAdapter activity) {
            mActivity = new WeakReference<MyCommentAdapter>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyCommentAdapter activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0://删除
                        // what 0 carries a Boolean success flag in obj; what 1 only refreshes the
                        // list.
                        boolean isDelete = (Boolean) msg.obj;
                        activity.afaterDelete(isDelete);
                        break;

                    case 1:
                        activity.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

}

/*
 * Drives a RecyclerView of comments in three bands: zero or more caller-supplied header views,
 * then one header with a new/hot toggle and a comment-count title, then one row per
 * StarCommentInfo in items. Row taps, like clicks and toggle clicks go to an optional
 * CommentHelper, an optional OnReturnObjectClickListener and an optional HotCommentHelper. The
 * comment total is read from the first item, and deleteComment keeps it on whichever item is first
 * after a removal. Delete results come back through MyHandler, which calls afaterDelete. hotType
 * is shared by the toggle clicks, changeTitle and bindHeaderView, so a rebind keeps the chosen
 * tab.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.util.EmojiUtil;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.CodeRespondUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.helper.HotCommentHelper;
import com.fx.hxq.ui.helper.LikeHelper;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentResp;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommonCommentAdapter extends SRecycleMoreAdapter {
    /**
     * Optional, and set only by the listener constructor. It receives the tapped StarCommentInfo
     * on a row tap, or an Object[] of comment id and Boolean on a like click.
     */
    OnReturnObjectClickListener listener;
    CommentHelper commentHelper;
    //热门评论
    TextView tvHotTitleView;
    /**
     * When non-null, each like click is mirrored to it through refreshAdapter with the comment id
     * and flag.
     */
    HotCommentHelper hotCommentHelper;
    long topicId;
    /**
     * Compared against 2 to show the contributed score and against -1 to hide the like area. It is
     * set through setTopicInfo.
     */
    int topicType;
    /**
     * True while the hot tab is selected. changeTitle writes it, so rebinding the header restores
     * the same tab.
     */
    boolean hotType;
    private AvatarHangingHelper mAvatarHangingHelper;
    /**
     * The custom header at position p gets view type -99 + p, which keeps it apart from the 0 that
     * onCreateViewHolder treats as the toggle header. With two custom headers, positions 0 and 1
     * map to -99 and -98.
     */
    private short TYPE_CUSTOM_HEADER_BASE = -99;
    /**
     * Stays null unless the header constructor received at least one non-null view. The view-type
     * code checks for null before using it.
     */
    private List<View> mHeaderViews;

    /**
     * Handler's no-argument constructor binds to the looper of the thread that builds the adapter,
     * so delete results posted here are handled on that thread.
     */
    MyHandler myHandler = new MyHandler(this);

    /**
     * Sets no header count, helper or listener. Row taps and toggle clicks therefore do nothing
     * beyond logging the click.
     */
    public CommonCommentAdapter(Context context) {
        super(context);
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    /**
     * Null entries in headerView are skipped. The header count is the number of kept views plus
     * one for the toggle header, so two views of which one is null give a count of 2.
     */
    public CommonCommentAdapter(Context context, CommentHelper commentHelper, View... headerView) {
        super(context);
        if (headerView != null) {
            for (View view : headerView) {
                if (view != null) {
                    if (mHeaderViews == null) {
                        mHeaderViews = new ArrayList();
                    }
                    mHeaderViews.add(view);
                }
            }
        }
        int count = mHeaderViews == null ? 0 : mHeaderViews.size();
        count = count + 1;
        setHeaderCount(count);

        myHandler = new MyHandler(this);
        this.commentHelper = commentHelper;
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    public CommonCommentAdapter(Context context, OnReturnObjectClickListener listener) {
        super(context);
        // Registers only the toggle header. commentHelper stays null, so both toggle clicks return
        // early.
        setHeaderCount(1);
        myHandler = new MyHandler(this);
        this.listener = listener;
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    public CommonCommentAdapter(Context context, CommentHelper commentHelper) {
        // The empty array gives a header count of 1, which is just the toggle header.
        this(context, commentHelper, new View[0]);
    }

    public void setHotType(boolean hotType) {
        this.hotType = hotType;
        // The full refresh rebinds the header, and bindHeaderView reapplies the tab styling from
        // the new value.
        notifyDataSetChanged();
    }

    public void setTopicInfo(long topicId, int topicType) {
        this.topicId = topicId;
        this.topicType = topicType;
        // Refreshes every row because topicType controls score and like-area visibility on each
        // one.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A custom header wraps the caller's own View instance. The negative view type is mapped
        // back to its index in mHeaderViews.
        if (isCustomHeadViewType(viewType)) {
            holder = new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_CUSTOM_HEADER_BASE)) {
            };
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.header_hotgroup, parent, false);
            holder = new HeaderHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }


    private boolean isCustomHeadViewType(int type) {
        // Subtracting -99 reverses getItemViewType. For example, type -98 gives index 1, which is
        // valid only when at least two custom headers exist.
        int t = type - TYPE_CUSTOM_HEADER_BASE;
        return mHeaderViews != null && (t >= 0 && t < mHeaderViews.size());
    }

    /**
     * @return 自定义头部视图
     */
    public List<View> getCustomHeaderViews() {
        return mHeaderViews;
    }


    /**
     * Holds the toggle header. While commentHelper is null, neither toggle click starts a request
     * or restyles the tabs.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        private NRecycleView nRecycleView;
        private TextView tvTitle;
        private TextView tvNew, tvHot;

        public HeaderHolder(View itemView) {
            super(itemView);
            nRecycleView = (NRecycleView) itemView.findViewById(R.id.nv_hot_comments);
            nRecycleView.setListInScrollView();
            tvTitle = (TextView) itemView.findViewById(R.id.tv_hot_title);
            tvNew = (TextView) itemView.findViewById(R.id.tv_new);
            tvHot = (TextView) itemView.findViewById(R.id.tv_hot);
            tvNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CUtils.onClick("Comment_New");
                    if (commentHelper == null) {
                        return;
                    }
                    // The request starts before the restyle, and changeTitle also sets hotType to
                    // false.
                    commentHelper.requestCommentsData(true);
                    changeTitle(false, tvNew, tvHot, tvTitle);
                }
            });
            tvHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CUtils.onClick("Comment_Hot");
                    if (commentHelper == null) {
                        return;
                    }
                    // Mirrors the new-tab click: it requests hot comments, then changeTitle sets
                    // hotType to true.
                    commentHelper.reqeustHotComments(true);
                    changeTitle(true, tvNew, tvHot, tvTitle);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_comment, parent, false);
        return new TabViewHolder(view);
    }

    /**
     * Caches the views of one comment row so bindContentView can fill them without further
     * lookups.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {
        ImageView ivWing;
        private BlueVipImageView ivAvatar;
        private TextView tvTitle, tvDesc, tvTime;
        private LinearLayout rlParent;
        private TextView btnDelete;
        private ImageView ivReport;
        private LinearLayout llLike;
        private ImageView ivLike;
        private TextView tvLike;
        private View line1;
        ImageView ivVip;
        TextView tvSig;
        private TextView tvScore;


        public TabViewHolder(View itemView) {
            super(itemView);
            ivWing = (ImageView) itemView.findViewById(R.id.iv_wing);
            ivAvatar = (BlueVipImageView) itemView.findViewById(R.id.iv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            btnDelete = (TextView) itemView.findViewById(R.id.btn_delete);
            llLike = (LinearLayout) itemView.findViewById(R.id.ll_like);
            tvLike = (TextView) itemView.findViewById(R.id.tv_like_content);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like_icon);
            line1 = itemView.findViewById(R.id.line1);
            ivReport = (ImageView) itemView.findViewById(R.id.ima_operation);
            ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
            tvSig = (TextView) itemView.findViewById(R.id.tv_signature);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }

    @Override
    protected void bindHeaderView(RecyclerView.ViewHolder holder, int position) {
        // Custom headers are left as the caller built them. Only the toggle header is restyled,
        // using the stored hotType and the total from the first item.
        if (!isCustomHeadViewType(getItemViewType(position))) {
            HeaderHolder hd = (HeaderHolder) holder;
            getFirstLevel();
            changeTitle(hotType, hd.tvNew, hd.tvHot, hd.tvTitle);
        }
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        // The first mHeaderViews.size() positions are custom headers. Later positions take the
        // base adapter's type.
        if (mHeaderViews != null && position < mHeaderViews.size())
            type = TYPE_CUSTOM_HEADER_BASE + position;
        else
            type = super.getItemViewType(position);
        return type;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final StarCommentInfo info = (StarCommentInfo) items.get(position);
        // A non-zero reply user id marks a reply, which is rendered with the replied-to name. A
        // value of 0 means a top-level comment.
        if (info.getReplyUserId() == 0) {
            EmojiUtil.setEmojiText(hd.tvDesc, info.getContent());
        } else {
            String name = info.getReplayRealname();
            EmojiUtil.setCommentReplayText(hd.tvDesc, info.getContent(), name);
        }
        int betValue = info.getUserBetValue();
        // The score line appears only when the topic type is 2 and the bet is non-zero. A bet of
        // 50 becomes the prefix text, "50" and the suffix text, shown in red_f9.
        if (topicType == 2 && betValue != 0) {
            String titleCotent = STextUtils.spliceText("贡献", betValue + "", "积分");
            info.getBetResult();
            int colorRes;
            colorRes = ContextCompat.getColor(context, R.color.red_f9);
            hd.tvScore.setText(titleCotent);
            hd.tvScore.setTextColor(colorRes);
            hd.tvScore.setVisibility(View.VISIBLE);

        } else {
            hd.tvScore.setVisibility(View.GONE);
        }
        // The signature line is visible only when hasMember is exactly 1. Tapping it opens
        // VipIntroActivity.
        hd.tvSig.setVisibility(info.getHasMember() == 1 ? View.VISIBLE : View.GONE);
        hd.tvSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "qmxwb");
            }
        });
        STextUtils.setNotEmptText(hd.tvSig, info.getSignature());
        GroupHelper.getInstance().setTitleAndWing(hd.tvTitle, hd.ivVip, hd.ivWing, info.getRealname(), -1, info.getHasMember());
        // The divider is hidden under the last item and shown under every other, so rows recycled
        // between positions get the right state.
        if (position == items.size() - 1) {
            hd.line1.setVisibility(View.GONE);
        } else {
            hd.line1.setVisibility(View.VISIBLE);
        }
        mAvatarHangingHelper.setAvatarHangingWithAvatarSize(hd.ivAvatar, info.getUserHeadImg(), info.getHangingImg(), 150);
        hd.ivAvatar.setFansGroup(info.isFansGroup());
        hd.tvTime.setText(SUtils.parseTimeToHxqString(context, info.getCreatedTime()));
        // Tapping the row body makes this comment the reply target on commentHelper and passes
        // info to listener. Either of them may be null.
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("xia",commentHelper+",,,");
                CUtils.onClick("Comment_Reply");
                if (commentHelper != null) {
                    commentHelper.setReplyId(info.getId(), info.getRealname());
                }
                if (listener != null) {
                    listener.onClick(info);
                }
            }
        });
        // An own comment shows the delete button and hides the report icon. The USER_ID != 0 check
        // stops an id of 0 from matching comments whose user id is also 0.
        if (HxqUser.USER_ID != 0 && HxqUser.USER_ID == info.getUserId()) {
            hd.btnDelete.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the report icon's space in the layout, while GONE on the delete
            // button removes it.
            hd.ivReport.setVisibility(View.INVISIBLE);
        } else {
            hd.btnDelete.setVisibility(View.GONE);
            hd.ivReport.setVisibility(View.VISIBLE);
        }
        hd.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("Comment_Delete");
                // Deletion runs only after the dialog is confirmed. position is the index captured
                // at bind time.
                TipDialog tipDialog = new TipDialog(context, "确定要删除吗?", new TipDialog.DialogAfterClickListener() {
                    @Override
                    public void onSure() {
                        deleteComment(info, position);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                tipDialog.show();
            }
        });
        // The like area is hidden for topic type -1. The report icon's visibility still follows
        // the ownership check above.
        if (topicType == -1) {
            hd.llLike.setVisibility(View.GONE);
        } else {
            hd.llLike.setVisibility(View.VISIBLE);
        }
        // A new LikeHelper is built on every bind. It ties this row's like icon, count text and
        // report icon to this comment's id.
        LikeHelper helper = new LikeHelper(hd.ivLike, hd.tvLike, info.getId(), 10);
        helper.setReport(hd.ivReport);
        helper.setLike(info.isBePraiseFlag());
        helper.setCommentInfo(info);
        helper.setLikeCount(info.getBePraiseCount());
        // The callback's int is compared with 0 and forwarded as a Boolean. listener receives it
        // as {id, flag}, and hotCommentHelper receives it so the hot list updates the same
        // comment.
        helper.setOnSimpleClickListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                CUtils.onClick("Comment_Like");
                if (listener != null) {
                    Object[] datas = new Object[2];
                    datas[0] = info.getId();
                    datas[1] = position == 0;
                    listener.onClick(datas);
                }
                if (hotCommentHelper != null) {
                    hotCommentHelper.refreshAdapter(info.getId(), position == 0);
                }
            }
        });
        // The icon and count are also set directly from the comment's stored flag and count.
        if (info.isBePraiseFlag()) {
            hd.ivLike.setBackgroundResource(R.drawable.topic_icon_praise_pressed);
        } else {
            hd.ivLike.setBackgroundResource(R.drawable.circle_icon_praise);
        }
        int likeCount = info.getBePraiseCount();
        // A count of 0 shows the plain label instead of a number. Any other count is formatted by
        // setThousants.
        if (likeCount == 0) {
            hd.tvLike.setText("赞");
        } else {
            STextUtils.setThousants(hd.tvLike, likeCount, "", "");
        }
        // Tapping the avatar opens the author's page, passing the fans-group flag along with the
        // user id.
        hd.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("Comment_Avatar");
                BaseUtils.jumpToUser(context,info.isFansGroup(), info.getUserId());
            }
        });
    }

    /**
     * Sends the delete request. The outcome is posted to myHandler as message 0 with a Boolean.
     * onError posts false, so the failure toast appears on that path.
     */
    private void deleteComment(final StarCommentInfo info, final int position) {
        SummerParameter params = Const.getPostParameters();
        // The request carries the comment id alongside the common post parameters.
        params.put("commentId", info.getId());
        EasyHttp.post(context, Server.MYCOMMENTS_DELETE, StarCommentResp.class, params, new RequestCallback<StarCommentResp>() {
            @Override
            public void done(StarCommentResp hunkResp) {
                if (hunkResp != null) {
                    // Every non-null response is handed to CodeRespondUtils with its code before
                    // success is checked.
                    new CodeRespondUtils(context, hunkResp.getCode());
                    if ("0".equals(hunkResp.getCode())) {
                        // Removes by object, not by the captured position.
                        items.remove(info);
                        // The total lives on the first item, so it is moved there after being
                        // decremented. Deleting position 0 takes the removed item's total; any
                        // other position takes the surviving first item's. A total of 12 ends as
                        // 11 on the new first item in both cases. When the list becomes empty,
                        // nothing is stored and the title shows zero.
                        if (items.size() > 0) {
                            StarCommentInfo nextInfo = (StarCommentInfo) items.get(0);
                            int count;
                            if (items.size() > 0 && position == 0) {
                                count = info.getTotalCount() - 1;
                            } else {
                                count = nextInfo.getTotalCount() - 1;
                            }
                            if (commentHelper != null) {
                                commentHelper.setCommentCount(count);
                            }

                            nextInfo.setTotalCount(count);
                        }
                        // Posting to the handler, instead of calling afaterDelete directly, runs
                        // the toast and refresh on the handler's looper.
                        myHandler.obtainMessage(0, true).sendToTarget();
                        return;
                    }
                }
                // A null response or any code other than "0" reaches this line and is reported as
                // a failure.
                myHandler.obtainMessage(0, false).sendToTarget();
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                myHandler.obtainMessage(0, false).sendToTarget();
            }
        });
    }

    private void afaterDelete(boolean success) {
        if (success) {
            SUtils.makeToast(context, "删除成功");
            // The whole list is refreshed because the removal, the divider on the new last row and
            // the header total can all change.
            notifyDataSetChanged();
        } else {
            SUtils.makeToast(context, "删除失败");
        }
    }

    /**
     * Returns the total stored on the first item, or 0 when items is null or empty. The result is
     * not items.size().
     */
    public int getFirstLevel() {
        int i = 0;
        if (items != null && !items.isEmpty()) {
            StarCommentInfo info = (StarCommentInfo) items.get(0);
            i = info.getTotalCount();
        }
        return i;
    }

    /**
     * Also stores type into hotType. The selected tab gets the red background with white text and
     * the other tab gets grey. An empty list shows the zero title; otherwise the title shows the
     * first item's total.
     */
    public void changeTitle(boolean type, TextView tvNew, TextView tvHot, TextView tvTitle) {
        hotType = type;
        if (hotType) {
            tvNew.setBackgroundResource(R.drawable.so_greyd8_left);
            tvNew.setTextColor(getResourceColor(R.color.grey_66));
            tvHot.setBackgroundResource(R.drawable.so_redd4_right);
            tvHot.setTextColor(getResourceColor(R.color.white));
        } else {
            tvNew.setBackgroundResource(R.drawable.so_redd4_left);
            tvNew.setTextColor(getResourceColor(R.color.white));
            tvHot.setBackgroundResource(R.drawable.so_greyd8_right);
            tvHot.setTextColor(getResourceColor(R.color.grey_66));
        }
        if (SUtils.isEmptyArrays(items)) {
            tvTitle.setText("评论（0）");
        } else {
            if (hotType) {
                tvTitle.setText("评论( " + getFirstLevel() + " )");
            } else {
                tvTitle.setText("评论( " + getFirstLevel() + " )");
            }
        }
    }

    public int getTotalCount() {
        return hotType ? getFirstLevel() : getFirstLevel();
    }


    /**
     * The class is static and holds a WeakReference, so pending messages do not keep the adapter
     * alive. Messages that arrive after the adapter is collected are dropped.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<CommonCommentAdapter> mActivity;

        public MyHandler(CommonCommentAdapter activity) {
            mActivity = new WeakReference<CommonCommentAdapter>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CommonCommentAdapter activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // what 0 carries the Boolean delete result posted by deleteComment.
                        boolean success = (boolean) msg.obj;
                        activity.afaterDelete(success);
                        break;
                    case 1:
                        // what 1 refreshes a single row from an Integer position and ignores a
                        // null obj.
                        if (msg.obj != null) {
                            int position = (int) msg.obj;
                            activity.notifyItemChanged(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}

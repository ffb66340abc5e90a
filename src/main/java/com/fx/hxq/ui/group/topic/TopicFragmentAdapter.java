/*
 * Binds topic posts into a RecyclerView list, where each row shows the author, the text, up to
 * three thumbnails with a "+N" overflow label, like and comment counts, and a button whose role
 * depends on the post's send state. A send state of 1 marks a post still publishing and 2 one that
 * failed. The button cancels a publishing post from the local unposted-topic store keyed by
 * xUserId, or resends a failed one through SendTopicService with a retry counter kept in that same
 * store. Like, follow and delete results are written back into the shared items list, and the
 * whole list is redrawn with notifyDataSetChanged. setUserID must be called before any cancel or
 * resend, and the Context must be an Activity because inflation and holder sizing cast it.
 */
package com.fx.hxq.ui.group.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnResultListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.DBType;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.DeleteTopicHelper;
import com.fx.hxq.ui.helper.LikeHelper;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopicFragmentAdapter extends SRecycleMoreAdapter {

    /**
     * Local store holding the current user's unposted topics and their retry counter, both under
     * DBType.UNPOST_TOPIC keyed by xUserId.
     */
    CommonService mService;
    /**
     * Key for the unposted-topic store, also passed as the group id to SendTopicService. It stays
     * 0 until setUserID is called.
     */
    long xUserId ;
    int size;
    /**
     * Formats createdTime as month-day hour:minute plus a trailing space. One instance is shared
     * by every row and is used only while binding.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm ");
    private AvatarHangingHelper mAvatarHangingHelper;

    public TopicFragmentAdapter(Context context) {
        super(context);
        init();
    }

    public TopicFragmentAdapter(Context context, ViewGroup empty_view) {
        super(context, empty_view);
        init();
    }

    /**
     * Shared by both constructors. It relies on the context the superclass constructor stored, so
     * it must run after super.
     */
    private void init() {
        size = SUtils.getDip(context, 30);
        mService = new CommonService(context);
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }


    public void setUserID(long xUserID){
        this.xUserId = xUserID;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // The row is inflated without being attached to parent, and the RecyclerView attaches it
        // itself. The cast throws ClassCastException for any Context that is not an Activity.
        return new ViewHolder(((Activity)context).getLayoutInflater().inflate(R.layout.item_fragment_circle_dat_topic, parent,false));
    }



    @Override
    public void bindContentView(RecyclerView.ViewHolder viewholder, final int position) {
        final ViewHolder holder = (ViewHolder)viewholder;
        final TopicInfo topicInfo = (TopicInfo) items.get(position);
        int type = topicInfo.getType();

        final int sendStatus  = topicInfo.getSendState();
        // For any nonzero send state, the item's avatar and name are overwritten in place with the
        // current user's before display. The change stays in items.
        if(sendStatus!=0){
            topicInfo.setUserImg(HxqUser.USER_ICON);
            topicInfo.setUsername(HxqUser.USER_NAME);
        }

        GroupHelper groupHelper = GroupHelper.getInstance();
        groupHelper.setTitleAndWing(holder.tvName,holder.ivVip,holder.ivWing,topicInfo.getUsername(),topicInfo.getSupportGrade(),topicInfo.getHasMember());

        // The signature line is shown only when hasMember is 1. Tapping it opens the VIP intro
        // page.
        holder.tvSig.setVisibility(topicInfo.getHasMember() ==1?View.VISIBLE:View.GONE);
        holder.tvSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "qmxwb");
            }
        });

        STextUtils.setNotEmptText(holder.tvSig, topicInfo.getSignature());
        holder.textContent.setText(topicInfo.getContent());
        // A zero comment count shows an empty label rather than "0".
        holder.textComment.setText(topicInfo.getCommentCount()==0?"":topicInfo.getCommentCount()+"");
        //头像挂饰
        mAvatarHangingHelper.setAvatarHanging(holder.ivAvatar, topicInfo.getUserImg(), topicInfo.getHangingImg());
        holder.ivAvatar.setFansGroup(topicInfo.isFansGroup());

        //删除文本
        if(sendStatus == 1){
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnDelete.setText("正在发布中");
            holder.btnDelete.setTextColor(context.getResources().getColor(R.color.blue_445));
        }else if(sendStatus == 2){
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnDelete.setText("发布失败，点击重试");
            holder.btnDelete.setTextColor(context.getResources().getColor(R.color.red_d4));
        }else {
            holder.btnDelete.setText("删除");
            holder.btnDelete.setTextColor(context.getResources().getColor(R.color.blue_445));
            holder.btnDelete.setVisibility(HxqUser.USER_ID == topicInfo.getUserId() ? View.VISIBLE : View.INVISIBLE);
        }

        String image = topicInfo.getImages();
        // The comma-separated image list is split, and its first three entries are copied into the
        // item while imageCount gets the full count. For example, "a,b,c,d,e" sets ima_1 to ima_3
        // to a, b and c and imageCount to 5, which later shows "+2". When the string is empty, the
        // item's existing ima fields and count are used as they stand.
        if(!TextUtils.isEmpty(image)){
            String ima[] = image.split(",");
            topicInfo.setIma_1(ima[0]);
            if(ima.length>1)
                topicInfo.setIma_2(ima[1]);
            if(ima.length>2)
                topicInfo.setIma_3(ima[2]);
            topicInfo.setImageCount(ima.length);
        }
        int imageCount = topicInfo.getImageCount();
        if (sendStatus != 0) {
            Logs.i("img:"+topicInfo.getIma_1());
        }
        // Each thumbnail slot is hidden when its URL is empty. Otherwise it is loaded with the
        // triangle placeholder and shown.
        if (TextUtils.isEmpty(topicInfo.getIma_1())) {
            holder.ima1.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(holder.ima1, topicInfo.getIma_1(), R.drawable.default_icon_triangle);
            holder.ima1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(topicInfo.getIma_2())) {
            holder.ima2.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(holder.ima2, topicInfo.getIma_2(), R.drawable.default_icon_triangle);
            holder.ima2.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(topicInfo.getIma_3())) {
            holder.ima3.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(holder.ima3, topicInfo.getIma_3(), R.drawable.default_icon_triangle);
            holder.ima3.setVisibility(View.VISIBLE);
        }

        // The overflow label counts the images beyond the three slots, so 4 images show "+1".
        if(imageCount>3){
            holder.textMorePicture.setVisibility(View.VISIBLE);
            holder.textMorePicture.setText("+"+(topicInfo.getImageCount()-3));
        }else {
            holder.textMorePicture.setVisibility(View.GONE);
        }

        // The image area collapses only when imageCount is 0.
        holder.layoutImage.setVisibility(imageCount==0?View.GONE:View.VISIBLE);

        // A new LikeHelper is built on every bind. Its last argument is 4 for type 0 and 6 for any
        // other type.
        final LikeHelper likeHelper = new LikeHelper(holder.ivLikeIcon,holder.tvLikeContent,topicInfo.getId(),type==0?4:6);
        likeHelper.setLike(topicInfo.isHasThumb());
        // The callback code drives the item update. 0 marks the post liked and adds one to the
        // count, 1 unmarks it and subtracts one, and 4 marks it liked without touching the count.
        // Other codes leave the item as is. In every case a NOITFY_FABULOUS broadcast carries the
        // resulting like flag, and the list is redrawn.
        likeHelper.setOnSimpleClickListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                CUtils.onClick("GroupDetails_Like",topicInfo.getId());

                if (position == 0) {
                    topicInfo.setHasThumb(true);
                    topicInfo.setThumbCount(topicInfo.getThumbCount()+1);
                } else if (position == 1) {
                    topicInfo.setHasThumb(false);
                    topicInfo.setThumbCount(topicInfo.getThumbCount()-1);
                } else if (position == 4) {
                    topicInfo.setHasThumb(true);
                }
                //发送广播
                Intent intent = new Intent("NOITFY_FABULOUS");
                intent.putExtra(JumpTo.TYPE_BOOLEAN, topicInfo.isHasThumb());
                context.sendBroadcast(intent);
                notifyDataSetChanged();
            }
        });
        // The icon and count are set here from the item too, so the redraw after a like callback
        // shows the new state. A zero count leaves the label empty.
        boolean isLike = topicInfo.isHasThumb();
        if (isLike) {
            holder.ivLikeIcon.setBackgroundResource(R.drawable.topic_icon_praise_pressed);
        } else {
            holder.ivLikeIcon.setBackgroundResource(R.drawable.circle_icon_praise);
        }
        int likeCount = topicInfo.getThumbCount();
        if(likeCount==0){
            holder.tvLikeContent.setText("");
        }else {
            STextUtils.setThousants(holder.tvLikeContent,likeCount,"","");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is always logged. Publishing or failed posts, and items with id 0,
                // never open the detail page.
                CUtils.onClick("GroupDetails_Topic");
                if(sendStatus!=0){
                    return;
                }
                if(topicInfo == null||topicInfo.getId()==0){
                    return;
                }
                jumpTo(topicInfo,position);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling a publishing post searches the stored unposted list for the entry
                // with the same temKey. That entry is removed from both the store list and the
                // adapter, and the shortened list is written back. If the list is null or no
                // temKey matches, nothing changes. The break right after removal keeps the loop,
                // whose bound was fixed before the removal, from indexing past the shrunken list.
                if(sendStatus==1){
                    List<TopicInfo> topicInfos =  (List) mService.getListData(DBType.UNPOST_TOPIC,xUserId);
                    if(topicInfos!=null){
                        int size = topicInfos.size();
                        for (int i =0;i<size;i++){
                            TopicInfo t = topicInfos.get(i);
                            long tem = t.getTemKey();
                            if(tem ==topicInfo.getTemKey()){
                                topicInfos.remove(t);
                                items.remove(topicInfo);
                                notifyDataSetChanged();
                                mService.insert(DBType.UNPOST_TOPIC,xUserId,topicInfos);
                                break;
                            }
                        }
                    }
                }else if(sendStatus == 2){
                    // The item is switched to publishing before the resend, so the next bind shows
                    // the publishing notice.
                    topicInfo.setSendState(1);
                    resendTopic(topicInfo);
                }else {
                    deleteTopic(topicInfo.getId());
                }
            }
        });
        // A hook that runs after the button's listener is attached.
        hideDelete(holder.btnDelete);
        holder.imaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("GroupDetails_Transmit");
                onShare(topicInfo);
            }
        });
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("GroupDetails_Avatar");
                BaseUtils.jumpToUser(context, topicInfo.isFansGroup(), topicInfo.getUserId());
            }
        });

        holder.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A true result from jumpToLogin means login was needed, so the follow is
                // abandoned.
                if(BaseUtils.jumpToLogin(context)) {
                    return;
                }

                FollowHelper followHelper = new FollowHelper(context, topicInfo.isAttentionUser(), topicInfo.getUserId());
                followHelper.setFollowTarget(topicInfo);
                followHelper.follow(!topicInfo.isAttentionUser());
                followHelper.setListener(new FollowHelper.OnUserFollowedListener() {
                    @Override
                    public void onFollowed(boolean isFollow, long userId) {
                        // Every item by the same author gets the new follow flag, so all of that
                        // author's posts in the list agree.
                        List<TopicInfo> topicInfos = items;
                        for (TopicInfo t : topicInfos) {
                            if (t.getUserId() == userId) {
                                t.setAttentionUser(isFollow);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // The time text goes through the overridable setTimeView, which receives the formatted
        // createdTime.
        setTimeView(holder.textTime,sdf.format(new Date(topicInfo.getCreatedTime())),topicInfo);
        // vStick is shown only when isStick() is true.
        holder.vStick.setVisibility(topicInfo.isStick()? View.VISIBLE:View.GONE);

    }

    /**
     * An extension point for subclasses to adjust the button after binding. It does nothing by
     * default.
     */
    protected void hideDelete(TextView btnDelete) {

    }

    /**
     * Overridable so that subclasses can display the time differently. It receives both the
     * formatted string and the item.
     */
    protected void setTimeView(TextView tvTime,String timeDisplay,TopicInfo topicInfo) {
        tvTime.setText(timeDisplay);
    }


    protected void onShare(TopicInfo topicInfo) {
        // The share title is built from the author name and getXrealname(). The link id is
        // ShareModule.TOPIC followed by the topic id.
        BoxUtil.showShare(context,topicInfo.getId()+"",
                String.format("%s在【%s】圈子发布了一条话题，快来围观吧！",topicInfo.getUsername(),topicInfo.getXrealname()),
                topicInfo.getContent(), ShareModule.TOPIC + topicInfo.getId(), topicInfo.getHeadImg());
    }

    protected void jumpTo(TopicInfo topicInfo,int position) {
        // Opens TopicDetActivity with the topic id and the list position. Subclasses may override
        // this.
        JumpTo.getInstance().commonJump(context, TopicDetActivity.class,topicInfo.getId(),position);
    }

    private void resendTopic(final TopicInfo info) {
        // The retry counter decides the path. A stored 0 or 1 sends at once, while 2 or more first
        // asks the user to delete or retry. The counter is saved as count + 1 straight away,
        // before any dialog choice, so 2 becomes 3 even if the user then deletes.
        final int resendCount =   mService.getNext(DBType.UNPOST_TOPIC,xUserId);
        if(resendCount >=2){
            TipDialog dialog = new TipDialog(context, "该话题已多次重试失败，删除或者重试?", new TipDialog.DialogAfterClickListener() {
                @Override
                public void onSure() {
                    // Removes the store entry for xUserId and drops this item from the list.
                    mService.commonDeleteData(DBType.UNPOST_TOPIC,xUserId+"");
                    items.remove(info);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    // The cancel button is titled as retry, so onCancel resends.
                    sendTopic(info);
                    notifyDataSetChanged();
                }
            });
            dialog.setConfirmButtonTitle("删除");
            dialog.setCancelButtonTitle("重试");
            dialog.show();
        }else {
            notifyDataSetChanged();
            sendTopic(info);
        }
        Logs.i("重试次数:"+resendCount+","+xUserId);
        mService.updateNext(DBType.UNPOST_TOPIC,xUserId+"",resendCount+1);

    }

    private void sendTopic(TopicInfo info) {
        // Passes SendTopicService what it needs to republish: xUserId as the group id, the text,
        // the image items, and the item's temKey as key_time. temKey is also the key used to match
        // the post in the unposted store.
        Intent intent = new Intent(context, SendTopicService.class);
        ArrayList<ImageItem> selectBitmap = info.getImagesItems();
        intent.putExtra("key_groupid", xUserId);
        intent.putExtra("key_content", info.getContent());
        intent.putExtra("key_images", selectBitmap);
        intent.putExtra("key_time", info.getTemKey());
        context.startService(intent);
    }

    /**
     * Removes the first item whose id matches the deleted topic. On error nothing is removed and no
     * broadcast is sent.
     */
    private void deleteTopic(final long id) {
        DeleteTopicHelper deleteTopicHelper = new DeleteTopicHelper(context);
        deleteTopicHelper.setOnResultListener(new OnResultListener() {
            @Override
            public void onSucceed() {
                for (int i = 0; i < items.size(); i++) {
                    if (((TopicInfo) items.get(i)).getId() == id) {
                        items.remove(i);
                        break;
                    }
                }
                // The REFRESH_GORUPTOPIC broadcast goes out only after the local removal, and the
                // list is then redrawn.
                context.sendBroadcast(new Intent("REFRESH_GORUPTOPIC"));
                notifyDataSetChanged();
            }

            @Override
            public void onError() {

            }
        });
        deleteTopicHelper.delete(id);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        public BlueVipImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_signature)
        TextView tvSig;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_wing)
        ImageView ivWing;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.iv_change)
        ImageView ivChange;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.text_browse_count)
        TextView textBrowseCount;
        @BindView(R.id.ll_follow)
        LinearLayout llFollow;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.ima_1)
        RoundAngleImageView ima1;
        @BindView(R.id.ima_2)
        RoundAngleImageView ima2;
        @BindView(R.id.ima_3)
        RoundAngleImageView ima3;
        @BindView(R.id.layout_image)
        RelativeLayout layoutImage;
        @BindView(R.id.text_more_picture)
        TextView textMorePicture;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_like_content)
        TextView tvLikeContent;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.text_comment)
        TextView textComment;
        @BindView(R.id.ima_share)
        ImageView imaShare;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.v_stick)
        View vStick;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind must run before the resizing, because the image fields are null
            // until it does.
            ButterKnife.bind(this, view);
            // All three thumbnails get the same width from SUtils.getSWidth with argument 93, and
            // reLayout sets each height equal to that width, making them square. The context is
            // cast to Activity here as well.
            int width = SUtils.getSWidth((Activity)context, 93);
            reLayout(ima1, width);
            reLayout(ima2, width);
            reLayout(ima3, width);
        }

        private void reLayout(View view, int width) {
            // Writes into the existing LayoutParams, so the view must already have them from being
            // inflated against a parent.
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = width;
        }
    }
}

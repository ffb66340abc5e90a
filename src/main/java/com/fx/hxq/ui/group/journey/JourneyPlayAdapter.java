/*
 * Shows journey posts as rows of a loading-more recycler list and wires up each row's actions.
 * bindContentView reads the TopicInfo at a position and splits its comma-joined image string into
 * up to three thumbnails plus a "+N" counter. It also sets the like, comment, time, avatar and
 * follow views. Click handlers change the shared items list, or the TopicInfo in place, and then
 * call notifyDataSetChanged, so every row redraws from the changed data. starHeadImg, set through
 * setStarHeadImg, is copied into a topic each time its share icon is clicked.
 */
package com.fx.hxq.ui.group.journey;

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
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.JourneyShareHelper;
import com.fx.hxq.ui.helper.LikeHelper;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.List;

/**
 * Rows come from the inherited items list and context. Each item is cast to TopicInfo, so the list
 * must hold only that type.
 */
public class JourneyPlayAdapter extends SRecycleMoreAdapter {
    GroupHelper groupHelper;
    /**
     * 30 dp converted to pixels for this context in init.
     */
    int size;
    CommonService mService;
    long xUserId;
    String starHeadImg;
    private AvatarHangingHelper mAvatarHangingHelper;
    String journeyTitle;

    /**
     * init runs before journeyTitle is stored, and init does not read it.
     */
    public JourneyPlayAdapter(Context context, String journeyTitle) {
        super(context);
        init();
        this.journeyTitle = journeyTitle;
    }

    private void init() {
        groupHelper = new GroupHelper();
        size = SUtils.getDip(context, 30);
        mService = new CommonService(context);
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    public void setUserID(long xUserID) {
        this.xUserId = xUserID;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // Casts context to Activity, so the adapter must be built with an Activity context or this
        // throws ClassCastException.
        return new ViewHolder(((Activity) context).getLayoutInflater().inflate(R.layout.item_journey_play, parent, false));

    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder hd = (ViewHolder) holder;
        final TopicInfo item = (TopicInfo) items.get(position);
        final TopicInfo topicInfo = item;
        long time = System.currentTimeMillis();
        final int sendStatus = topicInfo.getSendState();
        // For a post with a nonzero send state, the topic's own image and name fields are
        // overwritten with the current user's icon and name from HxqUser, and the row shows those.
        if (sendStatus != 0) {
            topicInfo.setUserImg(HxqUser.USER_ICON);
            topicInfo.setUsername(HxqUser.USER_NAME);
        }
        hd.textContent.setText(topicInfo.getContent());
        GroupHelper.getInstance().setTitleAndWing(hd.tvName, hd.ivVip, hd.ivWing, topicInfo.getUsername(),
                topicInfo.getSupportGrade(), topicInfo.getHasMember());
        // A zero comment count shows an empty label rather than "0".
        hd.textComment.setText(topicInfo.getCommentCount() == 0 ? "" : topicInfo.getCommentCount() + "");

        String image = topicInfo.getImages();
        // Example: "a,b,c,d" gives ima1 a, ima2 b, ima3 c and imageCount 4, which later shows
        // "+1". An empty string splits to one empty entry, so ima1 is empty and hidden while
        // imageCount becomes 1. When images is null, the ima fields and the count keep their
        // earlier values.
        if (image != null) {
            String[] images = image.split(",");
            topicInfo.setIma_1(images[0]);
            if (images.length > 1) {
                topicInfo.setIma_2(images[1]);
            }

            if (images.length > 2) {
                topicInfo.setIma_3(images[2]);
            }

            topicInfo.setImageCount(images.length);
        }
        final int imageCount = topicInfo.getImageCount();
        if (sendStatus != 0) {
            Logs.i("img:" + topicInfo.getIma_1());
        }

        // Each slot is hidden when its URL is empty or null. Otherwise it is loaded with a
        // placeholder drawable and made visible.
        if (TextUtils.isEmpty(topicInfo.getIma_1())) {
            hd.ima1.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(hd.ima1, topicInfo.getIma_1(),
                    R.drawable.default_icon_triangle);
            hd.ima1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(topicInfo.getIma_2())) {
            hd.ima2.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(hd.ima2, topicInfo.getIma_2(),
                    R.drawable.default_icon_triangle);
            hd.ima2.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(topicInfo.getIma_3())) {
            hd.ima3.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(hd.ima3, topicInfo.getIma_3(),
                    R.drawable.default_icon_triangle);
            hd.ima3.setVisibility(View.VISIBLE);
        }
        Logs.i("xia", "time:" + (System.currentTimeMillis() - time));
        // Only images beyond the three shown slots are counted: imageCount 5 shows "+2", and 3 or
        // fewer hides the label.
        if (imageCount > 3) {
            hd.textMorePicture.setVisibility(View.VISIBLE);
            hd.textMorePicture.setText("+" + (topicInfo.getImageCount() - 3));
        } else {
            hd.textMorePicture.setVisibility(View.GONE);
        }

        // A new LikeHelper is made on every bind for this topic id and type 6. It starts from the
        // topic's current thumb state.
        LikeHelper likeHelper = new LikeHelper(hd.ivLikeIcon, hd.tvLikeContent,
                topicInfo.getId(), 6);
        likeHelper.setLike(topicInfo.isHasThumb());
        likeHelper.setOnSimpleClickListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                Logs.i("position:" + position + ",,,,");
                if (position == 0) {
                    topicInfo.setHasThumb(true);
                    topicInfo.setThumbCount(topicInfo.getThumbCount() + 1);
                } else if (position == 1) {
                    topicInfo.setHasThumb(false);
                    topicInfo.setThumbCount(topicInfo.getThumbCount() - 1);
                } else if (position == 4) {
                    topicInfo.setHasThumb(true);
                }
                Intent intent = new Intent("NOITFY_FABULOUS");
                intent.putExtra(JumpTo.TYPE_BOOLEAN, topicInfo.isHasThumb());
                context.sendBroadcast(intent);
                notifyDataSetChanged();
            }
        });
        // 根据点赞状态设置图标
        boolean isHasThumb = topicInfo.isHasThumb();
        // The icon comes straight from the stored flag, so after the callback's
        // notifyDataSetChanged it matches the updated topic.
        if (isHasThumb) {
            hd.ivLikeIcon.setBackgroundResource(R.drawable.topic_icon_praise_pressed);
        } else {
            hd.ivLikeIcon.setBackgroundResource(R.drawable.circle_icon_praise);
        }

        int likeCount = topicInfo.getThumbCount();
        // Zero likes leaves the label blank. Other counts are formatted by
        // STextUtils.setThousants.
        if (likeCount == 0) {
            hd.tvLikeContent.setText("");
        } else {
            STextUtils.setThousants(hd.tvLikeContent, likeCount, "", "");
        }

        hd.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("journey_play_item");
                // Opens the detail screen only for a post whose send state is 0 and whose id is
                // nonzero. It passes the journey title, the topic id and the row position.
                if (sendStatus == 0 && topicInfo != null && topicInfo.getId() != 0) {
                    JumpTo.getInstance().commonJump(context, JourneySceneDetailActivity.class, journeyTitle, topicInfo.getId(), position);
                }
            }
        });

        hd.imaShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A successful delete removes this row's topic from the list.
                JourneyShareHelper helper = new JourneyShareHelper(context, new OnSimpleClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Removes the topic object rather than an index, so the right entry goes
                        // even if row positions changed after binding.
                        items.remove(topicInfo);
                        notifyDataSetChanged();
                    }
                });
                Logs.i("xuserImg:" + starHeadImg);
                // The share uses the star head image held by the adapter, written into the topic
                // before onShare reads it.
                topicInfo.setxUserImg(starHeadImg);
                helper.onShare(topicInfo);
            }
        });

        // Draws the avatar with its hanging decoration at size 150.
        mAvatarHangingHelper.setAvatarHangingWithAvatarSize(hd.ivAvatar, topicInfo.getUserImg(), topicInfo.getHangingImg(),150);


        hd.tvTime.setText(SUtils.parseTimeToHxqString(context, topicInfo.getCreatedTime()));

        hd.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the poster's profile, passing whether the topic belongs to a fan group.
                BaseUtils.jumpToUser(context, topicInfo.isFansGroup(), topicInfo.getUserId());
            }
        });

        // 处理关注
        hd.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper starts from the current follow state and is asked for the opposite,
                // so one click toggles following.
                FollowHelper mFollowHelper = new FollowHelper(context,
                        topicInfo.isAttentionUser(), topicInfo.getUserId());
                mFollowHelper.setFollowTarget(topicInfo);
                mFollowHelper.follow(!topicInfo.isAttentionUser());
                mFollowHelper
                        .setListener(new FollowHelper.OnUserFollowedListener() {
                            @Override
                            public void onFollowed(boolean isFollowed, long userID) {
                                // Every post by the same user gets the new follow state, since one
                                // author can have several rows.
                                List<TopicInfo> list = items;
                                for (TopicInfo item : list) {
                                    if (item.getUserId() == userID) {
                                        item.setAttentionUser(isFollowed);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        });
            }
        });
        // A fresh GroupHelper is used here, separate from the field made in init. It sets the
        // follow button views from the topic's flag.
        GroupHelper groupHelper = new GroupHelper();
        groupHelper.handleUserFollow(hd.tvChange, hd.llFollow, hd.ivChange,
                topicInfo.isAttentionUser());
    }

    public void setStarHeadImg(String headImg) {
        this.starHeadImg = headImg;
    }

    /**
     * An inner (non-static) class, so the constructor can read the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.ima_1)
        RoundAngleImageView ima1;
        @BindView(R.id.ima_2)
        RoundAngleImageView ima2;
        @BindView(R.id.ima_3)
        RoundAngleImageView ima3;
        @BindView(R.id.layout_image)
        LinearLayout layoutImage;
        @BindView(R.id.text_more_picture)
        TextView textMorePicture;
        @BindView(R.id.text_browse_count)
        TextView textBrowseCount;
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
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_wing)
        ImageView ivWing;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_change)
        ImageView ivChange;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.ll_follow)
        LinearLayout llFollow;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        ViewHolder(View view) {
            super(view);
            // Binding has to come first, because the image fields stay null until ButterKnife
            // fills them.
            ButterKnife.bind(this, view);
            // One width from SUtils.getSWidth is shared by all three slots, so they stay equal in
            // size.
            int width = SUtils.getSWidth((Activity) context, 93);
            reLayout(ima1, width);
            reLayout(ima2, width);
            reLayout(ima3, width);
        }

        private void reLayout(View view, int width) {
            // Writes the width and height into the view's existing layout params, so each slot
            // becomes a square of the given side.
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = width;
        }
    }

}

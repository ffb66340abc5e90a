/*
 * Renders a user's topic posts as list rows and handles the like, share, open and delete actions
 * for each row. setContentView inflates a row into ViewHolder, whose constructor binds the views
 * and makes the three thumbnails square. bindContentView fills the row from the TopicInfo at that
 * position. It splits the comma-separated image string into up to three thumbnails plus a "+N"
 * counter. Likes and deletes edit the TopicInfo or the shared items list in place and then call
 * notifyDataSetChanged, so every row is redrawn from those objects.
 */
package com.fx.hxq.ui.mine.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnResultListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.group.topic.TopicDetActivity;
import com.fx.hxq.ui.helper.DeleteTopicHelper;
import com.fx.hxq.ui.helper.LikeHelper;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.text.SimpleDateFormat;

public class UserSceneAdapter extends SRecycleMoreAdapter {
    GroupHelper groupHelper;
    int size;
    CommonService mService;
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * 传递过来的xUserId
     */
    long xUserId;

    /**
     * init reads the inherited context field, so it has to run after super(context).
     */
    public UserSceneAdapter(Context context) {
        super(context);
        init();
    }

    private void init() {
        groupHelper = new GroupHelper();
        size = SUtils.getDip(context, 30);
        mService = new CommonService(context);
    }

    /**
     * Each bind compares this id with HxqUser.USER_ID to decide whether the delete button shows.
     * Rows bound before this call keep their old visibility until they are bound again.
     */
    public void setUserID(long xUserID) {
        this.xUserId = xUserID;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // The adapter's context is cast to Activity here, so building the adapter with any other
        // Context fails with ClassCastException.
        return new ViewHolder(((Activity) context).getLayoutInflater().inflate(R.layout.item_user_scene, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder hd = (ViewHolder) holder;
        final TopicInfo topicInfo = (TopicInfo) items.get(position);
        long time = System.currentTimeMillis();
        final int sendStatus = topicInfo.getSendState();
        // For any non-zero send state, the topic's avatar and name are overwritten in place with
        // the current user's.
        if (sendStatus != 0) {
            topicInfo.setUserImg(HxqUser.USER_ICON);
            topicInfo.setUsername(HxqUser.USER_NAME);
        }
        hd.textContent.setText(topicInfo.getContent());
        // A zero comment count shows empty text instead of "0".
        hd.textComment.setText(topicInfo.getCommentCount() == 0 ? "" : topicInfo.getCommentCount() + "");
        String image = topicInfo.getImages();
        // Example: "a,b,c,d" sets ima_1=a, ima_2=b, ima_3=c and imageCount=4. A null string leaves
        // the earlier slots and count untouched.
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
        int imageCount = topicInfo.getImageCount();
        if (sendStatus != 0) {
            Logs.i("img:" + topicInfo.getIma_1());
        }
        // Both branches set visibility because recycled rows may still show an image from a
        // previous topic.
        if (TextUtils.isEmpty(topicInfo.getIma_1())) {
            hd.ima1.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(hd.ima1, topicInfo.getIma_1(), R.drawable.default_icon_triangle);
            hd.ima1.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(topicInfo.getIma_2())) {
            hd.ima2.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(hd.ima2, topicInfo.getIma_2(), R.drawable.default_icon_triangle);
            hd.ima2.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(topicInfo.getIma_3())) {
            hd.ima3.setVisibility(View.GONE);
        } else {
            SUtils.setPicWithHolder(hd.ima3, topicInfo.getIma_3(), R.drawable.default_icon_triangle);
            hd.ima3.setVisibility(View.VISIBLE);
        }

        Logs.i("xia", "time:" + (System.currentTimeMillis() - time));
        // 添加超过3张图片的显示
        if (imageCount > 3) {
            hd.textMorePicture.setVisibility(View.VISIBLE);
            hd.textMorePicture.setText("+" + (topicInfo.getImageCount() - 3));
        } else {
            hd.textMorePicture.setVisibility(View.GONE);
        }
        // The literal 4 is passed to LikeHelper as given, along with the topic id.
        final LikeHelper helper = new LikeHelper(hd.ivLikeIcon, hd.tvLikeContent,
                topicInfo.getId(), 4);
        helper.setLike(topicInfo.isHasThumb());
        // The callback code decides the update. 0 marks the topic liked and adds one to the count,
        // 1 unlikes and subtracts one, and 4 marks it liked without changing the count. It then
        // broadcasts NOTIFY_JOURNEY_LIKE with the resulting state and redraws all rows.
        helper.setOnSimpleClickListener(new OnSimpleClickListener() {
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

                Intent intent = new Intent("NOTIFY_JOURNEY_LIKE");
                intent.putExtra(JumpTo.TYPE_BOOLEAN, topicInfo.isHasThumb());
                context.sendBroadcast(intent);
                notifyDataSetChanged();
            }
        });

        STextUtils.setNotEmptText(hd.tvStarName, topicInfo.getxUserRealname());
        hd.tvTime.setText(STimeUtils.getDayWithFormat("MM-dd", topicInfo.getCreatedTime()));
        boolean isHasThumb = topicInfo.isHasThumb();
        STextUtils.setNotEmptText(hd.tvStarName, topicInfo.getXrealname());
        // The icon follows the stored thumb flag so recycled rows do not keep another topic's
        // state.
        if (isHasThumb) {
            hd.ivLikeIcon.setBackgroundResource(R.drawable.topic_icon_praise_pressed);
        } else {
            hd.ivLikeIcon.setBackgroundResource(R.drawable.circle_icon_praise);
        }
        int likeCount = topicInfo.getThumbCount();
        // A zero like count is shown as empty text; other counts go through
        // STextUtils.setThousants.
        if (likeCount == 0) {
            hd.tvLikeContent.setText("");
        } else {
            STextUtils.setThousants(hd.tvLikeContent, likeCount, "", "");
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("user_scene_item");
                // The detail screen opens only for topics with send state 0 and a non-zero id. The
                // row position is passed along with the title and id.
                if (sendStatus == 0 && topicInfo != null && topicInfo.getId() != 0) {
                    JumpTo.getInstance().commonJump(context, TopicDetActivity.class,
                            topicInfo.getTitle(), topicInfo.getId(), position);
                }
            }
        });
        hd.imaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title names the poster and the circle; the share target is
                // ShareModule.TOPIC followed by the topic id.
                BoxUtil.showShare(context, topicInfo.getId() + "",
                        String.format("%s在【%s】圈子发布了一条话题，快来围观吧！", topicInfo.
                                getUsername(), topicInfo.getXrealname()),
                        topicInfo.getContent(), ShareModule.TOPIC + topicInfo.getId(), topicInfo.getHeadImg());
            }
        });

        // Delete is offered only when the user id passed in through setUserID equals the logged-in
        // user's id.
        hd.tvDelele.setVisibility(xUserId == HxqUser.USER_ID ? View.VISIBLE : View.GONE);
        hd.tvDelele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteTopicHelper deleteTopicHelper = new DeleteTopicHelper(UserSceneAdapter.this.context);
                deleteTopicHelper.setOnResultListener(new OnResultListener() {
                    @Override
                    public void onSucceed() {
                        // After the server delete succeeds, the same TopicInfo object is removed
                        // from items and the list is redrawn. onError leaves the list unchanged.
                        items.remove(topicInfo);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {

                    }
                });
                deleteTopicHelper.delete(topicInfo.getId());
            }
        });
    }

    /**
     * A non-static inner class, so its constructor can read the adapter's context to size the
     * thumbnails.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_starname)
        TextView tvStarName;
        @BindView(R.id.tv_delete)
        TextView tvDelele;


        ViewHolder(View view) {
            super(view);
            // Binding must come first, because ima1 to ima3 are null until ButterKnife fills them.
            ButterKnife.bind(this, view);

            // The width is computed once per holder and reused for all three thumbnails.
            int width = SUtils.getSWidth((Activity) context, 93);
            reLayout(ima1, width);
            reLayout(ima2, width);
            reLayout(ima3, width);
        }

        /**
         * Setting width and height to the same value makes each thumbnail square. This needs the
         * layout params that inflate with a parent supplies.
         */
        private void reLayout(View view, int width) {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = width;
        }

    }
}

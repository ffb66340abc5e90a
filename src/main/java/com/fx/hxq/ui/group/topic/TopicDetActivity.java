/*
 * Shows one topic with its comments. initData resolves the topic id and the caller's row, builds a
 * header view and hands it to CommentHelper as the head of the recycler list; loadData then
 * fetches the topic and a comment page. When the topic arrives, dealDatas stores it in topicInfo,
 * fills the header and builds the share entity. The follow and like handlers change topicInfo in
 * place, redraw their part of the header and broadcast the change. The title's share button and
 * the header's share row both use the entity built there.
 */
package com.fx.hxq.ui.group.topic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.CommentType;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.LikeType;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.helper.LikeHelper;
import com.fx.hxq.ui.helper.ShareViewHelper;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

/**
 * Detail of a circle topic: author (with follow button), text, pictures, circle link, like,
 * comment count, a share row and the comment list. Extras: the topic id (TYPE_LONG, or
 * TYPE_STRING from messages) and the topic's row in the calling list (TYPE_INT), which a like is
 * reported back for. Subclasses change the comment and like types, the detail URL and the
 * follow broadcast in init(), and the share content in initShare()/onShare().
 */
public class TopicDetActivity extends BaseActivity implements OnShareListener {
    /**
     * Only request code here, matched in dealDatas.
     */
    protected final int REQUEST_DETAIL = 0;

    /**
     * Defaults for a circle topic; init() runs before any of these is read, so a subclass may
     * reassign them there.
     */
    protected int COMMENT_TYPE = CommentType.TOPIC;
    protected int LIKE_TYPE = LikeType.TOPIC;
    protected String mServerUrl = Server.TOPIC_DETAIL;
    /**
     * Broadcast after the author was followed or unfollowed ("userId" extra), so lists redraw.
     */
    protected String BRODCOST = "REFRESH_TOPIC_AFTER_FOLLOWED";
    /**
     * Null until the detail reply arrives; the click handlers set in showTopic read it at click
     * time, so they see later changes.
     */
    protected TopicInfo topicInfo;
    /**
     * 0 when neither extra gives a usable id; the requests are still sent with 0.
     */
    protected long mTopicId;
    /**
     * Stays -1 when no row was passed, and -1 is then what the like broadcast carries.
     */
    protected int mPosition = -1;

    private SRecycleView svContainer;
    private ViewGroup header;
    private CommentHelper mCommentHelper;
    private ShareViewHelper mShareViewHelper;
    private ShareEntity mShareEntity;
    private LikeHelper mLikeHelper;

    private BlueVipImageView ivAvatar;
    private ImageView ivVip, ivWing, ivChange, ivLikeIcon;
    private TextView tvName, tvTime, tvContent, tvGroup, tvChange, tvLikeContent, tvCommentCount;
    private LinearLayout llFollow, layoutImage;

    @Override
    protected int setTitleId() {
        return R.string.title_topic_detail;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_topic_detail;
    }

    /**
     * Hook for subclasses: set COMMENT_TYPE, LIKE_TYPE, mServerUrl and BRODCOST.
     */
    protected void init() {
    }

    @Override
    protected void initData() {
        // Must run first: the comment helper and the detail request below read COMMENT_TYPE and
        // mServerUrl.
        init();
        mTopicId = JumpTo.getLong(this);
        // A long extra of 0 counts as absent. The string extra is then parsed, e.g. "123" gives
        // 123, while a missing or non-numeric string throws and leaves the id at 0.
        if (mTopicId == 0) {
            try {
                mTopicId = Long.parseLong(getIntent().getStringExtra(JumpTo.TYPE_STRING));
            } catch (Exception e) {
                mTopicId = 0;
            }
        }
        // Checked first so the -1 default survives when no row was passed.
        if (getIntent().hasExtra(JumpTo.TYPE_INT)) {
            mPosition = JumpTo.getInteger(this);
        }
        initShareButton(this);
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        // Inflated without a parent, so the layout params are set by hand to fill the width and
        // wrap the height.
        header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_topic_detail, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        findHeaderViews(header);
        setSRecyleView(svContainer);
        // Built after mTopicId is resolved and init() has set COMMENT_TYPE; it places the header
        // above the comments.
        mCommentHelper = new CommentHelper(this, mTopicId, COMMENT_TYPE);
        mCommentHelper.withSRecycleView(svContainer, true, header);
        loadData();
    }

    private void findHeaderViews(View view) {
        ivAvatar = (BlueVipImageView) view.findViewById(R.id.iv_avatar);
        ivVip = (ImageView) view.findViewById(R.id.iv_vip);
        ivWing = (ImageView) view.findViewById(R.id.iv_wing);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        llFollow = (LinearLayout) view.findViewById(R.id.ll_follow);
        ivChange = (ImageView) view.findViewById(R.id.iv_change);
        tvChange = (TextView) view.findViewById(R.id.tv_change);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        layoutImage = (LinearLayout) view.findViewById(R.id.layout_image);
        tvGroup = (TextView) view.findViewById(R.id.tv_group);
        ivLikeIcon = (ImageView) view.findViewById(R.id.iv_like_icon);
        tvLikeContent = (TextView) view.findViewById(R.id.tv_like_content);
        tvCommentCount = (TextView) view.findViewById(R.id.tv_comment_count);
    }

    @Override
    protected void loadData() {
        // The first page fetches the topic and restarts the comments; later pages add comments.
        if (pageIndex == 0) {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("id", mTopicId);
            parameter.putLog("话题详情");
            requestData(REQUEST_DETAIL, TopicInfo.class, parameter, mServerUrl, true);
            mCommentHelper.initRefresh();
        }
        // Runs on every page. On page 0 the topic and comments are requested side by side and may
        // arrive in either order.
        mCommentHelper.requestCommentsData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_DETAIL:
                TopicInfo info = (TopicInfo) obj;
                // A null reply keeps whatever topic was shown before and skips the share setup, so
                // sharing stays off until a topic has loaded once.
                if (info == null) {
                    return;
                }
                topicInfo = info;
                showTopic();
                initShare();
                break;
        }
    }

    /**
     * Runs on each detail reply, so every part of the header is reset or replaced rather than
     * added to.
     */
    private void showTopic() {
        AvatarHangingHelper.getInstance().setAvatarHanging(ivAvatar, topicInfo.getUserImg(), topicInfo.getHangingImg());
        ivAvatar.setFansGroup(topicInfo.isFansGroup());
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context, topicInfo.isFansGroup(), topicInfo.getUserId());
            }
        });
        tvName.setTextColor(getResColor(R.color.grey_33));
        GroupHelper.setTitleAndWing(tvName, ivVip, ivWing, topicInfo.getUsername(), topicInfo.getSupportGrade(), topicInfo.getHasMember());
        tvTime.setText(SUtils.parseTimeToHxqString(context, topicInfo.getCreatedTime()));
        STextUtils.setNotEmptText(tvContent, topicInfo.getContent());
        showImages(topicInfo.getImages());
        // The circle link appears only when the topic names a circle, and it opens that circle by
        // its id.
        if (!TextUtils.isEmpty(topicInfo.getxUserRealname())) {
            tvGroup.setVisibility(View.VISIBLE);
            tvGroup.setText(STextUtils.spliceText("来自【", topicInfo.getxUserRealname(), "】圈子"));
            tvGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, topicInfo.getxUserId());
                }
            });
        } else {
            tvGroup.setVisibility(View.GONE);
        }
        showFollow();
        showLike();
        // Set only here, from the detail reply.
        tvCommentCount.setText("评论 " + topicInfo.getCommentCount());
    }

    /**
     * Pictures come as a comma-separated list; each opens full screen.
     */
    private void showImages(String images) {
        // Old pictures are removed first, so a reload does not stack a second set.
        layoutImage.removeAllViews();
        if (TextUtils.isEmpty(images)) {
            layoutImage.setVisibility(View.GONE);
            return;
        }
        layoutImage.setVisibility(View.VISIBLE);
        // Empty pieces are skipped; e.g. "a.png,,b.png" gives two full-width images of 200 dp,
        // each with a 6 dp top margin.
        for (final String url : images.split(",")) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SUtils.getDip(context, 200));
            params.topMargin = SUtils.getDip(context, 6);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SUtils.setPicWithHolder(imageView, url, R.drawable.default_icon_linear);
            // Each listener keeps its own url, passed to PhotoActivity under "image_url".
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("image_url", url);
                    startActivity(intent);
                }
            });
            layoutImage.addView(imageView);
        }
    }

    private void showFollow() {
        // Hidden for the signed-in user's own topic.
        if (topicInfo.getUserId() == HxqUser.USER_ID) {
            llFollow.setVisibility(View.GONE);
            return;
        }
        // Draws the button for the current state; the click listener below is replaced on every
        // call.
        new GroupHelper().handleUserFollow(tvChange, llFollow, ivChange, topicInfo.isAttentionUser());
        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseUtils.jumpToLogin(context)) {
                    return;
                }
                // The helper gets the current state and the author, and follow(!state) asks for
                // the opposite.
                FollowHelper followHelper = new FollowHelper(context, topicInfo.isAttentionUser(), topicInfo.getUserId());
                followHelper.setListener(new FollowHelper.OnUserFollowedListener() {
                    @Override
                    public void onFollowed(boolean isFollowed, long userID) {
                        // The state reported by the helper is stored and redrawn, and the author's
                        // id goes out with the broadcast.
                        topicInfo.setAttentionUser(isFollowed);
                        showFollow();
                        Intent intent = new Intent(BRODCOST);
                        intent.putExtra("userId", userID);
                        sendBroadcast(intent);
                    }
                });
                followHelper.follow(!topicInfo.isAttentionUser());
            }
        });
    }

    private void showLike() {
        // A count of 0 shows the word 赞 instead of a number.
        ivLikeIcon.setBackgroundResource(topicInfo.isHasThumb() ? R.drawable.topic_icon_praise_pressed : R.drawable.circle_icon_praise);
        tvLikeContent.setText(topicInfo.getThumbCount() == 0 ? "赞" : STextUtils.getThousants(topicInfo.getThumbCount()));
        // Created once, on the first showLike; later calls only update its state, so a single
        // listener is ever installed.
        if (mLikeHelper == null) {
            mLikeHelper = new LikeHelper(ivLikeIcon, tvLikeContent, mTopicId, LIKE_TYPE);
            mLikeHelper.setOnSimpleClickListener(new OnSimpleClickListener() {
                @Override
                public void onClick(int code) {
                    // 0 liked, 1 like taken back, 4 already liked.
                    if (code == 0) {
                        topicInfo.setHasThumb(true);
                        // The count moves by one locally without a new request; e.g. 12 becomes 13
                        // on code 0 and back to 12 on code 1, while code 4 leaves it unchanged.
                        topicInfo.setThumbCount(topicInfo.getThumbCount() + 1);
                    } else if (code == 1) {
                        topicInfo.setHasThumb(false);
                        topicInfo.setThumbCount(topicInfo.getThumbCount() - 1);
                    } else if (code == 4) {
                        topicInfo.setHasThumb(true);
                    }
                    // Brings the helper in line with the stored state before the redraw; showLike
                    // then sets the same value again.
                    mLikeHelper.setLike(topicInfo.isHasThumb());
                    showLike();
                    // Tells the calling list its row (TYPE_INT) and the new like state
                    // (TYPE_BOOLEAN).
                    Intent intent = new Intent("NOITFY_FABULOUS");
                    intent.putExtra(JumpTo.TYPE_INT, mPosition);
                    intent.putExtra(JumpTo.TYPE_BOOLEAN, topicInfo.isHasThumb());
                    sendBroadcast(intent);
                }
            });
        }
        mLikeHelper.setLike(topicInfo.isHasThumb());
    }

    /**
     * Share content of a topic; also feeds the share row under the topic.
     */
    protected void initShare() {
        // Without a loaded topic, mShareEntity keeps its previous value.
        if (topicInfo == null) {
            return;
        }
        // Both %s take the author and circle names, and a null name prints as "null". The link is
        // the topic share prefix followed by the topic id.
        ShareEntity shareEntity = new ShareEntity()
                .withTitle(String.format("%s在【%s】圈子发布了一条话题，快来围观吧！", topicInfo.getUsername(), topicInfo.getxUserRealname()))
                .withContent(topicInfo.getContent())
                .withUrl(ShareModule.TOPIC + topicInfo.getId())
                .withIconUrl(topicInfo.getxUserImg());
        shareEntity.setContentId("" + topicInfo.getId());
        // Reuses COMMENT_TYPE, so a subclass that changes it in init() changes the report type
        // too.
        shareEntity.setReportType(COMMENT_TYPE);
        setShareViewHelperShareEntify(shareEntity);
    }

    /**
     * The entity shared by the share row and the title's share button.
     */
    protected void setShareViewHelperShareEntify(ShareEntity shareEntity) {
        mShareEntity = shareEntity;
        // The row helper is built once, around the header's v_share view; later entities only
        // replace the one it holds.
        if (mShareViewHelper == null) {
            mShareViewHelper = new ShareViewHelper(this, header.findViewById(R.id.v_share), shareEntity);
        } else {
            mShareViewHelper.setmShareEntity(shareEntity);
        }
    }

    @Override
    public void onShare() {
        // Before a topic has loaded, the title button does nothing and no click is counted.
        if (mShareEntity == null) {
            return;
        }
        CUtils.onClick("topic_share", mTopicId);
        DialogShare shareDialog = new DialogShare(context);
        shareDialog.withShareEntity(mShareEntity);
        shareDialog.show();
    }
}

/*
 * Shows one video: a player at the top and a comment list whose header carries the video's title,
 * tags, description, counts, related user and recommended videos. initData reads the video id and
 * a scroll-to-comments flag through JumpTo, builds the header with its ViewHolder, and hands the
 * list and header to CommentHelper. It then sets up the like and related-user helpers and
 * schedules loadData. loadData requests the detail and the comments; the detail answer arrives in
 * dealDatas, which fills the header, sets up the player and, once, scrolls to the comments. The
 * static share method crops the cover image into a square icon and opens the share dialog, while
 * the lifecycle callbacks pause, resume and release the player.
 */
package com.fx.hxq.ui.group;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.VideoDetail;
import com.fx.hxq.ui.group.bean.VideoInfo;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.helper.LikeHelper;
import com.fx.hxq.ui.helper.RelateUserViewHelper;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.fx.hxq.ui.video.HXQVideoPlayer;
import com.fx.hxq.view.BlueVipImageView;
import com.fx.hxq.view.foldlayout.FoldLayout;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that dealDatas matches to route the video detail response.
     */
    private static final short REQUEST_DETAIL = 0;

    @BindView(R.id.video_player)
    HXQVideoPlayer videoPlayer;
    @BindView(R.id.sv_comment)
    SRecycleView svComment;
    @BindView(R.id.btn_back)
    Button btnBack;

    private ViewGroup header;

    private ViewHolder mViewHolder;

    /**
     * Id of the shown video, used for the detail request and given to the comment and like
     * helpers.
     */
    private long mTargetId;
    private CommentHelper mCommentHelper;
    private RecommendVideoAdapter mRecommendVideoAdapter;
    private LikeHelper mLikeHelper;
    private RelateUserViewHelper mRelateUserViewHelper;
    /**
     * Last detail received; it is null until the first response, and a share tap does nothing
     * while it is null.
     */
    private VideoDetail mVideoDetail;
    /**
     * Cleared after the first scroll, so a later detail response does not scroll the list again.
     */
    private boolean mScrollToComment;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData() {
        mTargetId = JumpTo.getLong(this);
        mScrollToComment = JumpTo.getBoolean(this);
        // The base title bar is hidden; btnBack closes the screen instead.
        rlTitle.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);

        // Inflated without a parent, so the root's XML layout params are lost; the next line sets
        // full width and wrap-content height explicitly.
        header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_video_detail, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewHolder = new ViewHolder(header);

        // The back button is hidden while the video plays and is shown again when playback pauses
        // or completes.
        videoPlayer.setOnPlayListener(new HXQVideoPlayer.OnPlayListener() {
            @Override
            public void onPlayPrepareing() {

            }

            @Override
            public void onPlayResume() {
                btnBack.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {
                btnBack.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayComplete() {
                btnBack.setVisibility(View.VISIBLE);
            }
        });

        // Colors the fold control's bottom text and indication red while folded and grey while
        // unfolded.
        mViewHolder.foldLayout.setOnFoldListener(new FoldLayout.OnFoldListener() {
            @Override
            public void onFolded() {
                int textColor = ContextCompat.getColor(context, R.color.red_f9);
                mViewHolder.foldLayout.setBottomTextColor(textColor);
                mViewHolder.foldLayout.setBottomIndicationColor(textColor);
            }

            @Override
            public void onUnfolded() {
                int textColor = ContextCompat.getColor(context, R.color.grey_99);
                mViewHolder.foldLayout.setBottomTextColor(textColor);
                mViewHolder.foldLayout.setBottomIndicationColor(textColor);
            }
        });

        mViewHolder.llPraise.setOnClickListener(this);
        mViewHolder.btnShare.setOnClickListener(this);
        mViewHolder.tgCircle.setNormalBackground(R.drawable.sh_greyf2_9);

        mViewHolder.nvRecommend.setList();
        mRecommendVideoAdapter = new RecommendVideoAdapter(context);
        mViewHolder.nvRecommend.setAdapter(mRecommendVideoAdapter);

        setSRecyleView(svComment);
        // CommentHelper receives the header together with the list, so the header scrolls as the
        // top of the comment list.
        mCommentHelper = new CommentHelper(this, mTargetId, 3);
        //wrap with comment List
        mCommentHelper.withSRecycleView(svComment, true, header);

        mLikeHelper = new LikeHelper(mViewHolder.ivPraise, mViewHolder.tvPraiseCount, mTargetId, 3);
        mRelateUserViewHelper = new RelateUserViewHelper(mViewHolder.relateUser, (short) 2);

        // Tapping a recommended video finishes this detail screen 200 ms later.
        mRecommendVideoAdapter.setOnItemClickListener(new SRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mViewHolder.nvRecommend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        });

        //延迟加载
        mViewHolder.nvRecommend.postDelayed(new Runnable() {
            // Runs 600 ms after setup; the isFinishing check skips the first load if the screen is
            // already closing.
            @Override
            public void run() {
                if (!isFinishing()) {
                    loadData();
                }
            }
        }, 600);
    }

    /**
     * On the first page (pageIndex 0) the detail is fetched and the comment helper is reset before
     * comments are requested; later pages only request comments.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (pageIndex == 0) {
            requestDetail();
            mCommentHelper.initRefresh();
        }
        mCommentHelper.requestCommentsData();
    }

    /**
     * Posts the id to the video detail endpoint; the parsed VideoDetail comes back in dealDatas
     * under REQUEST_DETAIL.
     */
    private void requestDetail() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mTargetId);
        requestData(REQUEST_DETAIL, VideoDetail.class, parameter, Server.VIDEO_DETAIL, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_DETAIL:
                mVideoDetail = (VideoDetail) obj;
                // A null detail leaves the header exactly as it was.
                if (mVideoDetail != null) {
                    mViewHolder.tvTitle.setText(mVideoDetail.getTitle());
                    // The subtitle joins "#", the channel name, a " / " separator and the creation
                    // time in the pattern M-d HH:mm, for example 3-5 14:07.
                    mViewHolder.tvSubtitle.setText(STextUtils.spliceText("#", mVideoDetail.getChannelName(), "  /  ", SUtils.getDayWithFormat("M-d HH:mm", mVideoDetail.getCreatedTime())));

                    List<String> circleList = mVideoDetail.getXuserNames();
                    // The tag row and the description block are hidden when their data is empty,
                    // rather than left showing earlier content.
                    if (SUtils.isEmptyArrays(circleList)) {
                        mViewHolder.tgCircle.setVisibility(View.GONE);
                    } else {
                        mViewHolder.tgCircle.setVisibility(View.VISIBLE);
                        mViewHolder.tgCircle.setTagTitles(circleList);
                    }

                    if (STextUtils.isEmpty(mVideoDetail.getContentDes())) {
                        mViewHolder.foldLayout.setVisibility(View.GONE);
                    } else {
                        mViewHolder.foldLayout.setVisibility(View.VISIBLE);
                        mViewHolder.tvContent.setText(mVideoDetail.getContentDes());
                    }

                    // The play count, formatted by getThousants, sits between a fixed prefix and
                    // suffix.
                    mViewHolder.tvPlayCount.setText("播放" + STextUtils.getThousants(mVideoDetail.getClickCount()) + "次");

                    // The praise icon is set here from isBePraise, and the same state and count
                    // are also passed to mLikeHelper below.
                    mViewHolder.ivPraise.setBackgroundResource(mVideoDetail.isBePraise() ? R.drawable.topic_icon_praise_pressed : R.drawable.circle_icon_praise);
                    mViewHolder.tvPraiseCount.setText(STextUtils.getThousants(mVideoDetail.getPraiseCount()));

                    // The recommendation title and list are hidden together when there are no
                    // recommended videos.
                    if (SUtils.isEmptyArrays(mVideoDetail.getRecommendVideoList())) {
                        mViewHolder.tvRecommend.setVisibility(View.GONE);
                        mViewHolder.nvRecommend.setVisibility(View.GONE);
                    } else {
                        mViewHolder.tvRecommend.setVisibility(View.VISIBLE);
                        mViewHolder.nvRecommend.setVisibility(View.VISIBLE);
                        mRecommendVideoAdapter.notifyDataChanged(mVideoDetail.getRecommendVideoList());
                    }

                    mLikeHelper.setLike(mVideoDetail.isBePraise());
                    mLikeHelper.setLikeCount(mVideoDetail.getPraiseCount());
                    mRelateUserViewHelper.refresh(mVideoDetail.getUserVo(), false);
                    videoPlayer.setup(SUtils.checkUri(mVideoDetail.getVideoUrl()));

                    // The scroll is posted 300 ms later, after the header has been filled with
                    // this detail.
                    if (mScrollToComment) {
                        mScrollToComment = false;
                        svComment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCommentHelper.handleCommentScroll();
                            }
                        }, 300);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // Sharing needs the detail, so a tap before it arrives does nothing.
                if (mVideoDetail != null) {
                    share(context, mVideoDetail);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Static and accepts any VideoInfo; nothing happens for null. The cover loads asynchronously
     * through SUtils.getPicBitmap, and the icon and dialog are built in the callback.
     */
    public static void share(final Context context, final VideoInfo videoInfo) {
        if (videoInfo != null) {
            SUtils.getPicBitmap(context, videoInfo.getHeadImg(), new SimpleTarget<GlideBitmapDrawable>() {
                @Override
                public void onResourceReady(GlideBitmapDrawable bitmap, GlideAnimation<? super GlideBitmapDrawable> glideAnimation) {
                    // The image may arrive after the Activity has begun closing; in that case no
                    // dialog is shown.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }

                    if (bitmap != null) {
                        Bitmap newBitmap = bitmap.getBitmap();
                        if (newBitmap != null) {
                            String content;
                            // Only a VideoDetail with a non-empty description shares that text;
                            // any other VideoInfo gets the fixed default line.
                            if (videoInfo instanceof VideoDetail && !STextUtils.isEmpty(((VideoDetail)videoInfo).getContentDes())) {
                                content = ((VideoDetail)videoInfo).getContentDes();
                            } else {
                                content = "前排看料吃瓜，更多娱乐资讯尽在火星圈！";
                            }

                            // The icon is a 144x144 RGB_565 bitmap, a format with no alpha
                            // channel.
                            int desW = 144;
                            int desH = 144;
                            Bitmap headBitmap = Bitmap.createBitmap(desW, desH, Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(headBitmap);

                            Rect dest = new Rect(0, 0, desW, desH);
                            int srcW = newBitmap.getWidth();
                            int srcH = newBitmap.getHeight();
                            // Crops the centered square of the cover. For 400x300, left = 50 and
                            // src = (50,0,350,300), a 300x300 square drawn scaled into 144x144; a
                            // 300x400 portrait gives top = 50 and src = (0,50,300,350).
                            Rect src;
                            //横向图
                            if (srcW > srcH) {
                                int left = (srcW - srcH) / 2;
                                src = new Rect(left, 0, srcW - left, srcH);
                            } else {
                                int top = (srcH - srcW) / 2;
                                src = new Rect(0, top, srcW, srcH - top);
                            }

                            canvas.drawBitmap(newBitmap, src, dest, null);
                            Bitmap indicator = BitmapFactory.decodeResource(context.getResources(), R.drawable.video_indicator);
                            // The play-indicator drawable is scaled over the whole icon; a null
                            // source rect means the full indicator image.
                            canvas.drawBitmap(indicator, null, dest, null);

                            // The share URL appends the video id to ShareModule.VIDEO_DETAIL, and
                            // the same id as text becomes the content id.
                            ShareEntity entity = new ShareEntity()
                                    .withTitle(videoInfo.getTitle())
                                    .withContent(content)
                                    .withUrl(ShareModule.VIDEO_DETAIL + videoInfo.getId())
                                    .withContentId(videoInfo.getId() + "")
                                    .withIconBitmap(headBitmap);
                            entity.setReportType((short) 2);
                            DialogShare dialog = new DialogShare(context);
                            dialog.withShareEntity(entity);
                            dialog.show();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player in the paused state is resumed on return to the screen.
        if (videoPlayer.isPause()) {
            videoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused whenever the activity leaves the foreground.
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when backPress returns
        // false.
        if (!HXQVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover onDestroy running before initData has created these objects.
        if (mRelateUserViewHelper != null) {
            mRelateUserViewHelper.onDestroy();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    /**
     * Holds the header's views. The constructor binds them with ButterKnife against the inflated
     * header, so every field is set once new ViewHolder(header) returns.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tg_circle)
        TagGroup tgCircle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fold_layout)
        FoldLayout foldLayout;
        @BindView(R.id.tv_play_count)
        TextView tvPlayCount;
        @BindView(R.id.btn_share)
        Button btnShare;
        @BindView(R.id.ll_praise)
        LinearLayout llPraise;
        @BindView(R.id.iv_praise)
        ImageView ivPraise;
        @BindView(R.id.tv_praise_count)
        TextView tvPraiseCount;

        @BindView(R.id.iv_relate_avatar)
        BlueVipImageView ivRelateAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_wing)
        ImageView ivWing;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_relate_desc)
        TextView tvRelateDesc;
        @BindView(R.id.iv_change)
        ImageView ivChange;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.ll_follow)
        LinearLayout llFollow;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.nv_recommend)
        NRecycleView nvRecommend;

        @BindView(R.id.relate_user)
        View relateUser;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

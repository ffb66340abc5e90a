/*
 * Shows one intelligence item: its web content and an optional header video, plus likes, a vote,
 * related groups, related items, comments and an ad slot. onCreateContentView inflates the layout,
 * resolves the target id from an object or a long passed in, and wires the adapters. loadData
 * sends the detail, related-items and ad requests on the first page, and their responses come back
 * through dealDatas, keyed by request code, to fill the views. The detail response replaces
 * mExclusiveInfo, which setData, sharing and liking all read. A like click travels from LikeHelper
 * through MyHandler message 4 into notifyLike, which updates both the model and the labels.
 */
package com.fx.hxq.ui.discover;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.ad.SimpleNativeExpressADListener;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.discover.bean.IntelligenceResp;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.helper.ArticleHeadHelper;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.helper.LikeHelper;
import com.fx.hxq.ui.helper.ShareViewHelper;
import com.fx.hxq.ui.home.AreaMarAdapter;
import com.fx.hxq.ui.home.bean.ADInfo;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.news.SingleChannelActivity;
import com.fx.hxq.ui.vote.bean.VoteDetail;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.fx.hxq.view.StateButton;
import com.fx.hxq.view.TitleListView;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.RoundAngleImageView;
import com.talrarel.helper.web.SWebviewClient;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class IntelligenceDetailActivity extends BaseVideoActivity implements View.OnClickListener, OnShareListener {

    /**
     * Holds the activity only through a WeakReference, so a message still in the queue does not
     * keep a finished activity alive; once the activity is collected, its messages are dropped.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<IntelligenceDetailActivity> mActivity;

        public MyHandler(IntelligenceDetailActivity activity) {
            mActivity = new WeakReference<IntelligenceDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final IntelligenceDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        activity.notifyAdapter();
                        break;
                    case 2:
                        activity.notifyAdapter();
                        break;
                    // The payload is the boxed int that the like listener sent, and notifyLike
                    // treats it as a status: 0 adds a like, 1 removes one.
                    case 4:
                        int position = (int) msg.obj;
                        activity.notifyLike(position);
                        break;

                }
            }
        }
    }

    MyHandler myHandler;
    /**
     * The short constants have constant initializers, so they are compile-time constants and can
     * serve as case labels against the int codes passed to dealDatas and dealErrors.
     */
    final short REQUEST_INTELLIGENCE_DETAIL = 0;
    final short REQUEST_VOTE = 1;
    final short REQUEST_INTELLIGENCE_RELATE = 2;
    final short REQUEST_AD_INFO = 3;
    /**
     * The id of the shown item; it keys the detail, related, comment and like requests alike.
     */
    long mTargetId;
    /**
     * Starts as the object passed in by the caller, if any, and is replaced by the server copy
     * when the detail response arrives.
     */
    ExclusiveInfo mExclusiveInfo;
    VoteDetail voteDetail;
    ExclusiveVoteAdapter voteOptionAdapter;
    private List<GroupInfo> mGroupInfos;
    CommentHelper commentHelper;
    LikeHelper likeHelper;
    private ArticleHeadHelper mArticleHeadHelper;
    private ShareEntity mShareEntity;
    private ShareViewHelper mShareViewHelper;

    @Override
    protected int getHeadTitle() {
        return R.string.intelligence_detail;
    }

    ViewHolder vh;

    @Override
    View onCreateContentView() {
        initBroadcast();
        myHandler = new MyHandler(this);
        View view = LayoutInflater.from(context).inflate(R.layout.include_intelligence_bottom, null);
        vh = new ViewHolder(view);
        vh.rlChannel.setOnClickListener(this);
        vh.btnVote.setOnClickListener(this);
        // Takes the target id from the passed object when there is one, and otherwise falls back
        // to a passed long; in the long case mExclusiveInfo stays null until the detail arrives.
        mExclusiveInfo = (ExclusiveInfo) JumpTo.getObject(this);
        if (mExclusiveInfo != null) {
            mTargetId = mExclusiveInfo.getId();
        } else {
            mTargetId = JumpTo.getLong(this);
        }
        initBroadcast();
        mArticleHeadHelper = new ArticleHeadHelper(context, vh.vHead);
        // Exposes the Java object to page scripts under the name "imagelistner"; scripts must call
        // it by exactly that name.
        vh.wbContainer.addJavascriptInterface(new VideoHandleJavascriptInterface(this), "imagelistner");
        vh.wbContainer.setWebViewClient(new SWebviewClient(vh.wbContainer, true, null));
        bindMoreRefreshView(vh.nvComments);
        // Renders any passed-in data at once, before the network answers; setData does nothing if
        // the object is absent or has no content.
        setData();


        // Uses the same type code 3 that the like helper receives in setData for this item.
        commentHelper = new CommentHelper(this, mTargetId, 3);
        commentHelper.withNReceylerView(vh.nvComments);
        vh.nvVoteContainer.setListInScrollView();
        voteOptionAdapter = new ExclusiveVoteAdapter(context);
        vh.nvVoteContainer.setAdapter(voteOptionAdapter);
        vh.lvGroup.setTitle(R.string.about_group);
        // At most three related groups are shown; the more button opens the full list only after a
        // detail response has set mGroupInfos.
        vh.lvGroup.setMaxCount(3);
        AboutUserAdapter aboutUserAdapter = new AboutUserAdapter(context);
        vh.lvGroup.setListAdapter(aboutUserAdapter);
        vh.lvGroup.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfos != null) {
                    JumpTo.getInstance().commonJump(context, AboutGroupActivity.class, mGroupInfos);
                }
            }
        });
        //绑定相关情报
        vh.lvIntelligence.setTitle(R.string.title_related_intelligence);
        vh.lvIntelligence.setMaxCount(5);
        // The more button of this list stays hidden regardless of how many related items exist.
        vh.lvIntelligence.setMoreButtonAlwaysHide(true);
        AreaMarAdapter areaMarAdapter = new AreaMarAdapter(context);
        vh.lvIntelligence.setListAdapter(areaMarAdapter);
        vh.lvIntelligence.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, RelatedMoreActivity.class, mTargetId, 4);
            }
        });

        return view;
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_INTELLIGENCE_DETAIL:
                IntelligenceResp intelligenceResp = (IntelligenceResp) obj;
                if (intelligenceResp != null) {
                    // Replaces the model with the server copy and renders again, which also
                    // rebuilds the share entity and the like helper.
                    mExclusiveInfo = intelligenceResp.getDetail();
                    setData();
                    mGroupInfos = intelligenceResp.getxUserList();
                    vh.lvGroup.refresh(mGroupInfos);
                    voteDetail = intelligenceResp.getVote();
                    if (voteDetail != null) {
                        // Pushes the vote's options, count, open flag and chosen option ids into
                        // the adapter before the title, end time and button below are set.
                        voteOptionAdapter.notifyDataChanged(voteDetail.getOptions(), voteDetail.getVirtualCount(), voteDetail.isCanVote(), voteDetail.getOptionIds());
                        SUtils.setNotEmptText(vh.tvVoteTitle, voteDetail.getTitle());
                        long endTime = voteDetail.getEndTime();
                        vh.tvEndtime.setText("截止时间: " + SUtils.parseSceneTime(endTime));
                        vh.btnVote.setEnabled(voteDetail.isCanVote());
                        // When voting is closed the label tells why: for example, an endTime of
                        // 1000 against a handle time of 1500 gives -500, below zero, so it shows
                        // the deadline-passed label; otherwise the user has already voted.
                        if (!voteDetail.isCanVote()) {
                            Logs.i("handlerTIme:" + getHandleTime());
                            if (endTime - getHandleTime() < 0) {
                                vh.btnVote.setText("已截止");
                            } else {
                                vh.btnVote.setText("已投票");
                            }
                        }
                    } else {
                        // Items without a vote hide the whole vote block.
                        vh.rlVoteView.setVisibility(View.GONE);
                    }
                }
                break;
            // After a successful vote the button is locked and the detail is fetched again so that
            // the counts and the vote state reflect the server.
            case REQUEST_VOTE:
                SUtils.makeToast(context, "投票成功");
                vh.btnVote.setText("已投票");
                vh.btnVote.setEnabled(false);
                requestIntelligenceDetail();
            case REQUEST_INTELLIGENCE_RELATE:
                // The related items arrive as a List; any other payload leaves the shown list as
                // it was.
                if (obj != null && obj instanceof List) {
                    vh.lvIntelligence.refresh((List) obj);
                }
                break;
            case REQUEST_AD_INFO:
                ADResp adResp = ((ADResp) obj);
                ADInfo adInfo = adResp.getDatas();
                // Only status 1 enables the slot. Type 1 loads an ad through the native express ad
                // SDK, and type 0 shows one of the server's own banners.
                if (adInfo.getStatus() == 1) {
                    List<BannerInfo> bannerInfos = adInfo.getAds();
                    if (adInfo.getType() == 1) {
                        requestExternalAD();
                    } else if (adInfo.getType() == 0) {
                        if (!SUtils.isEmptyArrays(bannerInfos)) {
                            Random random = new Random();
                            // Picks one banner uniformly: with three banners, nextInt(3) yields
                            // index 0, 1 or 2.
                            BannerInfo bannerInfo = bannerInfos.get(random.nextInt(bannerInfos.size()));
                            initInternalAD(bannerInfo);
                        }
                    }

                } else {
                    // Any status other than 1 hides the slot entirely.
                    vh.flAdContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onMsgReceiver(int what, Intent intent) {
        super.onMsgReceiver(what, intent);
        // A broadcast with code 0 triggers a fresh detail request, so the shown data follows
        // changes made elsewhere.
        if (what == 0) {
            requestIntelligenceDetail();
        }
    }

    /**
     * Builds the share entity and the inline share view from the current model; both the inline
     * view and onShare use this entity.
     */
    private void initShare() {
        if (mExclusiveInfo != null) {
            mShareEntity = new ShareEntity().withTitle(STextUtils.spliceText("【火星圈特供】", mExclusiveInfo.getTitle())).withContent(mExclusiveInfo.getContentDesc()).withUrl(STextUtils.spliceText(ShareModule.INTELLIGENCE, mExclusiveInfo.getId() + "")).withIconUrl(mExclusiveInfo.getHeadImg());
            mShareEntity.setReportType(2);
            mShareEntity.setContentId(mExclusiveInfo.getId() + "");
            mShareViewHelper = new ShareViewHelper(this, vh.vShare, mShareEntity);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Page 0 is the first load or a refresh, and fetches detail, related items, ads and the
        // first comments; later pages only fetch the next comment page.
        if (pageIndex == 0) {
            requestIntelligenceDetail();
            requestIntelligenceRelate();
            commentHelper.initRefresh();
            requestADInfo();

        }
        commentHelper.requestCommentsData();
    }

    private void requestADInfo() {
        SummerParameter parameter = Const.getBasicParameters();
        // Asks for the config of ad space 11 with caching off, so each load gets the current ad
        // setting.
        parameter.put("spaceId", 11);
        parameter.setDisableCache();
        parameter.putLog("广告数据" + 11);
        requestData(REQUEST_AD_INFO, ADResp.class, parameter, Server.AD_SHOW, true);
    }

    private NativeExpressAD mADManager;

    private View mInternalADView;
    private ImageView ivInternalADCover;
    private TextView tvInternalADTitle, tvInternalADDesc;
    private BannerInfo mInternalBanner;

    /**
     * Shows a server banner in the ad slot. The view is inflated once and then reused, and its
     * click handler reads mInternalBanner when clicked, so a click always acts on the banner shown
     * last.
     */
    private void initInternalAD(BannerInfo bannerInfo) {
        mInternalBanner = bannerInfo;
        if (mInternalADView == null) {
            mInternalADView = LayoutInflater.from(context).inflate(R.layout.item_area_exclusive, null);
            ivInternalADCover = (ImageView) fv(mInternalADView, R.id.iv_nav);
            tvInternalADTitle = (TextView) fv(mInternalADView, R.id.tv_title);
            tvInternalADDesc = (TextView) fv(mInternalADView, R.id.tv_join);
            mInternalADView.findViewById(R.id.tv_video_time).setVisibility(View.GONE);
            tvInternalADDesc.setText("广告");
            mInternalADView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BannerHelper bannerHelper = new BannerHelper(context, mInternalBanner);
                    bannerHelper.handle();
                }
            });
        }
        // If the slot already holds the banner view, only its picture and title change; otherwise
        // any SDK ad views are destroyed before being removed, and the banner view takes their
        // place.
        if (vh.flAdContainer.getChildCount() > 0) {
            if (!(vh.flAdContainer.getChildAt(0) == mInternalADView)) {
                destroyExternalView();
                vh.flAdContainer.removeAllViews();
                vh.flAdContainer.addView(mInternalADView);
            }
        } else {
            vh.flAdContainer.addView(mInternalADView);
        }
        SUtils.setPic(ivInternalADCover, bannerInfo.getImg());
        tvInternalADTitle.setText(bannerInfo.getTitle());
        vh.flAdContainer.setVisibility(View.VISIBLE);


    }

    /**
     * Creates the ad manager only once and asks it for one ad on each call; the loaded result
     * replaces whatever the slot holds.
     */
    private void requestExternalAD() {

        if (mADManager == null) {
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            mADManager = new NativeExpressAD(context, adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new SimpleNativeExpressADListener() {

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    // Destroys any earlier SDK ad before clearing the slot, then adds and renders
                    // the first ad from the list.
                    vh.flAdContainer.setVisibility(View.VISIBLE);
                    destroyExternalView();
                    vh.flAdContainer.removeAllViews();
                    NativeExpressADView nativeExpressADView = list.get(0);
                    vh.flAdContainer.addView(nativeExpressADView);
                    nativeExpressADView.render();

                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    // A failed render or a closed ad hides the slot, leaving no empty space
                    // behind.
                    vh.flAdContainer.setVisibility(View.GONE);
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    vh.flAdContainer.setVisibility(View.GONE);
                }
            });
            mADManager.setBrowserType(BrowserType.Inner);
        }
        // Asks for a single ad, which matches onADLoaded using only element 0.
        mADManager.loadAD(1);
    }

    /**
     * 释放，销毁广点通信息
     */
    private void destroyExternalView() {
        // vh is null if the content view was never created, so there are no children to visit.
        if (vh != null) {
            View view;
            ViewGroup viewGroup = vh.flAdContainer;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                view = viewGroup.getChildAt(i);
                // Only SDK ad views get destroy(); the internal banner view is left as it is so it
                // can be shown again.
                if (view instanceof NativeExpressADView) {
                    ((NativeExpressADView) view).destroy();
                }
            }
        }

    }


    /**
     * Renders the current model only when it has content, so an object passed in without content
     * waits for the detail response.
     */
    private void setData() {
        if (mExclusiveInfo != null && mExclusiveInfo.getContent() != null) {
            String videoUrl = mExclusiveInfo.getVideoUrl();
            if (STextUtils.isEmpty(videoUrl)) {
                // An empty video URL hides the header player; otherwise the player gets the URL
                // and the head image as its cover.
                hideVideoPlay();
            } else {
                showVideoPlay(videoUrl, mExclusiveInfo.getHeadImg());
            }

            SUtils.setPicWithHolder(vh.ivChannel, mExclusiveInfo.getChannelImg(), R.drawable.default_icon_triangle);
            SUtils.setNotEmptText(vh.tvChannelTitle, mExclusiveInfo.getChannelName());
            SUtils.setNotEmptText(vh.tvChannelContent, mExclusiveInfo.getChannelContent());
            initShare();

            BaseUtils.setWebViewContent(vh.wbContainer, mExclusiveInfo.getContent());
            SUtils.setNotEmptText(vh.tvContentTitle, mExclusiveInfo.getTitle());
            setArticleHeader(mExclusiveInfo);
            // A new like helper is made on each render, using the current flag; its click callback
            // posts the status to message 4 so that notifyLike runs on the main thread.
            likeHelper = new LikeHelper(vh.ivLikeIcon, vh.tvLikeStatus, mTargetId, 3);
            likeHelper.setLike(mExclusiveInfo.isBePraiseFlag());
            int mLikeCount = mExclusiveInfo.getPraiseCount();
            checkLikeStyle();
            // The helper writes the count into the label, with an empty prefix and the like
            // suffix.
            STextUtils.setThousants(vh.tvLikeCount, mLikeCount, "", "人点赞");
            likeHelper.setOnSimpleClickListener(new OnSimpleClickListener() {
                @Override
                public void onClick(final int position) {
                    IntelligenceDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myHandler.obtainMessage(4, position).sendToTarget();
                        }
                    });

                }
            });
        }
    }

    private void setArticleHeader(ExclusiveInfo exclusive) {
        // The third argument and the seventh are passed as null and as an empty string.
        mArticleHeadHelper.setInfo(exclusive.getUserId(), exclusive.getUserImg(), null, exclusive.getAuthor(), exclusive.getTime(), exclusive.getSource(), "", exclusive.getType());
    }

    /**
     * Reads the flag from mExclusiveInfo, so callers must update the flag first, as notifyLike
     * does, for the icon and the text to match.
     */
    private void checkLikeStyle() {
        if (mExclusiveInfo.isBePraiseFlag()) {
            vh.tvLikeStatus.setText("已赞");
            vh.ivLikeIcon.setBackgroundResource(R.drawable.topic_icon_praise_pressed);
        } else {
            vh.ivLikeIcon.setBackgroundResource(R.drawable.topic_icon_praise_normal);
            vh.tvLikeStatus.setText("点赞");
        }
    }

    // status 0: liked, 1: unliked
    private void notifyLike(int status) {
        // Updates both the model and the label: with a count of 10, status 0 stores and shows 11,
        // while status 1 stores and shows 9. Any other status changes no data but still restyles
        // the icon and the text.
        int mLikeCount = mExclusiveInfo.getPraiseCount();
        if (status == 0) {
            mExclusiveInfo.setBePraiseFlag(true);
            mExclusiveInfo.setPraiseCount(mLikeCount + 1);
            STextUtils.setThousants(vh.tvLikeCount, mLikeCount + 1, "", "人点赞");
            vh.tvLikeStatus.setText("已赞");
        } else if (status == 1) {
            mExclusiveInfo.setBePraiseFlag(false);
            mExclusiveInfo.setPraiseCount(mLikeCount - 1);
            STextUtils.setThousants(vh.tvLikeCount, mLikeCount - 1, "", "人点赞");
            vh.tvLikeStatus.setText("点赞");
        }
        checkLikeStyle();
        // Keeps the helper's own state equal to the model's flag, so that the next click toggles
        // from the right state.
        likeHelper.setLike(mExclusiveInfo.isBePraiseFlag());
    }

    private void requestIntelligenceDetail() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mTargetId);
        parameter.putLog("请求情报详情");
        requestData(REQUEST_INTELLIGENCE_DETAIL, IntelligenceResp.class, parameter, Server.INTELLIGENCE_DETAIL, true);
    }

    private void requestIntelligenceRelate() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("articleId", mTargetId);
        parameter.putLog("请求相关情报");
        requestData(REQUEST_INTELLIGENCE_RELATE, ExclusiveInfo.class, parameter, Server.INTELLIGENCE_RELATE, true);
    }


    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        switch (requstCode) {
            case REQUEST_INTELLIGENCE_DETAIL:
                Logs.i(errString + "reduq:" + requestType);
                showEmptyView(errString, 0);
                break;
            case REQUEST_VOTE:
                SUtils.makeToast(context, errString);
                break;
        }
    }


    private void notifyAdapter() {


    }

    /**
     * Its fields are package-private so that the generated binding class in the same package can
     * assign them when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_content_title)
        TextView tvContentTitle;

        @BindView(R.id.v_head)
        View vHead;

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.wb_container)
        WebView wbContainer;
        @BindView(R.id.tv_vote_title)
        TextView tvVoteTitle;
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;
        @BindView(R.id.nv_vote_container)
        NRecycleView nvVoteContainer;
        @BindView(R.id.btn_vote)
        StateButton btnVote;
        @BindView(R.id.rl_vote_view)
        RelativeLayout rlVoteView;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_like_status)
        TextView tvLikeStatus;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.v_share)
        View vShare;
        @BindView(R.id.fl_ad_container)
        ViewGroup flAdContainer;
        @BindView(R.id.lv_group)
        TitleListView lvGroup;
        @BindView(R.id.lv_intelligence)
        TitleListView lvIntelligence;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.nv_comments)
        NRecycleView nvComments;
        @BindView(R.id.iv_channel_img)
        RoundAngleImageView ivChannel;
        @BindView(R.id.tv_channel_title)
        TextView tvChannelTitle;
        @BindView(R.id.tv_channel_content)
        TextView tvChannelContent;
        @BindView(R.id.rl_channel)
        RelativeLayout rlChannel;

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_channel:
                CUtils.onClick("news_channel");
                if (mExclusiveInfo != null) {
                    // Opens the channel screen with the item's type, but only once a model is
                    // present.
                    JumpTo.getInstance().commonJump(context, SingleChannelActivity.class, mExclusiveInfo.getType());
                }
                break;
            case R.id.btn_vote:
                CUtils.onClick("intelligence_vote", mTargetId);
                // The vote is sent only when jumpToLogin returns false; otherwise nothing is sent.
                if (!BaseUtils.jumpToLogin(context)) {
                    String ids = voteOptionAdapter.getOptionIds();
                    // With no option chosen, the user is prompted to select one instead of sending
                    // the request.
                    if (TextUtils.isEmpty(ids)) {
                        SUtils.makeToast(context, R.string.tip_select);
                    } else {
                        SummerParameter parameter = Const.getPostParameters();
                        // voteDetail is set by the detail response, so the vote id comes from the
                        // latest detail.
                        parameter.put("voteId", voteDetail.getId());
                        parameter.put("optionIds", ids);
                        requestData(REQUEST_VOTE, BaseResp.class, parameter, Server.USER_VOTE, true);
                    }
                }
                break;
        }

    }

    @Override
    public void onShare() {
        if (mExclusiveInfo != null) {
            DialogShare dialogShare = new DialogShare(context);
            // Uses the entity built in initShare; with no model loaded, no dialog is shown.
            dialogShare.withShareEntity(mShareEntity);
            dialogShare.show();
        }
    }


    @Override
    protected void onPause() {
        if (vh != null && vh.wbContainer != null && mExclusiveInfo != null) {
            // Loads the same content into the web view again when the screen pauses, which resets
            // the page along with any media it was playing.
            BaseUtils.setWebViewContent(vh.wbContainer, mExclusiveInfo.getContent());
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SDK ad views in the slot are destroyed when the screen is destroyed.
        destroyExternalView();
    }

    @Override
    void onRightClick() {
        // Builds its own share entity with the same fields as initShare, and additionally sets
        // share type 2 on it.
        if (mExclusiveInfo != null) {
            DialogShare dialogShare = new DialogShare(context);
            ShareEntity shareEntity = new ShareEntity().withTitle(STextUtils.spliceText("【火星圈特供】", mExclusiveInfo.getTitle())).withContent(mExclusiveInfo.getContentDesc()).withUrl(STextUtils.spliceText(ShareModule.INTELLIGENCE, mExclusiveInfo.getId() + "")).withIconUrl(mExclusiveInfo.getHeadImg());
            shareEntity.setReportType(2);
            shareEntity.setShareType(2);
            shareEntity.setContentId(mExclusiveInfo.getId() + "");
            dialogShare.withShareEntity(shareEntity);
            dialogShare.show();
        }
    }

    @Override
    protected void onHeadPlayButtonClick() {
        super.onHeadPlayButtonClick();
        CUtils.onClick("intelligence_head_play");
    }
}

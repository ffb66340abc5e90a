/*
 * Shows one vote's detail screen, loads it from the server and sends the user's votes. initData
 * starts requestVoteDetail, and dealDatas receives each response by its request code.
 * injectDataToView builds the option layout once through createContentView, using either a
 * single-option progress view or a multi-select grid, and then fills in the texts, the button
 * state and the cost. Tapping the vote button posts the chosen option ids together with the
 * continuous count and the card flag, and a success reloads the detail. Shared state (mVoteDetail,
 * mContinuousCount, mUseCard, mVoteCards) feeds refreshIntegralShow, which rewrites the vote
 * button's cost text whenever one of these changes.
 */
package com.fx.hxq.ui.vote;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.CodeRespondUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.dialog.IntegralIntroDialog;
import com.fx.hxq.ui.fun.CommentFragment;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.helper.RelateUserViewHelper;
import com.fx.hxq.ui.starwar.bean.StarPropInfo;
import com.fx.hxq.ui.vote.bean.VoteDetail;
import com.fx.hxq.ui.vote.bean.VoteInfo;
import com.fx.hxq.ui.vote.bean.VoteOption;
import com.fx.hxq.ui.vote.bean.VoteResp;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.fx.hxq.view.StateButton;
import com.fx.hxq.view.foldlayout.FoldLayout;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.web.SWebviewClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles its own view clicks, the share action from the title bar, and the choice made in
 * VoteCountDialog, so all three callbacks change the same fields.
 */
public class VoteActivity extends BaseFragmentActivity implements View.OnClickListener, OnShareListener,
        VoteCountDialog.OnVoteCountSelectListener {
    /**
     * Action name registered in initData; onMsgReceiver reloads the detail for any broadcast it
     * receives, whatever its type.
     */
    public static final String VOTE_UPDATE = "VOTE_UPDATE";
    /**
     * Request codes passed to requestData and matched again in dealDatas to tell which response
     * has arrived.
     */
    private static final short REQUEST_VOTE_DETAIL = 0;
    private static final short REQUEST_VOTE = 1;
    private static final short REQUEST_VOTE_CARD = 2;
    @BindView(R.id.hl_parent)
    HeaderFoldedLayout hlParent;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    CustomerViewPager viewPager;
    @BindView(R.id.fl_options)
    FrameLayout flOptions;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ml_parent)
    MaterialRefreshLayout mlParent;
    @BindView(R.id.rl_comment_parent)
    RelativeLayout rlCommentParent;

    /**
     * These view fields point into whichever holder createContentView built, so later code works
     * the same for the single and the multi layout.
     */
    private TextView tvTitle;
    private TextView tvDeadline;
    private WebView wvContent;
    ScollViewRefreshLayout refreshLayout;
    /**
     * Latest vote detail from the server; null until the first detail response carries one, which
     * is why onClick and onShare check it.
     */
    VoteDetail mVoteDetail;
    private CommentFragment commentFragment;
    @BindView(R.id.ll_bottom_parent)
    LinearLayout llBottomParent;
    private Button btnDraw;
    private StateButton btnVote;
    private Button btnContinuous;
    /**
     * Taken from voteItemType on every response, but it only chooses the layout on the first
     * build, when contentView is still null.
     */
    private boolean isMutilSelect;
    private SingleViewHolder mSingleViewHolder;
    private MutilViewHolder mMutilViewHolder;
    VoteOptionAdapter mVoteAdapter;
    private LoadingDialog mLoadingDialog;
    private View contentView;
    private TextView tvMyCard;
    private TextView tvGetCard;
    /**
     * Multiplier chosen in VoteCountDialog, starting at 1; it is sent as continueVoteCount and
     * multiplies both the cost and the count shown in the success toast.
     */
    private int mContinuousCount = 1;
    private RelateUserViewHelper mRelateUserViewHelper;
    private Button btnUseCard;
    /**
     * Toggled by btn_use_card and sent as useCard; while true, refreshIntegralShow subtracts card
     * value from the cost.
     */
    private boolean mUseCard;
    /**
     * Vote cards with null or zero-count entries removed; null until the card request returns.
     */
    private List<StarPropInfo> mVoteCards;
    /**
     * Set only when the user taps the my-card text, so the card response opens VoteCardDialog for
     * that request and not for the automatic one from injectDataToView.
     */
    boolean mFromClick;
    private VoteContriRankFragment rankFragment;
    /**
     * Computed when the vote is sent and read again only in the success toast.
     */
    private int mFinalVoteCount;
    private long mCurrentServerTime;
    /**
     * Read from the launching intent through JumpTo.getLong and used as the id in every request of
     * this screen.
     */
    long mVoteId;

    @Override
    protected int setTitleId() {
        return R.string.vote_title;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_vote;
    }

    @Override
    protected void initData() {
        // Registers for two broadcast actions; both lead to a detail reload in onMsgReceiver.
        initBroadcast("GETUSERINFO", VOTE_UPDATE);
        mVoteId = JumpTo.getLong(this);
        initShareButton(this);
        mLoadingDialog = new LoadingDialog(context);
        // Only pull-down refresh is enabled, and it runs loadData again.
        mlParent.setPullUpRefreshable(false);
        mlParent.setRefreshView(hlParent);
        mlParent.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                VoteActivity.this.loadData();
            }
        });
        hlParent.setBottomAutoFill(true);
        loadData();
        // The intro dialog appears on the first launch only, because the flag is saved right after
        // it is shown and later launches find it true.
        boolean b = SUtils.getBooleanData(context, "FIRST_SHOW_INTEGR_INTRO");
        if (!b) {
            IntegralIntroDialog introDialog = new IntegralIntroDialog(context);
            introDialog.show();
            SUtils.saveBooleanData(context, "FIRST_SHOW_INTEGR_INTRO", true);
        }
    }

    @Override
    protected void loadData() {
        // The fragments are null before the first detail response, since createContentView creates
        // them, so a refresh before then reloads only the detail.
        requestVoteDetail();
        if (commentFragment != null) {
            commentFragment.refresh();
        }
        if (rankFragment != null) {
            rankFragment.loadData();
        }
    }

    @Override
    protected void finishLoad() {
        mlParent.finishPullDownRefresh();
    }

    @Override
    protected void dealDatas(int rquestCode, Object obj) {
        // Every response hides the loading dialog; it is started only for the vote and the tapped
        // card request.
        mLoadingDialog.cancelLoading();
        if (refreshLayout != null) {
            refreshLayout.finishPullDownRefresh();
        }
        BaseResp baseResp = null;
        switch (rquestCode) {
            case REQUEST_VOTE_DETAIL:
                // The view is updated only when both the data and its vote are present; otherwise
                // the screen keeps what it showed before.
                VoteResp voteResp = (VoteResp) obj;
                VoteInfo info = voteResp.getDatas();
                if (info != null) {
                    mCurrentServerTime = voteResp.getHandleTime();
                    mVoteDetail = info.getVote();
                    if (mVoteDetail != null) {
                        injectDataToView();
                    }
                }
                break;
            case REQUEST_VOTE:
                baseResp = (BaseResp) obj;
                if (baseResp != null) {
                    String code = baseResp.getCode();
                    if (code != null) {
                        // Code "0" is success: the detail is reloaded to show the new counts, and
                        // the toast adds mFinalVoteCount, for example 3 options times 2 continuous
                        // votes gives +6. Other codes go to CodeRespondUtils, and a null code
                        // shows the server message.
                        if (code.equals("0")) {
                            requestVoteDetail();
                            SUtils.makeToast(context, getString(R.string.ticket_count) + "+" + mFinalVoteCount);
                        } else {
                            new CodeRespondUtils(context, baseResp);
                        }
                    } else {
                        SUtils.makeToast(context, baseResp.getMessage());
                    }
                }
                break;
            case REQUEST_VOTE_CARD:
                // Entries that are null or have a count of 0 are removed through the iterator
                // itself, which avoids the ConcurrentModificationException that a list remove
                // would cause during iteration.
                List<StarPropInfo> voteCards = (List<StarPropInfo>) obj;
                if (voteCards != null) {
                    Iterator<StarPropInfo> iterable = voteCards.iterator();
                    while (iterable.hasNext()) {
                        StarPropInfo propInfo = iterable.next();
                        if (propInfo == null || propInfo.getNum() == 0) {
                            iterable.remove();
                        }
                    }
                }
                mVoteCards = voteCards;
                // A null or empty card list hides the use-card toggle and shows the get-card link
                // in its place.
                if (SUtils.isEmptyArrays(mVoteCards)) {
                    btnUseCard.setVisibility(View.GONE);
                    tvGetCard.setVisibility(View.VISIBLE);
                } else {
                    btnUseCard.setVisibility(View.VISIBLE);
                    tvGetCard.setVisibility(View.GONE);
                }
                // The flag is cleared before the dialog is shown, so a later automatic card
                // response does not open it again.
                if (mFromClick) {
                    mFromClick = false;
                    VoteCardDialog voteCardDialog = new VoteCardDialog(context, mVoteCards);
                    voteCardDialog.show();
                }
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        // Also hides the loading dialog, so a failed vote or card request does not leave it on
        // screen.
        mLoadingDialog.cancelLoading();
    }

    /**
     * The cache is disabled so that both pull-to-refresh and the reload after a vote show current
     * counts.
     */
    private void requestVoteDetail() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mVoteId);
        parameter.setDisableCache();
        parameter.putLog("请求投票详情");
        requestData(REQUEST_VOTE_DETAIL, VoteResp.class, parameter, Server.VOTE_DETAILS, true);
    }

    /**
     * Fetches the prop list for category 7 as a list of StarPropInfo, with the cache disabled so
     * the counts are current.
     */
    private void requestVoteCardInfo() {
        SummerParameter params = Const.getPostParameters();
        params.put("category", 7);
        params.setDisableCache();
        requestData(REQUEST_VOTE_CARD, StarPropInfo.class, params, Server.PROP_LIST, true, true);
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        // Reloads whatever the broadcast type, after the base class has handled it.
        requestVoteDetail();
    }

    /**
     * Runs on every detail response. The layout is built only the first time, and each later call
     * refreshes texts, progress and button state in place.
     */
    private void injectDataToView() {
        List<VoteOption> voteOptions = mVoteDetail.getOptions();
        boolean isFree = mVoteDetail.getBetType() == 0;//betType 0为免费投票
        isMutilSelect = mVoteDetail.getVoteItemType() == 1;//voteItemType 1为多选
        if (contentView == null) {
            createContentView(isFree);
        }
        boolean valid = false;
        // The vote is open only between start and end time as measured by getHandleTime(). Before
        // the start the button shows the start time, after the end it shows that voting is over,
        // and in between it shows the free or per-vote price.
        if (getHandleTime() < mVoteDetail.getStartTime()) {
            btnVote.setUnableBackgroundColor(ContextCompat.getColor(context, R.color.red_f9));
            btnVote.setText(STimeUtils.getDayWithFormat("MM-dd HH:mm", mVoteDetail.getStartTime()) + "开始投票");
        } else if (getHandleTime() > mVoteDetail.getEndTime()) {
            btnVote.setText("投票已结束");
            btnVote.setUnableBackgroundColor(ContextCompat.getColor(context, R.color.grey_c1));
        } else {
            valid = true;
            if (isFree) {
                btnVote.setText("免费投票，限投1票");
            } else {
                btnVote.setText(String.format("每票%d积分", mVoteDetail.getBetValue()));
            }
            btnVote.setUnableBackgroundColor(ContextCompat.getColor(context, R.color.grey_c1));
        }
        // The button can only be pressed inside the open window; outside it the colour set above
        // is used for the disabled state.
        btnVote.setEnabled(valid);
        if (isMutilSelect) {
            // Options become selectable only when the server allows voting and the window is open;
            // a free vote caps the selection at 1, a paid one has no cap.
            mVoteAdapter.notifyDataChanged(voteOptions, mVoteDetail.getTotalNum(), mVoteDetail.isCanVote() && valid);
            mVoteAdapter.setMaxCount(isFree ? 1 : Integer.MAX_VALUE);
        } else {
            // Progress icons are rebuilt from scratch on every response, so the old ones are
            // removed first.
            mSingleViewHolder.llProgress.removeAllViews();
            if (!SUtils.isEmptyArrays(voteOptions)) {
                VoteOption option = voteOptions.get(0);
                int voteCount = option.getVoteCount();
                // Picks the milestone to show: the first target that equals the current count,
                // otherwise the first unreached target, otherwise the last one. With targets 100,
                // 500 and 1000 and 300 votes, 100 is passed, 500 is chosen and 60% is shown; with
                // 1200 votes, 1000 is chosen and 120% is shown.
                int targetCount = 0;
                List<Integer> targets = option.getTargetCount();
                if (targets != null) {
                    int viewWidth = SUtils.getDip(context, 22);
                    // Each icon is scaled 0.1 larger than the one before, starting at 0.8, so the
                    // icons grow from left to right.
                    float alpha = 0.8F;
                    int size = targets.size();
                    for (int i = 0; i < size; i++) {
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewWidth);
                        layoutParams.leftMargin = SUtils.getDip(context, 8);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleX(alpha);
                        imageView.setScaleY(alpha);
                        alpha += 0.1;
                        Integer integer = targets.get(i);
                        // The Integer target is unboxed here and in the equality check below, so
                        // the values are compared as numbers, not as object references.
                        boolean reach = voteCount >= integer;
                        if (reach) {
                            imageView.setImageResource(R.drawable.adaxxhd);
                            if (targetCount <= 0 && voteCount == integer) {
                                targetCount = integer;
                            }
                        } else {
                            imageView.setImageResource(R.drawable.ada_gray);
                            if (targetCount <= 0) {
                                targetCount = integer;
                            }
                        }
                        // When every target is passed and none equals the count exactly, the last
                        // target is used, so the progress can go past 100%.
                        if (i == size - 1 && targetCount <= 0) {
                            targetCount = integer;
                        }
                        mSingleViewHolder.llProgress.addView(imageView);
                    }
                }
                // With no targets or an empty list, targetCount stays 0 and the progress texts
                // keep their previous values, which also avoids dividing by zero. The percentage
                // is truncated, so 299 of 500 shows 59%.
                if (targetCount > 0) {
                    mSingleViewHolder.tvProgress.setText(((int) (((float) voteCount) / targetCount * 100)) + "%");
                    mSingleViewHolder.pbVoteProgress.setMax(targetCount);
                    mSingleViewHolder.pbVoteProgress.setProgress(voteCount);
                    mSingleViewHolder.tvVotedDetail.setText(String.format("票数：%d/%d", voteCount, targetCount));
                }
                mSingleViewHolder.tvVoted.setText(String.format("已投%d票", option.getPersonVoteCount()));
            }
        }
        SUtils.setHtmlText("总票数<br><font color=#D33C33>" + mVoteDetail.getVoteCount() + "</font>", tvCount);
        SUtils.setPic(ivCover, mVoteDetail.getImage());
        BaseUtils.setWebViewContent(wvContent, mVoteDetail.getContent());
        String mainTitle = mVoteDetail.getMainTitle();
        if (STextUtils.isEmpty(mainTitle)) {
            tvTitle.setText(mVoteDetail.getTitle());
        } else {
            // Only the main title part, from index 0 to its length, is coloured; the title follows
            // after two spaces.
            tvTitle.setText(STextUtils.getSpannableString(mainTitle + "  " + mVoteDetail.getTitle(), 0, mainTitle.length(), ContextCompat.getColor(context, R.color.red_f9)));
        }
        long endTime = mVoteDetail.getEndTime();
        tvDeadline.setText(getString(R.string.label_deadline) + SUtils.getDayWithFormat("M-d HH:mm", endTime));
        // Listeners are set again on every response; each call replaces the previous listener, so
        // taps are not handled twice.
        btnVote.setOnClickListener(this);
        tvMyCard.setOnClickListener(this);
        tvGetCard.setOnClickListener(this);
        btnContinuous.setOnClickListener(this);
        // Page content in the WebView can call the VideoHandleJavascriptInterface methods under
        // the name imagelistner.
        wvContent.addJavascriptInterface(new VideoHandleJavascriptInterface(this), "imagelistner");
        wvContent.setWebViewClient(new SWebviewClient(wvContent, true, null));
        btnDraw.setVisibility(mVoteDetail.isHaveDraw() ? View.VISIBLE : View.GONE);
        btnDraw.setOnClickListener(this);
        btnUseCard.setOnClickListener(this);
        // Paid votes show the card and continuous-vote controls and fetch card info only for a
        // logged-in user; free votes leave these controls as the layout defines them.
        if (!isFree) {
            tvMyCard.setVisibility(View.VISIBLE);
            btnContinuous.setVisibility(View.VISIBLE);
            if (HxqUser.isLogin()) {
                requestVoteCardInfo();
            }
        }
        mRelateUserViewHelper.refresh(mVoteDetail.getUserVo());
        // Redraws the card toggle and the cost after all fields above are updated, because both
        // read the new detail.
        refreshUseCardButton();
        refreshIntegralShow();
    }

    /**
     * Inflates the single or multi layout, points the shared view fields at it and creates the
     * comment fragment, plus the ranking pager for paid votes. It runs only once, so a vote type
     * that changes later keeps the first layout.
     */
    private void createContentView(boolean isFree) {
        if (isMutilSelect) {
            contentView = LayoutInflater.from(context).inflate(R.layout.view_vote_mutil, null);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
            contentView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            mMutilViewHolder = new MutilViewHolder(contentView);
            wvContent = mMutilViewHolder.wvContent;
            btnVote = mMutilViewHolder.btnVote;
            tvTitle = mMutilViewHolder.tvTitle;
            tvDeadline = mMutilViewHolder.tvDeadline;
            btnDraw = mMutilViewHolder.btnDraw;
            tvGetCard = mMutilViewHolder.tvGetCard;
            tvMyCard = mMutilViewHolder.tvMyCard;
            btnContinuous = mMutilViewHolder.btnContinuous;
            btnUseCard = mMutilViewHolder.btnUseCard;
            mMutilViewHolder.flContent.setOnFoldListener(new FoldLayout.OnFoldListener() {

                @Override
                public void onFolded() {
                    int color = ContextCompat.getColor(context, R.color.red_f9);
                    mMutilViewHolder.flContent.setBottomTextColor(color);
                    mMutilViewHolder.flContent.setBottomIndicationColor(color);
                }

                @Override
                public void onUnfolded() {
                    int color = ContextCompat.getColor(context, R.color.grey_99);
                    mMutilViewHolder.flContent.setBottomTextColor(color);
                    mMutilViewHolder.flContent.setBottomIndicationColor(color);
                }
            });
            mRelateUserViewHelper = new RelateUserViewHelper(mMutilViewHolder.includeRelate, (short) 1);
            // On folding, the header layout also scrolls to the top of the content, so the folded
            // text stays in view.
            mMutilViewHolder.flContent.setOnFoldListener(new FoldLayout.OnFoldListener() {
                @Override
                public void onFolded() {
                    int color = ContextCompat.getColor(context, R.color.red_f9);
                    mMutilViewHolder.flContent.setBottomTextColor(color);
                    mMutilViewHolder.flContent.setBottomIndicationColor(color);
                    hlParent.scrollTo(0, mMutilViewHolder.flContent.getTop());
                }

                @Override
                public void onUnfolded() {
                    int color = ContextCompat.getColor(context, R.color.grey_99);
                    mMutilViewHolder.flContent.setBottomTextColor(color);
                    mMutilViewHolder.flContent.setBottomIndicationColor(color);
                }
            });
            // Change animations are turned off so that a notified selection redraws the item
            // without a crossfade; the cast expects the default SimpleItemAnimator.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mMutilViewHolder.nvContainer.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            // Shows the options as a two-column grid with 9dp light dividers inside the scrolling
            // header.
            mMutilViewHolder.nvContainer.setGridViewInScrollView(2);
            mMutilViewHolder.nvContainer.setGridDivider(ContextCompat.getColor(context, R.color.grey_f8), SUtils.getDip(context, 9));
            // The adapter is reused if one exists; each option click recomputes the cost, because
            // the selected count has changed.
            if (mVoteAdapter == null) {
                mVoteAdapter = new VoteOptionAdapter(context);
                mVoteAdapter.setSimpleClickListener(new OnSimpleClickListener() {
                    @Override
                    public void onClick(int position) {
                        refreshIntegralShow();
                    }
                });
            }
            mMutilViewHolder.nvContainer.setAdapter(mVoteAdapter);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.view_vote_single, null);
            contentView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            mSingleViewHolder = new SingleViewHolder(contentView);
            wvContent = mSingleViewHolder.wvContent;
            btnDraw = mSingleViewHolder.btnDraw;
            btnVote = mSingleViewHolder.btnVote;
            tvTitle = mSingleViewHolder.tvTitle;
            tvDeadline = mSingleViewHolder.tvDeadline;
            tvGetCard = mSingleViewHolder.tvGetCard;
            tvMyCard = mSingleViewHolder.tvMyCard;
            btnContinuous = mSingleViewHolder.btnContinuous;
            btnUseCard = mSingleViewHolder.btnUseCard;
            mRelateUserViewHelper = new RelateUserViewHelper(mSingleViewHolder.includeRelate, (short) 1);
        }
        flOptions.addView(contentView);
        commentFragment = BaseFragment.create(CommentFragment.class, 5, mVoteId);
        // Once the comment fragment has loaded, tapping its comment count scrolls the header to
        // its folded height, and commenting is disabled when isIsComment() is true.
        commentFragment.setOnFragmentLoadedListener(new BaseFragment.OnFragmentLoadedListener() {
            @Override
            public void onFragmentLoaded(BaseFragment fragment) {
                commentFragment.getCommentHelper().setOnCommentCountClickListener(new CommentHelper.OnCommentCountClickListener() {
                    @Override
                    public void onCommentCountClick() {
                        if (hlParent != null) {
                            hlParent.smoothScrollTo(hlParent.getFoldedHeight());
                        }
                    }
                });
                commentFragment.getCommentHelper().setCommentEnable(!mVoteDetail.isIsComment());
            }
        });
        // Free votes show only the comment fragment in fl_comment; paid votes show the bottom bar
        // and a two-tab pager with comments and the contribution ranking.
        if (isFree) {
            flComment.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_comment, commentFragment);
            transaction.commit();
        } else {
            llBottomParent.setVisibility(View.VISIBLE);
            tabStrip.setTextSize(14);
            tabStrip.setTextColor(context.getResources().getColor(R.color.grey_33));
            tabStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tabStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
            tabStrip.setUnderLineColorOffsetY(-SUtils.getDip(context, 8));
            tabStrip.setTabWidth(SUtils.getDip(context, 73));
            // Each tab click passes an event key and the vote id to CUtils.onClick.
            tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
                @Override
                public void onTabClick(int position) {
                    switch (position) {
                        case 0:
                            CUtils.onClick("VoteDetails_Comment", mVoteId);
                            break;
                        case 1:
                            CUtils.onClick("VoteDetails_Contributionlist", mVoteId);
                            break;
                    }
                }
            });
            String[] titles = new String[]{"评论", "贡献榜"};
            List<Fragment> fragments = new ArrayList<>();
            rankFragment = BaseFragment.create(VoteContriRankFragment.class, mVoteId);
            // For multi-select votes the ranking gets an extra first entry for the overall list
            // before the real options; the list is given to the fragment once it has loaded.
            final List<VoteOption> options = new ArrayList<>();
            if (isMutilSelect) {
                VoteOption option = new VoteOption();
                option.setContent("总榜");
                options.add(0, option);
            }
            options.addAll(mVoteDetail.getOptions());
            rankFragment.setOnFragmentLoadedListener(new BaseFragment.OnFragmentLoadedListener() {
                @Override
                public void onFragmentLoaded(BaseFragment fragment) {
                    rankFragment.setOptions(options);
                }
            });
            fragments.add(commentFragment);
            fragments.add(rankFragment);
            SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The comment input area is visible only on the first tab, the comments.
                    rlCommentParent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
            });
            tabStrip.setViewPager(viewPager);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_draw:
                if (mVoteDetail != null) {
                    CUtils.onClick("vote_draw", mVoteDetail.getId());
                    JumpTo.getInstance().commonJump(context, WebActivity.class, Server.DRAW + mVoteDetail.getId());
                }
                break;
            case R.id.btn_vote:
                // Goes ahead only when BaseUtils.jumpToLogin returns false; a member-only vote
                // sends a non-VIP user to the VIP page instead.
                if (!BaseUtils.jumpToLogin(context)) {
                    if (!HxqUser.ISVIP && mVoteDetail.isOnlyMember()) {
                        JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "zxtq");
                        return;
                    }
                    String ids;
                    // In multi-select mode the adapter supplies the id string, and an empty
                    // selection only shows a tip. The final count is the selected options times
                    // the continuous count, for example 2 options times 5 gives 10; a single vote
                    // sends its only option's id.
                    if (isMutilSelect) {
                        ids = mVoteAdapter.getOptionIds();
                        if (TextUtils.isEmpty(ids)) {
                            SUtils.makeToast(context, R.string.tip_select);
                            return;
                        }
                        mFinalVoteCount = mVoteAdapter.getSelectedCount() * mContinuousCount;
                    } else {
                        ids = String.valueOf(mVoteDetail.getOptions().get(0).getId());
                        mFinalVoteCount = mContinuousCount;
                    }
                    mLoadingDialog.startLoading();
                    SummerParameter parameter = Const.getPostParameters();
                    parameter.put("voteId", mVoteId);
                    parameter.put("optionIds", ids);
                    parameter.put("continueVoteCount", mContinuousCount);
                    parameter.put("useCard", mUseCard);
                    requestData(REQUEST_VOTE, BaseResp.class, parameter, Server.USER_VOTE, true);
                }
                break;
            case R.id.tv_my_card:
                // Marks this as a user request so the card response opens the card dialog.
                mFromClick = true;
                mLoadingDialog.startLoading();
                requestVoteCardInfo();
                break;
            case R.id.btn_continuous:
                // The dialog reports the chosen count back through onVoteCountSelect.
                VoteCountDialog voteCountDialog = new VoteCountDialog(context, this);
                voteCountDialog.show();
                break;
            case R.id.tv_get_card:
                CUtils.onClick("VoteDetails_GetCards", HxqUser.USER_ID);
                JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "360ztpksss");
                break;
            case R.id.btn_use_card:
                // Flips the flag, then redraws the toggle and the cost it affects.
                mUseCard = !mUseCard;
                refreshUseCardButton();
                refreshIntegralShow();
                break;
        }
    }

    /**
     * setCompoundDrawables draws a drawable only within the bounds already set on it, so each
     * check icon is first given a 14dp square.
     */
    private void refreshUseCardButton() {
        int padding = SUtils.getDip(context, 14);
        if (mUseCard) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.check);
            drawable.setBounds(0, 0, padding, padding);
            btnUseCard.setCompoundDrawables(drawable, null, null, null);
            btnUseCard.setTextColor(ContextCompat.getColor(context, R.color.red_f9));
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.uncheck);
            drawable.setBounds(0, 0, padding, padding);
            btnUseCard.setCompoundDrawables(drawable, null, null, null);
            btnUseCard.setTextColor(ContextCompat.getColor(context, R.color.grey_33));
        }
    }

    /**
     * Cost text is shown only for paid votes that are open. Before the start or after the end, the
     * text set in injectDataToView stays.
     */
    private void refreshIntegralShow() {
        if (mVoteDetail.getBetType() != 0 && getHandleTime() >= mVoteDetail.getStartTime()
                && getHandleTime() <= mVoteDetail.getEndTime()) {
            // Cost is the selected count times the price times the continuous count, minus the
            // price for each card held while cards are on, and never below 0. With 2 options, a
            // price of 10, 3 continuous votes and 2 cards: 60 minus 20 gives 40. With nothing
            // selected, the per-vote price is shown.
            int count = isMutilSelect ? mVoteAdapter.getSelectedCount() : 1;
            if (count > 0) {
                int integral = count * mVoteDetail.getBetValue();
                integral *= mContinuousCount;
                if (mVoteCards != null && mUseCard) {
                    int voteCount = 0;
                    for (StarPropInfo info : mVoteCards) {
                        voteCount += info.getNum();
                    }
                    integral -= mVoteDetail.getBetValue() * voteCount;
                    if (integral < 0) {
                        integral = 0;
                    }
                }
                btnVote.setText(String.format("%d积分投票", integral));
            } else {
                btnVote.setText(String.format("每票%d积分", mVoteDetail.getBetValue()));
            }
        }
    }

    @Override
    public void onVoteCountSelect(int count) {
        mContinuousCount = count;
        btnContinuous.setText(String.format("%d连投", count));
        refreshIntegralShow();
    }

    @Override
    public void onShare() {
        if (mVoteDetail != null) {
            DialogShare shareDialog = new DialogShare(context);
            ShareEntity shareEntity = new ShareEntity().withTitle(mVoteDetail.getTitle() + "，快来帮我投票！我需要你！").withUrl(ShareModule.VOTE + mVoteDetail.getId());
            shareEntity.withContent("火星圈-我和爱豆有个家");
            shareDialog.setShareCount(6);
            shareEntity.setContentId(mVoteDetail.getId() + "");
            shareDialog.withShareEntity(shareEntity);
            shareDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRelateUserViewHelper != null) {
            mRelateUserViewHelper.onDestroy();
        }
    }

    /**
     * ButterKnife binds the multi-select layout; it shares view ids with the single layout, so
     * createContentView can point the same fields at either holder.
     */
    static class MutilViewHolder {
        @BindView(R.id.wv_content)
        WebView wvContent;
        @BindView(R.id.btn_vote)
        StateButton btnVote;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;
        @BindView(R.id.btn_draw)
        Button btnDraw;
        @BindView(R.id.nv_container)
        NRecycleView nvContainer;
        @BindView(R.id.fl_content)
        FoldLayout flContent;
        @BindView(R.id.tv_get_card)
        TextView tvGetCard;
        @BindView(R.id.tv_my_card)
        TextView tvMyCard;
        @BindView(R.id.btn_continuous)
        Button btnContinuous;
        @BindView(R.id.btn_use_card)
        Button btnUseCard;
        @BindView(R.id.include_relate)
        View includeRelate;

        MutilViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the single-option layout, which adds the milestone icons, the progress bar and the
     * vote count texts filled by injectDataToView.
     */
    static class SingleViewHolder {
        @BindView(R.id.wv_content)
        WebView wvContent;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.ll_progress)
        LinearLayout llProgress;
        @BindView(R.id.pb_vote_progress)
        ProgressBar pbVoteProgress;
        @BindView(R.id.tv_voted)
        TextView tvVoted;
        @BindView(R.id.tv_voted_detail)
        TextView tvVotedDetail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;
        @BindView(R.id.btn_draw)
        Button btnDraw;
        @BindView(R.id.btn_vote)
        StateButton btnVote;
        @BindView(R.id.tv_my_card)
        TextView tvMyCard;
        @BindView(R.id.tv_get_card)
        TextView tvGetCard;
        @BindView(R.id.btn_continuous)
        Button btnContinuous;
        @BindView(R.id.btn_use_card)
        Button btnUseCard;
        @BindView(R.id.include_relate)
        View includeRelate;

        SingleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

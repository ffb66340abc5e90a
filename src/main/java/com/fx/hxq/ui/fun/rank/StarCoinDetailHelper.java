/*
 * Drives the expanded detail part of one star's row in the weekly rank list. It fetches detail
 * data for one user id, fills the row's index labels and contributor marquee, and handles the
 * "call" (打call) action and its integral cost. bind() attaches click handlers to a
 * StarWeekRankAdapter.ViewHolder, and requestRankData() fetches RankDetailTopInfo, which
 * dealDatas() stores before re-rendering. A call runs call(), then an optional confirmation
 * dialog, then requestCall(), then dealDatas or dealErrors, which re-enable the buttons and clear
 * the immediate flag. While a wait time is pending, isRun() is true, refreshTime() lowers the
 * stored wait by one and refreshView() shows it; destroy() stops all of this.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.ask.SubmitQuestionActivity;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.dialog.CommonDialog;
import com.fx.hxq.ui.fun.bean.RankDetailTopInfo;
import com.fx.hxq.ui.fun.bean.RankIndexInfo;
import com.fx.hxq.ui.fun.bean.UxUserIndexsBean;
import com.fx.hxq.ui.group.AddGorupHelper;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.NewsStateListActivity;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

import java.util.List;

public class StarCoinDetailHelper extends CommonHelper {
    Context mContext;
    /**
     * The row currently bound; it is null before bind() and after destroy(), which is why the
     * response handlers check it.
     */
    private StarWeekRankAdapter.ViewHolder mViewHolder;

    /**
     * True only while a countdown started by startCallCounter is shown; refreshView uses it to
     * switch the button back once when the wait ends.
     */
    private boolean mCanUpdateView;
    /**
     * Marks the pending call as immediate, which costs 100 integral; success, error, decline,
     * missing data and insufficient integral each reset it to false.
     */
    private boolean mAtOnce;
    private CommonService mCommonService;
    /**
     * Set by destroy(); after that the response handlers and refreshTime do nothing.
     */
    boolean mDestroy;
    @Override
    public void handleMsg(int position, Object object) {

    }

    /**
     * Integral cost that call() computes for the pending call; on success it is subtracted from
     * HxqUser.USER_INTEGRAL and reset to 0.
     */
    private int mConsumeIntegral;

    /**
     * info must be non-null; its id becomes the xuserId sent with the detail and call requests.
     */
    public StarCoinDetailHelper(Context context, CommonService commonService, UxUserIndexsBean info) {
        super(context);
        mContext = context;
        mCommonService = commonService;
        mUserId = info.getId();
        mUxUserIndexsBean = info;

    }

    public void setListener(FollowHelper.OnUserFollowedListener listener) {
        this.listener = listener;
    }

    FollowHelper.OnUserFollowedListener listener;
    UxUserIndexsBean mUxUserIndexsBean;
    long mUserId;
    String mStarValueSuffix;
    /**
     * Request codes passed to requestData and matched in dealDatas and dealErrors.
     */
    final int REQUEST_DETAIL = 0;
    final int REQUEST_USERS = 1;
    final int REQUEST_CALL = 2;

    /**
     * Wires every action button of the row and renders any detail data already fetched, so a
     * re-bound holder shows current values without a new request.
     */
    public void bind(StarWeekRankAdapter.ViewHolder viewHolder) {
        this.mViewHolder = viewHolder;

        viewHolder.tvTosee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("rankdetail_seegroup");
                JumpTo.getInstance().commonJump(mContext, CircleDetailActivity.class, mUserId);
            }
        });

        viewHolder.tvIndexStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.INDEX_STOCK);
            }
        });

        viewHolder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("rankdetail_integral");
                // When BaseUtils.jumpToLogin returns true the click is abandoned.
                if (BaseUtils.jumpToLogin(context)) return;
                // Nothing happens before detail data arrives, because both the attention state and
                // the call type come from it.
                if (mRankDetailTopInfo != null) {
                    boolean isAddtention = mRankDetailTopInfo.isAttention();
                    // A user who has not joined the circle must join first; after a successful
                    // join the local attention flag is set and the call goes ahead without
                    // re-fetching detail.
                    if (isAddtention == false) {
                        AddGorupHelper addGorupHelper = new AddGorupHelper(context);
                        addGorupHelper.withData(isAddtention, mUserId, "加入圈子后就能打Call啦!");
                        addGorupHelper.joinToGroupWithConfirmDialog();
                        addGorupHelper.setListener(new OnSimpleClickListener() {
                            @Override
                            public void onClick(int position) {
                                // Broadcasts the REFRESH_GROUP action so receivers registered for
                                // it can react to the new membership.
                                context.sendBroadcast(new Intent("REFRESH_GROUP"));
                                SUtils.makeToast(context, "加入成功");
                                mRankDetailTopInfo.setAttention(true);
                                call();
                            }
                        });
                    } else {
                        call();
                    }

                }

            }
        });

        viewHolder.tvCallAtOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("rankdetail_once");
                // The flag is set after the login check so that call() prices this as an
                // immediate call.
                if (BaseUtils.jumpToLogin(context)) return;
                mAtOnce = true;
                call();
            }
        });

        viewHolder.tvContribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("rankdetail_seeHub");
                if (BaseUtils.jumpToLogin(context)) return;
                JumpTo.getInstance().commonJump(mContext, NewsStateListActivity.class, mUserId);
            }
        });

        viewHolder.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("rankdetail_joinAnswer");
                if (BaseUtils.jumpToLogin(context)) return;
                JumpTo.getInstance().commonJump(mContext, AskActivity.class);
            }
        });

        viewHolder.tvSetQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("rankdetail_submitQa");
                if (BaseUtils.jumpToLogin(context)) return;
                JumpTo.getInstance().commonJump(mContext, SubmitQuestionActivity.class);
            }
        });

        mViewHolder.tvDevoteRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the login check runs before the analytics event, so a logged-out tap
                // records nothing.
                if (BaseUtils.jumpToLogin(context)) return;
                CUtils.onClick("rankdetail_userTribute");
                JumpTo.getInstance().commonJump(mContext, RankUserTributeActivity.class, mUserId);
            }
        });
        updateInfo();
    }

    /**
     * Posts the user id with caching disabled so the request is not answered from cache; the
     * result reaches dealDatas under REQUEST_DETAIL.
     */
    public void requestRankData() {
        SummerParameter params = Const.getPostParameters();
        params.put("xuserId", mUserId);
        params.putLog("请求榜单详情");
        params.setDisableCache();
        requestData(REQUEST_DETAIL, RankDetailTopInfo.class, params, Server.RANK_DETAIL, true);
    }


    public void unbind() {
    }

    /**
     * Prices the call, refuses it when integral is short, and asks for confirmation on a paid call
     * the user has not confirmed before; otherwise it sends the request at once.
     */
    public void call() {
        if (mRankDetailTopInfo != null) {
            RankIndexInfo info = mRankDetailTopInfo.getuXUserIndex();
            if (info != null) {
                // Cost rule: 100 for an immediate call, else 0 for callType 0 and 200 for any
                // other type; e.g. callType 1 plain gives 200, callType 0 immediate gives 100.
                mConsumeIntegral = mAtOnce ? 100 : (info.getCallType() == 0 ? 0 : 200);
                // A true result from cheakIntegral aborts the call; the flag must be cleared here
                // or a later plain call would still be priced at 100.
                if (BaseUtils.cheakIntegral(mContext, mContext.getString(R.string.tip_integral_not_enough), mConsumeIntegral)) {
                    mAtOnce = false;
                    return;
                }
                // 1029: cache key remembering that the integral call was already confirmed
                Boolean cachedIntegralCall = (Boolean) mCommonService.getObjectData(DBType.INTEGRAL_CALL_RECORD, HxqUser.USER_ID);
                final boolean alreadyHaveIntegralCall = cachedIntegralCall == null ? false : cachedIntegralCall.booleanValue();
                // The dialog appears only for a paid call (callType 1 or immediate) when no
                // confirmation has been stored for this user.
                if (!alreadyHaveIntegralCall && (info.getCallType() == 1 || mAtOnce)) {
                    new CommonDialog.Builder(mContext).setMessage(String.format(mContext.getString(R.string.tip_integal_call), mConsumeIntegral))
                            .setLeftButton(R.string.btn_no_call, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining re-enables the buttons (the plain one only for a
                                    // plain call) and drops the immediate flag.
                                    mViewHolder.tvCallAtOnce.setEnabled(true);
                                    if (!mAtOnce) {
                                        mViewHolder.tvCall.setEnabled(true);
                                    }
                                    mAtOnce = false;
                                    dialog.dismiss();
                                }
                            }).setRightButton(R.string.btn_call_at_once, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (!alreadyHaveIntegralCall) {
                                // Storing true under the user's id means this user's later paid
                                // calls skip the dialog.
                                mCommonService.insert(DBType.INTEGRAL_CALL_RECORD, HxqUser.USER_ID, true);
                            }
                            requestCall();
                        }
                    }).show();
                } else {
                    requestCall();
                }
            } else {
                // Without index data no call can be priced; clearing the flag keeps the next plain
                // call from being charged as immediate.
                mAtOnce = false;
            }
        } else {
            mAtOnce = false;
        }
    }

    /**
     * Both buttons stay disabled until the response handlers re-enable them, which blocks
     * duplicate calls. needCredits is true for callType 1 or an immediate call.
     */
    private void requestCall() {
        mViewHolder.tvCallAtOnce.setEnabled(false);
        mViewHolder.tvCall.setEnabled(false);
        SummerParameter params = Const.getPostParameters();
        params.put("needCredits", mRankDetailTopInfo.getuXUserIndex().getCallType() == 1 || mAtOnce);
        params.put("xuserId", mUserId);
        params.putLog("打call");
        requestData(REQUEST_CALL, BaseResp.class, params, Server.CALL, true);
    }

    @Override
    protected void dealDatas(int requstCode, Object obj) {
        if (!mDestroy) {
            switch (requstCode) {
                case REQUEST_DETAIL:
                    mRankDetailTopInfo = (RankDetailTopInfo) obj;
                    updateInfo();
                    break;
                case REQUEST_CALL:
                    if (null != mViewHolder) {
                        mViewHolder.tvCall.setEnabled(true);
                        mViewHolder.tvCallAtOnce.setEnabled(true);
                    }
                    // Re-fetching detail replaces the call value and wait time; that response runs
                    // updateInfo, which may start a new countdown.
                    requestRankData();
                    mAtOnce = false;
                    // Only a paid call changes the local integral; e.g. an immediate call lowers
                    // USER_INTEGRAL by 100 and the toast shows 100.
                    if (mConsumeIntegral != 0) {
                        HxqUser.USER_INTEGRAL -= mConsumeIntegral;
                        SUtils.makeToast(mContext, String.format(mContext.getString(R.string.tip_call_success), mConsumeIntegral));
                        mConsumeIntegral = 0;
                    }
                    break;
            }
        }
    }


    /**
     * Renders only when both data and a bound holder exist; it is called from bind() and from the
     * detail response, so whichever comes last does the drawing.
     */
    private void updateInfo() {
        if (null != mRankDetailTopInfo && null != mViewHolder) {
            if (null != mRankDetailTopInfo) {
                RankIndexInfo info = mRankDetailTopInfo.getuXUserIndex();
                if (null != info) {
                    int color99 = context.getResources().getColor(R.color.grey_99);
                    // The suffix string is looked up once and reused for all labels.
                    if (null == mStarValueSuffix) {
                        mStarValueSuffix = context.getString(R.string.title_star_value);
                    }
                    // Each label is title plus the value formatted with " : " and the suffix; the
                    // (long) cast drops any fractional part, and the two numbers passed to
                    // setSpannableView give the character range tinted grey_99.
                    String compositeContent = context.getString(R.string.title_composite_index) + STextUtils.setThousantsAndMore((long) info.getThirdIndex(), " : ", mStarValueSuffix);
                    STextUtils.setSpannableView(compositeContent, mViewHolder.tvTitleComposite, 4, 8, color99);

                    String callContent = context.getString(R.string.btn_call) + STextUtils.setThousantsAndMore((long) info.getCallValue(), " : ", mStarValueSuffix);
                    STextUtils.setSpannableView(callContent, mViewHolder.tvTitleCall, 5, 9, color99);
                    String stockContent = context.getString(R.string.title_index_stock) + STextUtils.setThousantsAndMore((long) info.getStockPublish(), " : ", mStarValueSuffix);
                    STextUtils.setSpannableView(stockContent, mViewHolder.tvTitleStock, 5, 9, color99);

                    String joinAnswerContent = context.getString(R.string.title_join_answer) + STextUtils.setThousantsAndMore((long) info.getJoinQa(), " : ", mStarValueSuffix);
                    STextUtils.setSpannableView(joinAnswerContent, mViewHolder.tvTitleJoinAnswer, 4, 8, color99);

                    String groupInteractive = context.getString(R.string.title_group_interactive) + STextUtils.setThousantsAndMore((long) info.getCircleInteract(), " : ", mStarValueSuffix);
                    STextUtils.setSpannableView(groupInteractive, mViewHolder.tvTitleGroupInteractive, 4, 8, color99);

                    String setQuestionContent = context.getString(R.string.title_set_question) + STextUtils.setThousantsAndMore((long) info.getMakeOutQa(), " : ", mStarValueSuffix);
                    STextUtils.setSpannableView(setQuestionContent, mViewHolder.tvTitleSetQuestion, 4, 8, color99);

                    String writerHutContent = context.getString(R.string.title_index_writer_hut) + STextUtils.setThousantsAndMore((long) info.getAuthorHome(), " : ", mStarValueSuffix);
                    STextUtils.setSpannableView(writerHutContent, mViewHolder.tvTitleWriterHut, 6, 10, color99);
                    checkCallButton();
                }
            }
            // The marquee adapter is rebuilt on every render; contributor users fill it, and an
            // empty user list shows the no-contributor state instead.
            LinearLayoutManager lm = new LinearLayoutManager(context);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            mViewHolder.mvDevoteTip.setLayoutManager(lm);
            MarqueeDevoteRankAdapter adapter = new MarqueeDevoteRankAdapter(context, mUxUserIndexsBean);
            mViewHolder.mvDevoteTip.setAdapter(adapter);
            List<UserBaseInfo> users = mRankDetailTopInfo.getUsers();
            if (!SUtils.isEmptyArrays(users)) {
                adapter.notifyDataChanged(users);
            } else {
                adapter.setNoDevote();
            }
        }
    }

    private RankDetailTopInfo mRankDetailTopInfo;

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean dialogIsShow) {
        if (!mDestroy) {
            switch (requstCode) {
                case REQUEST_CALL:
                    if (!mAtOnce) {
                        mViewHolder.tvCall.setEnabled(true);
                    }
                    mViewHolder.tvCallAtOnce.setEnabled(true);
                    mAtOnce = false;
                    break;
            }
        }
    }

    private void setValueText(float value, TextView tvText) {
        float valueTemp = value;
        tvText.setText((int) valueTemp + "星值");
    }

    /**
     * A positive wait time starts the countdown display; otherwise the immediate button is hidden
     * and the plain button is set from the call type.
     */
    private void checkCallButton() {
        if (mRankDetailTopInfo.getuXUserIndex().getWaitTime() > 0) {
            startCallCounter();
        } else {
            mViewHolder.tvCallAtOnce.setVisibility(View.GONE);
            updateCallButtonStatus();
        }

    }

    /**
     * For a wait time of 30 the disabled button reads "30S", and the immediate button becomes
     * visible as the paid way around the wait.
     */
    private synchronized void startCallCounter() {
        mViewHolder.tvCall.setEnabled(false);
        mViewHolder.tvCall.setText(mRankDetailTopInfo.getuXUserIndex().getWaitTime() + "S");
        mViewHolder.tvCallAtOnce.setVisibility(View.VISIBLE);
        mCanUpdateView = true;
    }

    /**
     * True while a countdown is shown and the helper has not been destroyed.
     */
    public boolean isRun() {
        return mCanUpdateView && !mDestroy;
    }

    /**
     * Lowers the stored wait time by one per call; refreshView treats zero or below as finished.
     */
    public void refreshTime() {
        if (!mDestroy) {
            if (null != mRankDetailTopInfo) {
                long waitTime = mRankDetailTopInfo.getuXUserIndex().getWaitTime() - 1;
                mRankDetailTopInfo.getuXUserIndex().setWaitTime(waitTime);
            }
        }
    }

    /**
     * With wait 3 the button reads "3S"; at zero or below, the first call hides the immediate
     * button and restores the call button, and later calls do nothing because mCanUpdateView is
     * then false.
     */
    public void refreshView() {
        if (null != mViewHolder) {
            if (null != mRankDetailTopInfo) {
                Logs.d("zxc", "refreshView " + mViewHolder);
                long waitTime = mRankDetailTopInfo.getuXUserIndex().getWaitTime();
                if (waitTime > 0) {
                    if (mCanUpdateView)//小概率的时候需要判断
                        mViewHolder.tvCall.setText(waitTime + "S");
                } else {
                    if (mCanUpdateView) {//小概率在这
                        mCanUpdateView = false;
                        mViewHolder.tvCallAtOnce.setVisibility(View.GONE);
                        updateCallButtonStatus();
                    }
                }
            }
        }
    }

    /**
     * callType 0 shows a free, enabled button; 1 an enabled integral-call button; 2 a disabled
     * button. Any other value leaves the button unchanged.
     */
    private void updateCallButtonStatus() {
        switch (mRankDetailTopInfo.getuXUserIndex().getCallType()) {
            case 0:
                mViewHolder.tvCall.setText("打call");
                mViewHolder.tvCall.setEnabled(true);
                break;
            case 1:
                mViewHolder.tvCall.setText(mContext.getString(R.string.btn_integral_call));
                mViewHolder.tvCall.setEnabled(true);
                break;
            case 2:
                mViewHolder.tvCall.setText(mContext.getString(R.string.btn_call));
                mViewHolder.tvCall.setEnabled(false);
                break;
        }
    }

    /**
     * Relation codes 4, 5 and 6 count as followed; 0 to 3 and any other value do not.
     */
    public boolean checkIsFollowed(int realation) {
        switch (realation) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            case 6:
                return true;
        }
        return false;
    }

    public interface OnUserFollowedListener {
        public void onFollowed(boolean isAddAttention);
    }

    UserBaseInfo userInfo;

    public UserBaseInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBaseInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * After this, responses and refreshTime are ignored and isRun() is false; the helper needs a
     * new holder before it can render again.
     */
    public void destroy() {
        mDestroy = true;
        mCanUpdateView = false;
        mViewHolder = null;
        mContext = null;
        mCommonService = null;
    }
}

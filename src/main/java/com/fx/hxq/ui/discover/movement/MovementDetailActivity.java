/*
 * Screen for one movement (event) that shows its detail header, HTML body and comment list, and
 * drives the apply flow. initData builds the header view and a WebView, hands both to
 * CommentHelper with the list, then loadData fetches the detail, whose response is rendered by
 * setData. Applying is a chain of requests: applyAtOnce, then, depending on getDescription(), a
 * direct confirm, a contact-info screen or an address lookup and picker. The chain returns through
 * dealDatas and onActivityResult and ends in confirmApply. movemenInfo is shared by all these
 * steps and stays null until the detail request succeeds, so most handlers check it first.
 */
package com.fx.hxq.ui.discover.movement;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.discover.movement.bean.ActivityRecord;
import com.fx.hxq.ui.discover.movement.bean.MovementDetailResp;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.helper.RelateUserViewHelper;
import com.fx.hxq.ui.mine.AddressEditActivity;
import com.fx.hxq.ui.mine.ReceiverAddressActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.mine.recharge.ReceivingInfoActivity;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.RoundAngleImageView;
import com.talrarel.helper.view.SRecycleView;
import com.talrarel.helper.web.SWebviewClient;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MovementDetailActivity extends BaseActivity implements OnShareListener {
    @Override
    protected int setTitleId() {
        return R.string.movement_info;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_movement_detail;
    }

    private WebView wvContent;

    /**
     * Holds the views of the inflated include_activity_detail header, bound through ButterKnife by
     * the generated ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_content_title)
        TextView tvContentTitle;
        @BindView(R.id.tv_activity_time)
        TextView tvActivityTime;
        @BindView(R.id.btn_draw)
        Button btnDraw;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.btn_apply)
        StateButton btnApply;
        @BindView(R.id.btn_info)
        Button btnInfo;
        @BindView(R.id.fl_apply)
        FrameLayout flApply;
        @BindView(R.id.ll_applied_users)
        LinearLayout llAppliedUsers;
        @BindView(R.id.tv_applied_count)
        TextView tvAppliedCount;
        @BindView(R.id.v_relate)
        View vRelate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private ViewHolder mViewHolder;

    CommentHelper mCommentHelper;
    SRecycleView svComment;
    /**
     * Movement ID read from the launching intent; it keys the detail request, the comments, both
     * apply requests and the share URL.
     */
    long mTargetId;
    /**
     * Last detail received from the server, or null until requestDetail succeeds.
     */
    MovementInfo movemenInfo;
    private RelateUserViewHelper mRelateUserViewHelper;

    @Override
    protected void initData() {
        setShareListener(this);
        initShareButton();
        // The header is inflated without a parent, so it gets explicit match-width, wrap-height
        // params before it is placed in the list.
        View v = LayoutInflater.from(context).inflate(R.layout.include_activity_detail, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mViewHolder = new ViewHolder(v);
        // The body WebView is created in code rather than in the layout; its margins are given in
        // dp and converted to pixels by getDip.
        wvContent = new WebView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = SUtils.getDip(context, 10);
        lp.leftMargin = SUtils.getDip(context, 15);
        lp.rightMargin = SUtils.getDip(context, 15);
        lp.bottomMargin = SUtils.getDip(context, 5);
        wvContent.setLayoutParams(lp);
        wvContent.addJavascriptInterface(new VideoHandleJavascriptInterface(this), "imagelistner");
        wvContent.setWebViewClient(new SWebviewClient(wvContent, true, null));
        wvContent.setFocusable(false);

        mRelateUserViewHelper = new RelateUserViewHelper(mViewHolder.vRelate, (short) 0);

        // Initial cover height of 48% of the screen width, for example 1080 px wide gives 518 px.
        // adjustImageViewHeight replaces this once the data arrives.
        mViewHolder.ivCover.getLayoutParams().height = (int) (SUtils.screenWidth * 0.48F);
        mViewHolder.btnDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movemenInfo != null) {
                    // The draw page URL is the server base plus the movement ID.
                    JumpTo.getInstance().commonJump(context, WebActivity.class,
                            Server.ACTIVITY_DRAW + movemenInfo.getId());
                }
            }
        });
        svComment = (SRecycleView) fv(R.id.sv_comment);
        setSRecyleView(svComment);
        mTargetId = JumpTo.getLong(this);
        mCommentHelper = new CommentHelper(this, mTargetId, 12);
        // Both the header view and the WebView are passed along with the list, so the comment list
        // is set up around them.
        mCommentHelper.withSRecycleView(svComment, true, v, wvContent);
        loadData();
    }

    /**
     * Formats a time range with a prefix. When start and end fall on the same calendar day in the
     * device time zone, the end shows only HH:mm; otherwise both ends use the month-day-time
     * pattern. For example, 10:00 to 12:30 on the same day gives prefix, the start date and 10:00,
     * a tilde, then 12:30. Both the year and the day of year are compared, so the same date in
     * different years counts as different days.
     */
    private String getShowForTime(String prefix, long start, long end) {
        Date sDate = new Date(start);
        Date eDate = new Date(end);
        String result = null;
        Calendar sd = Calendar.getInstance();
        sd.setTimeInMillis(start);
        Calendar ed = Calendar.getInstance();
        ed.setTimeInMillis(end);
        if (sd.get(Calendar.YEAR) == ed.get(Calendar.YEAR) && sd.get(Calendar.DAY_OF_YEAR) == ed.get(Calendar.DAY_OF_YEAR)) {
            result = String.format("%s%s~%s", prefix, STimeUtils.getDayWithFormat("M月d日HH:mm", sDate)
                    , STimeUtils.getDayWithFormat("HH:mm", eDate));
        } else {
            result = String.format("%s%s~%s", prefix, STimeUtils.getDayWithFormat("M月d日HH:mm", sDate)
                    , STimeUtils.getDayWithFormat("M月d日HH:mm", eDate));
        }
        return result;
    }

    /**
     * Renders movemenInfo into the header, WebView and apply button. It does nothing while
     * movemenInfo is null. onResume may call it again, so each branch sets visibility both ways.
     */
    private void setData() {
        if (null != movemenInfo) {
            // Wraps the server HTML with a UTF-8 charset, a non-zoomable device-width viewport and
            // an img max-width of 100%, so inline images shrink to the WebView width.
            String value = "<html><meta http-equiv=\"Content-Type\" " +
                    "content=\"text/html; charset=utf-8\" />" +
                    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, " +
                    "initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">" +
                    "<style>img{max-width:100%;}</style> " + movemenInfo.getContent() + "</html>";
            WebSettings webSettings = wvContent.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            wvContent.loadDataWithBaseURL("", value, "text/html", "utf-8", "");
            adjustImageViewHeight();
            SUtils.setPicWithHolder(mViewHolder.ivCover, movemenInfo.getImg(), R.drawable.default_icon_triangle);
            String mainTitle = movemenInfo.getMainTitle();
            // With a main title, the text becomes mainTitle, two spaces, then title, and only
            // characters 0 to mainTitle.length() are coloured. For example, "Hot" and "Fan meet"
            // give "Hot  Fan meet" with the first 3 characters in red_f9.
            if (STextUtils.isEmpty(mainTitle))
                SUtils.setNotEmptText(mViewHolder.tvContentTitle, movemenInfo.getTitle());
            else
                mViewHolder.tvContentTitle.setText(STextUtils.getSpannableString(mainTitle + "  "
                                + movemenInfo.getTitle(), 0, mainTitle.length(),
                        ContextCompat.getColor(context, R.color.red_f9)));

            mViewHolder.tvActivityTime.setText(getShowForTime(getString(R.string.label_activity_time)
                    , movemenInfo.getStartTime(), movemenInfo.getEndTime()));
            mViewHolder.btnDraw.setVisibility(movemenInfo.isDrawable() ? View.VISIBLE : View.GONE);
            if (movemenInfo.isAddrFlag()) {
                mViewHolder.tvAddress.setVisibility(View.VISIBLE);
                mViewHolder.tvAddress.setText(getString(R.string.label_address) + movemenInfo.getAddr());
            } else {
                mViewHolder.tvAddress.setVisibility(View.GONE);
            }
            if (movemenInfo.isXingValueFlag()) {
                mViewHolder.tvCost.setVisibility(View.VISIBLE);
                mViewHolder.tvCost.setText(getString(R.string.label_cost) + movemenInfo.getApplyXingValue()
                        + getString(R.string.integral));
            } else {
                mViewHolder.tvCost.setVisibility(View.GONE);
            }
            if (movemenInfo.isApplyTimeFlag()) {
                mViewHolder.tvApplyTime.setVisibility(View.VISIBLE);
                mViewHolder.tvApplyTime.setText(getShowForTime(getString(R.string.label_apply_time)
                        , movemenInfo.getApplyStartTime(), movemenInfo.getApplyEndTime()));
            } else {
                mViewHolder.tvApplyTime.setVisibility(View.GONE);
            }
            final ActivityRecord record = movemenInfo.getActivityRecord();
            // The info button appears only for a user whose apply status is 1 and whose
            // ActivityRecord is present. The click copies the record's tel, address and user name
            // into an AddressInfo and opens the screen matching getDescription().
            if (movemenInfo.getUserApplyStatus() == 1 && record != null) {
                // description: 0 = nothing attached, 1 = contact info, 2 = receiving address
                mViewHolder.btnInfo.setVisibility(movemenInfo.getDescription() != 0
                        ? View.VISIBLE : View.GONE);
                mViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressInfo info = new AddressInfo();
                        info.setMobile(record.getTel());
                        info.setAddress(record.getAddress());
                        info.setRealName(record.getUserName());
                        if (movemenInfo.getDescription() == 1) {
                            JumpTo.getInstance().commonJump(context, ContactInfoActivity.class
                                    , info.getRealName(), info.getMobile());
                        } else if (movemenInfo.getDescription() == 2) {
                            JumpTo.getInstance().commonJump(context, ReceivingInfoActivity.class
                                    , info, 2);
                        }
                    }
                });
            } else {
                mViewHolder.btnInfo.setVisibility(View.GONE);
            }
            // Hidden first and shown again below only when someone has applied, so a re-render
            // after the count drops to 0 does not leave it showing.
            mViewHolder.flApply.setVisibility(View.GONE);
            if (movemenInfo.isApply()) {
                SViewUtils.setVisibility(mViewHolder.btnApply, View.VISIBLE);
                // A logged-out user always gets an enabled Apply button, so the click can lead to
                // the login step.
                if (HxqUser.isLogin()) {
                    long currentTime = System.currentTimeMillis();
                    // Enabled only when now is inside the apply window (both ends inclusive), the
                    // user has not applied, status is not 5, and, when isMaxNumFlag is set,
                    // getApplyNum() is below getMaxNum().
                    if (currentTime >= movemenInfo.getApplyStartTime() && currentTime <= movemenInfo.getApplyEndTime()
                            && movemenInfo.getUserApplyStatus() != 1 &&
                            !(movemenInfo.isMaxNumFlag() && movemenInfo.getApplyNum() >= movemenInfo.getMaxNum())
                            && movemenInfo.getStatus() != 5) {
                        mViewHolder.btnApply.setText(R.string.btn_apply);
                        mViewHolder.btnApply.setEnabled(true);
                    } else {
                        // When disabled, the label explains why. Status 5 shows one of two
                        // cancellation texts, chosen by whether getApplyNum() is below
                        // getEffectNum(). A user who already applied sees the applied text. Other
                        // reasons, such as being outside the window or at the limit, keep the
                        // plain Apply text.
                        mViewHolder.btnApply.setEnabled(false);
                        if (movemenInfo.getStatus() == 5) {
                            mViewHolder.btnApply.setText(movemenInfo.getApplyNum() < movemenInfo.getEffectNum() ?
                                    R.string.btn_cancel_for_lack : R.string.tip_cancel);
                        } else if (movemenInfo.getUserApplyStatus() == 1) {
                            mViewHolder.btnApply.setText(R.string.btn_applied);
                        } else {
                            mViewHolder.btnApply.setText(R.string.btn_apply);
                        }
                    }
                } else {
                    mViewHolder.btnApply.setText(R.string.btn_apply);
                    mViewHolder.btnApply.setEnabled(true);
                }
                // Clears the avatars from any earlier render before rebuilding, so repeated
                // setData calls do not stack them.
                mViewHolder.llAppliedUsers.removeAllViews();
                if (movemenInfo.getTotalApplyNum() > 0) {
                    mViewHolder.flApply.setVisibility(View.VISIBLE);
                    List<String> mImgs = movemenInfo.getUserImgs();
                    if (mImgs != null) {
                        RoundAngleImageView imageView;
                        LinearLayout.LayoutParams lp;
                        int dip30 = SUtils.getDip(context, 30);
                        // At most the first 5 avatars are shown, each 30 dp square and oval. The
                        // first has a 15 dp left margin and the rest 5 dp. An empty URL falls back
                        // to the default avatar drawable.
                        for (int i = 0; i < mImgs.size() && i < 5; i++) {
                            imageView = new RoundAngleImageView(context);
                            lp = new LinearLayout.LayoutParams(dip30, dip30);
                            lp.leftMargin = i == 0 ? SUtils.getDip(context, 15) : SUtils.getDip(context, 5);
                            imageView.setLayoutParams(lp);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setOval(true);
                            String pic = mImgs.get(i);
                            if (STextUtils.isEmpty(pic)) {
                                imageView.setImageResource(R.drawable.morentouxiang);
                            } else
                                SUtils.setPicWithHolder(imageView, pic, R.drawable.morentouxiang);
                            mViewHolder.llAppliedUsers.addView(imageView);
                        }
                    }
                    // The count comes from getTotalApplyNum(), not from the number of avatars
                    // drawn, so it can exceed 5.
                    mViewHolder.tvAppliedCount.setText(String.format("共%d人报名", movemenInfo.getTotalApplyNum()));
                }
                mViewHolder.btnApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is disabled before the request to block a double submit;
                        // dealErrors re-enables it on failure. When jumpToLogin returns true,
                        // mRefreshable is set instead, so the next onResume re-renders the button
                        // for the new login state.
                        if (!BaseUtils.jumpToLogin(context)) {
                            mViewHolder.btnApply.setEnabled(false);
                            applyAtOnce();
                        } else {
                            mRefreshable = true;
                        }
                    }
                });
            } else {
                // For a movement without applying, these rows are hidden even if their flags were
                // set above.
                SViewUtils.setVisibility(mViewHolder.tvAddress, View.GONE);
                SViewUtils.setVisibility(mViewHolder.tvCost, View.GONE);
                SViewUtils.setVisibility(mViewHolder.tvApplyTime, View.GONE);
                SViewUtils.setVisibility(mViewHolder.btnApply, View.GONE);
            }
            mCommentHelper.setCommentEnable(movemenInfo.isComment());
            mRelateUserViewHelper.refresh(movemenInfo.getUserVo());
        }
    }

    /**
     * Sets the cover to a 69:26 aspect ratio from its measured width, for example 690 px wide
     * gives 260 px high. If the view is not measured yet (width 0), it retries once after layout
     * via post, and skips the change if the width is still 0. The new params are RelativeLayout
     * params, so they assume the cover's parent is a RelativeLayout.
     */
    private void adjustImageViewHeight() {
        int width = mViewHolder.ivCover.getMeasuredWidth();
        if (width > 0) {
            mViewHolder.ivCover.setLayoutParams(
                    new RelativeLayout.LayoutParams(width, width * 26 / 69));
        } else {
            mViewHolder.ivCover.post(new Runnable() {
                @Override
                public void run() {
                    int width = mViewHolder.ivCover.getMeasuredWidth();
                    if (width > 0) {
                        mViewHolder.ivCover.setLayoutParams(
                                new RelativeLayout.LayoutParams(width, width * 26 / 69));
                    }
                }
            });
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // When pageIndex is 0, the detail is refetched and the comment paging is reset. Comments
        // are requested on every call.
        if (pageIndex == 0) {
            requestDetail();
            mCommentHelper.initRefresh();
        }
        mCommentHelper.requestCommentsData();
    }

    /**
     * Set when the apply click led to login, so the screen re-renders once on return. It is
     * cleared before setData to avoid repeated refreshes.
     */
    private boolean mRefreshable;

    @Override
    protected void onResume() {
        super.onResume();
        if (mRefreshable && movemenInfo != null) {
            mRefreshable = false;
            setData();
        }
    }

    private void requestDetail() {
        SummerParameter parameters = Const.getBasicParameters();
        parameters.put("id", mTargetId);
        EasyHttp.get(context, Server.MOVEMENT_DETAIL, MovementDetailResp.class, parameters
                , new RequestCallback<MovementDetailResp>() {
                    @Override
                    public void done(MovementDetailResp moveResp) {
                        // A null response leaves the earlier movemenInfo and the UI unchanged;
                        // errors are ignored here.
                        if (moveResp != null) {
                            movemenInfo = moveResp.getDatas();
                            setData();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorStr) {
                    }
                });
    }

    /**
     * Request codes passed to requestData and matched again in dealDatas and dealErrors; they are
     * separate from the activity-result codes below.
     */
    private static final short REQUEST_APPLY_AT_ONCE = 0;
    private static final short REQUEST_CONFIRM_APPLY = 1;
    private static final short REQUEST_DEFAULT_ADDRESS = 2;

    private void applyAtOnce() {
        SummerParameter parameters = Const.getPostParameters();
        parameters.put("activityId", mTargetId);
        requestData(REQUEST_APPLY_AT_ONCE, BaseResp.class, parameters,
                Server.WELFARE_APPLY_AT_ONCE, true);
    }

    private void requestDefaultAddress() {
        SummerParameter parameters = Const.getPostParameters();
        requestData(REQUEST_DEFAULT_ADDRESS, AddressInfo.class, parameters,
                Server.ADDRESS_DEFAULT_DETAIL, true);
    }

    /**
     * Null arguments are left out of the request, so the description-0 path sends only activityId.
     * The contact path sends tel and userName, and the address path also sends the address.
     */
    private void confirmApply(String address, String mobile, String receiver) {
        SummerParameter parameters = Const.getPostParameters();
        parameters.put("activityId", mTargetId);
        if (address != null)
            parameters.put("address", address);
        if (mobile != null)
            parameters.put("tel", mobile);
        if (receiver != null)
            parameters.put("userName", receiver);
        requestData(REQUEST_CONFIRM_APPLY, BaseResp.class, parameters,
                Server.WELFARE_CONFIRM_APPLY, true);
    }


    @Override
    public void onShare() {
        if (movemenInfo != null) {
            DialogShare dialogShare = new DialogShare(context);
            // The share URL is the ShareModule movement prefix plus mTargetId, and each share is
            // logged as a movement_share click event.
            dialogShare.setShareCount(6);
            ShareEntity se = new ShareEntity().withTitle(movemenInfo.getTitle())
                    .withUrl(ShareModule.MOVEMENT + mTargetId);
            dialogShare.withShareEntity(se);
            dialogShare.show();
            CUtils.onClick("movement_share");
        }
    }

    /**
     * Result codes for startActivityForResult; they share values with the request codes above but
     * are matched only in onActivityResult.
     */
    private static final short REQUEST_CODE_CONTACT = 0;
    private static final short REQUEST_CODE_ADDRESS = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CONTACT:
                // Only RESULT_OK with non-null info continues the apply. Any other outcome falls
                // through to a toast and re-enables the Apply button, which was disabled at click
                // time.
                if (resultCode == RESULT_OK) {
                    AddressInfo info = (AddressInfo) data.getSerializableExtra("KC");
                    if (info != null) {
                        confirmApply(null, info.getMobile(), info.getRealName());
                        return;
                    }
                }
                SUtils.makeToast(context, R.string.tip_set_contact_way);
                mViewHolder.btnApply.setEnabled(true);
                break;
            case REQUEST_CODE_ADDRESS:
                if (resultCode == RESULT_OK) {
                    AddressInfo info = (AddressInfo) data.getSerializableExtra("k_a");
                    if (info != null) {
                        // The address sent is the area and the street address joined by one space.
                        confirmApply(info.getArea() + " " + info.getAddress(), info.getMobile(), info.getRealName());
                        return;
                    }
                }
                SUtils.makeToast(context, R.string.tip_set_receive_address);
                mViewHolder.btnApply.setEnabled(true);
                break;
        }
    }

    /**
     * Callback for successful requestData calls. REQUEST_APPLY_AT_ONCE branches on
     * getDescription(): 0 confirms at once, 1 opens the contact editor, and 2 fetches the default
     * address. Any other value does nothing and leaves the button disabled.
     */
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_APPLY_AT_ONCE:
                switch (movemenInfo.getDescription()) {
                    case 0:
                        confirmApply(null, null, null);
                        break;
                    case 1:
                        JumpTo.getInstance().commonResultJump(context, ContactWayEditActivity.class, true, REQUEST_CODE_CONTACT);
                        break;
                    case 2:
                        requestDefaultAddress();
                        break;
                }
                break;
            case REQUEST_CONFIRM_APPLY:
                // After a confirmed apply, the button stays disabled with the applied label until
                // the next full render.
                mViewHolder.btnApply.setEnabled(false);
                mViewHolder.btnApply.setText(R.string.btn_applied);
                SUtils.makeToast(context, R.string.tip_apply_success);
                break;
            case REQUEST_DEFAULT_ADDRESS:
                AddressInfo addressInfo = (AddressInfo) obj;
                // With a default address, the user picks from the address list (extra flag 1).
                // Without one, the user goes straight to the address editor. Both return through
                // REQUEST_CODE_ADDRESS.
                if (addressInfo != null)
                    JumpTo.getInstance().commonResultJump(context, ReceiverAddressActivity.class, addressInfo, REQUEST_CODE_ADDRESS, 1);
                else
                    JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString,
                              boolean isShowToast) {
        super.dealErrors(requstCode, requestType, errString, isShowToast);
        switch (requstCode) {
            // A failed apply or confirm re-enables the Apply button so the user can retry.
            case REQUEST_APPLY_AT_ONCE:
            case REQUEST_CONFIRM_APPLY:
                mViewHolder.btnApply.setEnabled(true);
                break;
            case REQUEST_DEFAULT_ADDRESS:
                // A failed default-address lookup still opens the address editor, so the apply can
                // continue with a new address.
                JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is created only in initData, so the null check covers an activity destroyed
        // before that ran.
        if (mRelateUserViewHelper != null)
            mRelateUserViewHelper.onDestroy();
    }
}

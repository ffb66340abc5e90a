/*
 * Fills a RecyclerView of MarsInfo entries as cards, laid out by adapterStyle (0 for the arena
 * list, 1 for the response list) and by each entry's event type, and routes taps to detail, media,
 * share, rule and report screens. On a type-2 entry in style 1, a tap on the right cover starts
 * the lock flow. cheakIntegral checks login and points, requestLockResponse posts the lock
 * request, and the callback sends message 1 or 2 to MyHandler, which opens the response screen or
 * shows the failure text. The loadingDialog field links these steps: requestLockResponse creates
 * it and both handler outcomes cancel it.
 */
package com.fx.hxq.ui.discover;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.ViewBigPhotoActivity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.mine.recharge.RechargeActivity;
import com.fx.hxq.ui.starwar.ManagerItemAdapter;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.fx.hxq.ui.starwar.ResponseStarwarActivity;
import com.fx.hxq.ui.starwar.ShowVideoDialog;
import com.fx.hxq.ui.starwar.bean.LockInfo;
import com.fx.hxq.ui.starwar.bean.LockResp;
import com.fx.hxq.view.CornerMarkView;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.resize.RImageView;
import com.talrarel.helper.view.resize.RTextView;

import java.lang.ref.WeakReference;

public class AllMarAdapter extends SRecycleMoreAdapter {
    /**
     * Built with a no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the adapter, and handleMessage runs on that thread.
     */
    MyHandler myHandler = new MyHandler(this);
    /**
     * Replaced on each lock request and cancelled by whichever handler message ends that request.
     */
    LoadingDialog loadingDialog;
    /**
     * Tested as == 0 in most branches but as == 1 for the card footer, so each style's behaviour
     * is chosen separately in those places.
     */
    int adapterStyle;

    public AllMarAdapter(Context context, int headerCount, int adapterStyle) {
        super(context);
        this.adapterStyle = adapterStyle;
        setHeaderCount(headerCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // Inflated with attachToRoot false, so RecyclerView adds the view to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mar, parent, false);
        return new TabViewHolder(view);
    }

    /**
     * Views are reset on every bind because holders are recycled. Each branch sets visibility both
     * ways so a reused card never shows the previous entry's state.
     */
    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // position indexes items directly, and each item must be a MarsInfo or the cast throws.
        final MarsInfo info = (MarsInfo) items.get(position);
        int starType = info.getEventType();
        final String leftVideoPath = info.getTrueVideo();
        // A guess event in the arena list shows only the banner image and title. The corner mark
        // appears only when isSuperscript is true.
        if (starType == 1 && adapterStyle == 0) {//竞猜擂台
            hd.rlContainer.setVisibility(View.GONE);
            hd.ivNav.setVisibility(View.VISIBLE);
            hd.flTopImg.setVisibility(View.VISIBLE);
            hd.llMore.setVisibility(View.VISIBLE);
            if (info.isSuperscript()) {
                hd.cornerMarkView.setVisibility(View.VISIBLE);
                hd.cornerMarkView.setText(context.getString(R.string.title_guess));
            } else {
                hd.cornerMarkView.setVisibility(View.GONE);
            }
        } else {
            // Two-sided card. The llMore visibility set here is overridden further down by the
            // adapterStyle footer branch.
            hd.llMore.setVisibility(View.VISIBLE);
            hd.rlContainer.setVisibility(View.VISIBLE);
            hd.ivNav.setVisibility(View.GONE);
            hd.flTopImg.setVisibility(View.GONE);

            SUtils.setNotEmptText(hd.tvLeftName, info.getTrueRealname());
            SUtils.setNotEmptText(hd.tvRightName, info.getFalseRealname(), "待应战");

            // The still image is set first and then replaced by the video cover below whenever a
            // true-side video path exists.
            String trueImg = info.getTrueImage();
            BaseUtils.setVideoCover(hd.rivLeftCover, trueImg);

            // Arena style. The play icon and add button are hidden, and rivLeftVideo or
            // rivRightVideo marks which side has a video.
            if (adapterStyle == 0) {
                hd.ivLeftPlay.setVisibility(View.GONE);
                hd.rivRightAdd.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(leftVideoPath)) {
                    BaseUtils.setVideoCover(hd.rivLeftCover, leftVideoPath);
                    hd.rivLeftVideo.setVisibility(View.VISIBLE);
                } else {
                    hd.rivLeftVideo.setVisibility(View.GONE);
                }
                // The right side uses the false-side video cover when present, otherwise the
                // false-side image.
                String rightVideoPath = info.getFalseVideo();
                if (!TextUtils.isEmpty(rightVideoPath)) {//视频封面
                    BaseUtils.setVideoCover(hd.rivRightCover, rightVideoPath);
                    hd.rivRightVideo.setVisibility(View.VISIBLE);
                } else {
                    SUtils.setPic(hd.rivRightCover, info.getFalseImage());
                    hd.rivRightVideo.setVisibility(View.GONE);
                }
            } else {//星战 回应列表
                // Response-list style. ivLeftPlay marks a left video, and the add button is always
                // shown.
                if (!TextUtils.isEmpty(leftVideoPath)) {
                    BaseUtils.setVideoCover(hd.rivLeftCover, leftVideoPath);
                    hd.ivLeftPlay.setVisibility(View.VISIBLE);
                } else {
                    hd.ivLeftPlay.setVisibility(View.GONE);
                }
                hd.rivRightAdd.setVisibility(View.VISIBLE);
            }
        }

        hd.rivLeftCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In style 1 the left tap opens the video if there is one, else the large photo if
                // there is an image, and does nothing if both are empty.
                if (adapterStyle == 0) {//擂台  左边视频跳转详情
                    CUtils.onClick("discover_allstar", info.getId());
                    JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, info.getId());
                } else {
                    CUtils.onClick("responselist_imgvideo", info.getId());
                    if (!TextUtils.isEmpty(leftVideoPath)) {
                        JumpTo.getInstance().commonJump(context, ShowVideoDialog.class, leftVideoPath);
                    } else if (!TextUtils.isEmpty(info.getTrueImage())) {
                        JumpTo.getInstance().commonJump(context, ViewBigPhotoActivity.class, info.getTrueImage());
                    }
                }
            }
        });

        // Right tap: style 0 and type-1 entries open the detail screen, type-2 entries in style 1
        // start the lock flow, and any other type does nothing.
        hd.rivRightCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterStyle == 0) {//擂台
                    CUtils.onClick("discover_allstar", info.getId());
                    JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, info.getId());
                } else if (starType == 1) {//擂台
                    CUtils.onClick("discover_allstar", info.getId());
                    JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, info.getId());
                } else if (starType == 2) {//去回应
                    CUtils.onClick("starwall_response", info.getId());
                    requestLockResponse(info);
                }
            }
        });
        // Collapsed on every bind so a menu left open on a recycled holder does not reappear on
        // another entry.
        hd.rlManager.setVisibility(View.GONE);
        hd.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick(adapterStyle == 0 ? "starwar_more" : "reponselist_more", info.getId());
                // Toggles the manager menu between shown and hidden on each tap.
                hd.rlManager.setVisibility(hd.rlManager.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // A new item adapter is created per bind. Its click first hides the menu, then passes the
        // grid position to handleManagerClick.
        ManagerItemAdapter adapter = new ManagerItemAdapter(context, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                hd.rlManager.setVisibility(View.GONE);
                handleManagerClick(position, info.getId(), info);
            }
        });
        // Lays the menu out as a three-column grid.
        hd.nvContainer.setGridView(3);
        hd.nvContainer.setAdapter(adapter);
        if (adapterStyle == 1) {//回应列表 底部 展示
            hd.llMore.setVisibility(View.VISIBLE);
            String opinionContent = "红方 : " + info.getTrueTitle();
            // "红方 : " is five characters long, so the span from 0 to 5 colours exactly that prefix
            // and leaves the title plain.
            STextUtils.setSpannableView(opinionContent, hd.tvStatus, 0, 5, context.getResources().getColor(R.color.yellow_ff4a));
            // Shows startBetValue, the same value cheakIntegral later compares with the user's
            // points.
            STextUtils.setSpliceText(hd.tvScore, "积分 : ", info.getStartBetValue() + "");
            hd.tvMark.setVisibility(View.GONE);
        } else { // 底部 显示 状态
            // Arena style shows the vote-type mark and remaining-time status, hides llMore, and
            // makes the whole card open the detail screen.
            hd.tvMark.setVisibility(View.VISIBLE);
            hd.llMore.setVisibility(View.GONE);
            setStarType(hd.tvMark, info.getVoteType());
            long endTime = info.getFinishedTime();
            setStarStatus(hd.tvStatus, endTime);
            hd.llParent.setOnClickListener(new View.OnClickListener() {//点击进入 擂台
                @Override
                public void onClick(View v) {
                    CUtils.onClick("discover_allstar", info.getId());
                    JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, info.getId());
                }
            });
        }
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // Falls back to the default linear drawable when bgImg has no picture.
        SUtils.setPicWithHolder(hd.ivNav, info.getBgImg(), R.drawable.default_icon_linear);
    }

    /**
     * @param voteType 星战底部 状态   1 投票   2 积分
     */
    private void setStarType(TextView tvMark, int voteType) {
        //1 投票   2 积分    星战 标记
        if (voteType == 1) {
            tvMark.setText("投票星战");
            tvMark.setBackgroundResource(R.drawable.so_blue4_5);
        } else if (voteType == 2) {
            tvMark.setText("积分星战");
            tvMark.setBackgroundResource(R.drawable.so_yellowff6_5);
        }
    }

    /**
     * @param tvStatus 设置 星战 底部单 状态
     */
    private void setStarStatus(TextView tvStatus, long endTime) {
        // The remaining time is taken from a second currentTimeMillis call, so it can differ
        // slightly from the check above.
        if (endTime > System.currentTimeMillis()) {
            long divideTime = endTime - System.currentTimeMillis();
            String status;
            // Bands in milliseconds: above 3,600,000 (1 h); strictly between 300,000 and 900,000;
            // below 300,000. Any other value falls to the last branch, for example 30 min, or
            // exactly 5 or 15 min. A 10-minute gap (600,000) gives the second text.
            if (divideTime > 60 * 60 * 1000) {
                status = "星战状态 : 正在激战中";
            } else if (divideTime > 5 * 60 * 1000 && divideTime < 15 * 60 * 1000) {
                status = "星战状态 : 距结束不足15分钟";
            } else if (divideTime < 5 * 60 * 1000) {
                status = "星战状态 : 最后五分钟，快来逆转";
            } else {
                status = "星战状态 : 距结束不足1小时";
            }
            // The first four characters form the fixed label, so colouring starts at index 4 and
            // runs to the end.
            STextUtils.setSpannableView(status, tvStatus, 4, status.length(), context.getResources().getColor(R.color.red_d4));
        } else {
            String status = "星战状态: 已结束";
            STextUtils.setSpannableView(status, tvStatus, 4, status.length(), context.getResources().getColor(R.color.red_d4));
        }
    }

    /**
     * 锁定回应  申请锁定返回状态
     */
    private void requestLockResponse(final MarsInfo marsInfo) {
        // Proceeds only when cheakIntegral returns false, meaning the user is logged in and has
        // enough points.
        if (!cheakIntegral(context, marsInfo.getStartBetValue())) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.startLoading();
            SummerParameter params = Const.getPostParameters();
            params.put("eventId", marsInfo.getId());
            // Results are posted to myHandler rather than handled here. Message 1 carries the
            // MarsInfo on success; message 2 carries the failure text or null.
            EasyHttp.post(context, Server.LOCK_RESPONSE, LockResp.class, params, new RequestCallback<LockResp>() {
                @Override
                public void done(LockResp bannerResp) {
                    if (bannerResp != null) {
                        LockInfo info = bannerResp.getDatas();
                        // A null response or null datas sends what 2 with no message text.
                        if (info != null) {
                            if (info.isFlag()) {
                                myHandler.obtainMessage(1, marsInfo).sendToTarget();
                            } else {
                                myHandler.obtainMessage(2, info.getResult()).sendToTarget();
                            }
                        } else {
                            myHandler.obtainMessage(2, null).sendToTarget();
                        }
                    } else {
                        myHandler.obtainMessage(2, null).sendToTarget();
                    }
                }

                @Override
                public void onError(int errorCode, String errorStr) {
                    // errorStr becomes the dialog text, and showResultDialog skips the dialog if
                    // it is empty.
                    myHandler.obtainMessage(2, errorStr).sendToTarget();
                }
            });
        }
    }

    /**
     * 锁定并 积分 判断
     *
     * @return 需要登录或积分不足时为 true
     */
    public static boolean cheakIntegral(final Context context, int maxValue) {
        // Starts as true so that a login redirect also counts as a block. For example, 50 points
        // against a maxValue of 100 shows the dialog and returns true, while 100 against 100
        // returns false.
        boolean isLess = true;
        if (!BaseUtils.jumpToLogin(context)) {
            if (HxqUser.USER_INTEGRAL < maxValue) {//积分不足
                TipDialog dialog = new TipDialog(context, "该星战需要" + maxValue + "积分才能应战，你的积分余额不足", new TipDialog.DialogAfterClickListener() {

                    @Override
                    public void onSure() {
                        // The confirm button opens RechargeActivity; cancel only closes the
                        // dialog.
                        JumpTo.getInstance().commonJump(context, RechargeActivity.class);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.setConfirmButtonTitle("兑换");
                dialog.show();
            } else {
                isLess = false;
            }
        }
        return isLess;
    }

    private void handleManagerClick(int position, long id, MarsInfo info) {
        // Grid positions map to 0 share, 1 rules page, 2 report. Report also requires login and
        // passes the id as a string plus the value 6. Other positions are ignored.
        switch (position) {
            case 0:
                BaseUtils.shareStarwar(context, info, id, adapterStyle);
                CUtils.onClick(adapterStyle == 0 ? "starwar_share" : "reponselist_share", id);
                break;
            case 1:
                CUtils.onClick(adapterStyle == 0 ? "starwar_rule" : "reponselist_rule", id);
                BaseUtils.jumpToWebView(context, Server.STARWAR_RULE, "星战规则");
                break;
            case 2:
                if (!BaseUtils.jumpToLogin(context)) {
                    CUtils.onClick(adapterStyle == 0 ? "starwar_report" : "reponselist_report", id);
                    JumpTo.getInstance().commonJump(context, ReportActivity.class, id + "", 6);
                }
                break;
        }
    }

    /**
     * Static and holding the adapter only weakly, so queued messages do not keep the adapter
     * alive. If it has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AllMarAdapter> mActivity;

        public MyHandler(AllMarAdapter activity) {
            mActivity = new WeakReference<AllMarAdapter>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final AllMarAdapter activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // msg.obj is the MarsInfo sent on success; jumoToResponse cancels the loading
                    // dialog itself.
                    case 1://锁定成功 跳转 应战
                        MarsInfo info = (MarsInfo) msg.obj;
                        activity.jumoToResponse(info);
                        break;
                    // msg.obj is a String or null. The loading dialog is cancelled here even when
                    // no text is shown.
                    case 2://锁定 失败
                        String result = (String) msg.obj;
                        activity.showResultDialog(result);
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.cancelLoading();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 锁定失败
     */
    private void showResultDialog(String msg) {
        // Null or empty text shows nothing, which covers a null response and null datas.
        if (!TextUtils.isEmpty(msg)) {
            TipDialog dialog = new TipDialog(context, R.layout.dialog_known, null);
            dialog.setContent(msg);
            dialog.show();
        }
    }

    /**
     * 跳转 去应战
     */
    private void jumoToResponse(MarsInfo info) {
        // Null when no lock request has run on this adapter.
        if (loadingDialog != null) {
            loadingDialog.cancelLoading();
        }
        JumpTo.getInstance().commonJump(context, ResponseStarwarActivity.class, info);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter. Fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nav)
        ImageView ivNav;
        @BindView(R.id.corner_mark)
        CornerMarkView cornerMarkView;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.riv_left_cover)
        RImageView rivLeftCover;
        @BindView(R.id.tv_left_name)
        RTextView tvLeftName;
        @BindView(R.id.tv_right_name)
        RTextView tvRightName;
        @BindView(R.id.riv_right_cover)
        RImageView rivRightCover;
        @BindView(R.id.riv_right_add)
        RImageView rivRightAdd;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.riv_left_video)
        RImageView rivLeftVideo;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.riv_right_video)
        RImageView rivRightVideo;
        @BindView(R.id.iv_left_play)
        RImageView ivLeftPlay;
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.rl_manager)
        RelativeLayout rlManager;
        @BindView(R.id.nv_container)
        NRecycleView nvContainer;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.rl_top_img)
        FrameLayout flTopImg;

        public TabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The reLayout calls must follow ButterKnife.bind, because the fields are null until
            // binding runs.
            rivLeftCover.reLayout(176, 0, 0, 0);
            rivRightCover.reLayout(176, 0, 179, 0);
            tvRightName.reLayout(176, 0, 179, 0);
            tvLeftName.reLayout(176, 0, 0, 0);
            rivRightAdd.reLayout(81, 81, 224, 15);
            ivLeftPlay.reLayout(33, 33, 71, 58);
        }
    }
}

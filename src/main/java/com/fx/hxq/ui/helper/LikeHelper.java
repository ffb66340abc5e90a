/*
 * Wires a like button (an image plus a count text) so that a tap sends a like or unlike request
 * for one item id, then updates the icon, the count and an optional comment bean. A click goes
 * through sendLike, which builds the request from the current liked flag. postLikeInfo maps the
 * server reply to a small message code and hands it to MyHandler, which forwards the code to any
 * listener and calls showLikeStyle for codes 0 and 1. The liked and likeCount fields are shared
 * state: callers seed them with setLike and setLikeCount, and showLikeStyle changes them after a
 * successful reply.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.CodeRespondUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SAnimUtils;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

public class LikeHelper {
    TextView tvLike;
    ImageView ivLike;
    /**
     * Id of the item being liked; while it is zero, taps are ignored, so no request or analytics
     * event is sent.
     */
    long topicId;
    /**
     * Changed only by showLikeStyle, one step per successful reply, and only for types 10 and 3.
     */
    int likeCount;
    /**
     * sendLike sends the negation of this flag, so each tap asks the server to toggle the current
     * state.
     */
    boolean liked;
    OnSimpleClickListener onSimpleClickListener;
    SRecycleAdapter adapter;
    List<StarCommentInfo> comments;
    MyHandler myHandler;
    /**
     * Sent as operType; it also selects the tap target, the analytics event name and whether
     * showLikeStyle touches the views.
     */
    int likeType;
    Context context;

    public void setList(List<StarCommentInfo> list, SRecycleAdapter adapter) {
        this.comments = list;
        this.adapter = adapter;
    }

    public void setLike(boolean liked) {
        this.liked = liked;
    }

    /**
     * The context comes from tvLike, so tvLike must not be null. The handler is created here, so
     * it is bound to the Looper of the constructing thread, and init attaches the click listeners
     * straight away.
     */
    public LikeHelper(ImageView ivLike, TextView tvLike, long topicId, int type) {
        this.ivLike = ivLike;
        this.tvLike = tvLike;
        this.topicId = topicId;
        this.likeType = type;
        context = tvLike.getContext();
        myHandler = new MyHandler(this);
        init();
    }

    private void init() {
        // For these types the whole parent of the image is the tap target, which requires ivLike's
        // parent to be a ViewGroup; other types listen on the text and the image separately.
        if (likeType == 10||likeType == 3||likeType == 4||likeType == 6||likeType == 11) {
            ViewGroup view = (ViewGroup) ivLike.getParent();
            onLikeClick(view);
        } else {
            onLikeClick(tvLike);
            onLikeClick(ivLike);
        }
    }

    private void onLikeClick(View view) {
        SUtils.clickTransColor(view);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (topicId != 0) {
                    SAnimUtils.scale(ivLike, 1.5f, true);
                    sendLike();
                    String likeMsg = "";
                    // Only types 10, 4 and 3 get an event name; other types report with the empty
                    // string.
                    switch (likeType) {
                        case 10:
                            likeMsg = "like_comment";
                            break;
                        case 4:
                            likeMsg = "like_topic";
                            break;
                        case 3:
                            likeMsg = "like_intel";
                            break;
                    }
                    MobclickAgent.onEvent(context, likeMsg, CUtils.getMapWithId(topicId + ""));
                }
            }
        });
    }

    private LoadingDialog mLoadingDialog;

    /**
     * The loading dialog is created once and reused across taps. The request goes out only when
     * BaseUtils.jumpToLogin returns false. For example, with liked false, likeFlag is sent as
     * true, asking for a like.
     */
    public void sendLike() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        if (!BaseUtils.jumpToLogin(context)) {
            mLoadingDialog.startLoading();
            SummerParameter params = Const.getPostParameters();
            params.put("likeFlag", !liked);
            params.put("operType", likeType);
            params.put("thirdId", topicId);
            params.putLog("点赞22");
            postLikeInfo(params);
        }
    }


    /**
     * Maps the reply to a handler code based on the liked flag as it was before the request.
     * Success gives 0 when not liked and 1 when liked; failure gives 2 or 3 the same way, except
     * code 100 with one exact message text, which gives 4. A null reply sends nothing, and both
     * paths close the loading dialog.
     */
    private void postLikeInfo(SummerParameter params) {
        EasyHttp.post(context, Server.LIKE_TOPIC, BaseResp.class, params, new RequestCallback<BaseResp>() {
            public void done(BaseResp moveResp) {
                mLoadingDialog.cancelLoading();
                if (moveResp != null) {
                    new CodeRespondUtils(context, moveResp);
                    String code = moveResp.getCode();
                    int value = 2;
                    if (code.equals("0")) {
                        value = 0;
                        if (liked) {
                            value = 1;
                        }
                        myHandler.sendEmptyMessage(value);
                    } else {
                        value = 2;
                        if (liked) {
                            value = 3;
                        }
                        String msg = moveResp.getMessage();
                        if (code.equals("100") && msg != null && msg.equals("你已经点赞了!")) {
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(value);
                        }
                    }
                }
            }

            public void onError(int i, String exception) {
                mLoadingDialog.cancelLoading();
            }
        });
    }

    /**
     * Static, holding only a weak reference, so queued messages do not keep the helper, and
     * through it the views and the context, reachable.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<LikeHelper> mActivity;

        public MyHandler(LikeHelper activity) {
            mActivity = new WeakReference<LikeHelper>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LikeHelper activity = mActivity.get();
            // Every code, including 2 and 4, reaches the listener first; only codes 0, 1 and 3
            // change the views or show a toast.
            if (activity != null) {
                if (activity.onSimpleClickListener != null)
                    activity.onSimpleClickListener.onClick(msg.what);

                switch (msg.what) {
                    case 0:
                        activity.showLikeStyle(true);
                        break;

                    case 1:
                        activity.showLikeStyle(false);
                        break;

                    case 3:
                        SUtils.makeToast(activity.context, "点赞失败");
                        break;
                }
            }

        }
    }

    /**
     * Example for type 10: with liked false and likeCount 5, reply code 0 sends message 0, so
     * liked becomes true, likeCount becomes 6 and the pressed icon is set. Other types leave the
     * fields and views unchanged.
     */
    private void showLikeStyle(boolean isLike) {
        if (likeType == 4) {
        }

        if (likeType == 10 || likeType == 3) {
            if (isLike) {
                liked = true;
                likeCount++;
                ivLike.setBackgroundResource(R.drawable.topic_icon_praise_pressed);
            } else {
                liked = false;
                likeCount--;
                ivLike.setBackgroundResource(R.drawable.circle_icon_praise);
            }

            // Mirrors the new state into the bound comment bean, if one was set.
            if (commentInfo != null) {
                commentInfo.setBePraiseFlag(liked);
                commentInfo.setBePraiseCount(likeCount);
            }

            // With showTextWhenZero set, a count of zero or less shows a fixed label instead of
            // the number.
            if (showTextWhenZero && likeCount <= 0) {
                tvLike.setText("赞");
            } else {
                STextUtils.setThousants(tvLike, likeCount, "", "");
            }
        }

    }

    private boolean showTextWhenZero;

    public void setShowTextWhenZero(boolean showTextWhenZero) {
        this.showTextWhenZero = showTextWhenZero;
    }

    public void setOnSimpleClickListener(OnSimpleClickListener onSimpleClickListener) {
        this.onSimpleClickListener = onSimpleClickListener;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    StarCommentInfo commentInfo;

    public void setCommentInfo(StarCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    /**
     * Replaces any click listener on the given view with one that opens the report dialog.
     */
    public void setReport(ImageView report) {
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
            }
        });
    }

    /**
     * Index 0, the first entry, opens ReportActivity with topicId as a string and 4 as its extra
     * argument; either choice closes the dialog.
     */
    private void showReportDialog() {
        final BottomListDialog selectTypeDialog = new BottomListDialog(context);
        String[] choiceContents = {"举报", "取消"};
        selectTypeDialog.setDatas(choiceContents);
        selectTypeDialog.setStringType();
        selectTypeDialog.showTopContent(8);
        selectTypeDialog.showBottomContent(8);
        selectTypeDialog.show();
        selectTypeDialog.setListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int i) {
                if (i == 0){
                    JumpTo.getInstance().commonJump(context, ReportActivity.class, topicId + "", 4);
                }
                selectTypeDialog.cancelDialog();
            }
        });
    }
}

/*
 * Lets the user type a comment and posts it through EasyHttp with the event id and the trimmed
 * text. initView wires the send button to send. send checks the sending flag and the login, then
 * builds the parameters; both callback paths move to the main thread through mainHandler before
 * touching any state. onAnswer is the single answer path: it clears sending, and on code "0" it
 * empties the input, closes the dialog and hands the listener the first returned comment or null.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentResp;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

import java.util.List;

/**
 * Bottom input for commenting on a star war (Server.STAR_COMMENT_SEND with the event id). Sending
 * needs a login and some text; on success the dialog closes and the listener gets the new
 * comment.
 */
public class CommentDialog extends BaseBottomDialog {
    private final long eventId;
    private final OnCommentedListener listener;
    /**
     * Network callbacks post through this main-looper handler, so sending, the EditText and the
     * toasts are only touched on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EditText edtContent;
    /**
     * True from the start of a request until its answer or error has been handled. While it is
     * true, taps on send are ignored, so one tap makes at most one request.
     */
    private boolean sending;

    public CommentDialog(Context context, long eventId, OnCommentedListener listener) {
        super(context);
        this.eventId = eventId;
        this.listener = listener;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_star_comment;
    }

    @Override
    public void initView(View view) {
        edtContent = (EditText) view.findViewById(R.id.edt_content);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // The sending check runs first, so a pending request blocks a second one before any login
        // check. When jumpToLogin returns true, nothing is sent.
        if (sending || BaseUtils.jumpToLogin(context)) {
            return;
        }
        // The text is trimmed, so input of only spaces counts as empty and shows a toast instead
        // of being sent.
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SUtils.makeToast(context, "请输入评论内容");
            return;
        }
        sending = true;
        SummerParameter params = Const.getPostParameters();
        params.put("eventId", eventId + "");
        params.put("content", content);
        params.putLog("星战评论");
        EasyHttp.post(context, Server.STAR_COMMENT_SEND, StarCommentResp.class, params, new RequestCallback<StarCommentResp>() {
            @Override
            public void done(final StarCommentResp resp) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAnswer(resp);
                    }
                });
            }

            @Override
            public void onError(int errorCode, final String errorStr) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error path also clears the flag so the user can retry. An empty
                        // error text falls back to a generic message.
                        sending = false;
                        SUtils.makeToast(context, TextUtils.isEmpty(errorStr) ? "评论失败" : errorStr);
                    }
                });
            }
        });
    }

    private void onAnswer(StarCommentResp resp) {
        sending = false;
        // A null response only re-enables sending; the dialog stays open and no message is shown.
        if (resp == null) {
            return;
        }
        // Only code "0" counts as success. Any other code keeps the typed text and shows the
        // server's message.
        if ("0".equals(resp.getCode())) {
            edtContent.setText("");
            cancelDialog();
            List<StarCommentInfo> infos = resp.getDatas();
            if (listener != null) {
                // The listener receives null when the response carries no comments, so it must
                // handle a null comment.
                listener.onSucceed(infos == null || infos.isEmpty() ? null : infos.get(0));
            }
        } else {
            SUtils.makeToast(context, resp.getMessage());
        }
    }
}

/*
 * Wires a Button so that tapping it asks for confirmation and then posts a delete request for one
 * star comment. On a response code of 0 the listener gets the deleted comment. Every outcome is
 * posted as a Boolean to MyHandler, which shows a success or failure toast. The handler holds the
 * helper only weakly, so a helper already collected when the reply comes shows no toast.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.fx.hxq.server.CodeRespondUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentResp;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

import java.lang.ref.WeakReference;

public class DeleteCommentHelper {
    Context context;
    OnReturnObjectClickListener listener;
    MyHandler myHandler;

    public DeleteCommentHelper(Button view, final StarCommentInfo info, OnReturnObjectClickListener listener) {
        this.listener=listener;
        context = view.getContext();
        // The handler binds to the looper of the thread running this constructor, so the helper
        // must be built on a thread that has one, normally the main thread.
        myHandler = new MyHandler(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TipDialog dialog = new TipDialog(context, "确定要删除吗?", new TipDialog.DialogAfterClickListener() {
                    @Override
                    public void onSure() {
                        deleteComment(info);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();

            }
        });

    }

    private void deleteComment(final StarCommentInfo info) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("commentId", info.getId());
        EasyHttp.post(context, Server.MYCOMMENTS_DELETE, StarCommentResp.class, parameter, new RequestCallback<StarCommentResp>() {
            @Override
            public void onError(int errorCode, String errorStr) {
                myHandler.obtainMessage(0, false).sendToTarget();
            }

            @Override
            public void done(StarCommentResp hunkResp) {
                if (hunkResp != null) {
                    // CodeRespondUtils is built for every non-null reply, before the code is
                    // checked.
                    new CodeRespondUtils(context, hunkResp.getCode());
                    if ("0".equals(hunkResp.getCode())) {

                        // The listener runs before the toast is queued, and it is called with no
                        // null check, so one must be passed.
                        listener.onClick(info);
                        myHandler.obtainMessage(0, true).sendToTarget();
                        return;
                    }
                }
                // A null response or a non-zero code shows failure, as does onError.
                myHandler.obtainMessage(0, false).sendToTarget();

            }
        });
    }

    private void afaterDelete(boolean deleto) {
        if (deleto)
            SUtils.makeToast(context, "删除成功");
        else
            SUtils.makeToast(context, "删除失败");
    }

    public static class MyHandler extends Handler {
        /**
         * The weak reference lets the helper be collected while a message is still queued.
         */
        private final WeakReference<DeleteCommentHelper> mActivity;

        public MyHandler(DeleteCommentHelper activity) {
            mActivity = new WeakReference<DeleteCommentHelper>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DeleteCommentHelper activity = mActivity.get();
            if (activity != null) {
                // what 0 is the only message the helper sends.
                switch (msg.what) {
                    case 0:
                        // obj is always the Boolean posted by the request callback.
                        activity.afaterDelete((Boolean) msg.obj);
                        break;
                }
            }
        }
    }


}

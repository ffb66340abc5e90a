/*
 * Asks the user to confirm, then sends a topic delete request for the given id through the
 * CommonHelper base. The overrides dealDatas and dealErrors show a success or failure toast and
 * pass the outcome to an optional OnResultListener, which must be set before the reply arrives to
 * be told.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;

import com.fx.hxq.common.listener.OnResultListener;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

public class DeleteTopicHelper extends CommonHelper {
    OnResultListener onResultListener;
    public DeleteTopicHelper(Context context) {
        super(context);
    }


    public void delete(final long id){
        BoxUtil.showConfirmDialog(context, "删除", "取消", "", "删除话题后，将无法恢复！", new BoxUtil.OnConfirmDialogClickListener() {
            @Override
            public void onConfirmClick() {
                SummerParameter parameter = Const.getPostParameters();
                parameter.put("id", id);
                parameter.putLog("删除话题");
                // dealDatas ignores both the request type 0 and the returned object, so any
                // delivered reply counts as success.
                requestData(0, BaseResp.class, parameter, Server.TOPIC_DELETE, true);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    protected void handleMsg(int what, Object obj) {

    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        SUtils.makeToast(context,"删除成功");
        // A null listener is allowed; only the toast shows then.
        if(onResultListener != null){
            onResultListener.onSucceed();
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean needDeal) {
        SUtils.makeToast(context,"删除失败");
        // Errors reach the listener the same way, through onError.
        if(onResultListener != null){
            onResultListener.onError();
        }
    }

    public OnResultListener getOnResultListener() {
        return onResultListener;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }


}

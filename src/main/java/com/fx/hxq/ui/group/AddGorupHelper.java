/*
 * Toggles the current user's membership in a circle by sending the opposite of the known attention
 * state to the follow endpoint. Callers first supply state through one of the withData overloads,
 * then call joinToGroup or joinToGroupWithConfirmDialog; both do nothing more when the login check
 * returns true. On success dealDatas flips the stored JourneyInfo, if there is one, and then
 * notifies the listener.
 */
package com.fx.hxq.ui.group;

import android.content.Context;

import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

public class AddGorupHelper extends CommonHelper{

    public AddGorupHelper(Context context) {
        super(context);
    }

    final int REQUEST_ADD_GROPU = 0;
    /**
     * Only set by the JourneyInfo overload of withData; the other overload leaves a previously
     * given info in place, so a later success still flips that old object.
     */
    JourneyInfo journeyInfo;
    OnSimpleClickListener listener;

    boolean isAttention;
    long userId;
    String showContent;
    int viewType;

    /**
     * info must not be null, since its attention flag and user id are read at once to seed the
     * request.
     */
    public void withData(JourneyInfo info,String showContent){
        this.journeyInfo = info;
        isAttention = info.getIsAttention();
        userId = info.getxUserId();
        this.showContent = showContent;
    }

    public void withData(boolean isAttention,long userId,String content){
        this.isAttention = isAttention;
        this.userId = userId;
        this.showContent = content;
    }

    /**
     * Sends the request only when BaseUtils.jumpToLogin returns false.
     */
    public void joinToGroup(){
        if(!BaseUtils.jumpToLogin(context))
            isAddCircle();
    }

    public void joinToGroupWithConfirmDialog(){
        if(!BaseUtils.jumpToLogin(context)){
            // showContent becomes the dialog message, so withData should run first; only the
            // confirm button sends the request, and cancel does nothing.
            TipDialog tipDialog = new TipDialog(context, showContent, new TipDialog.DialogAfterClickListener() {
                @Override
                public void onSure() {
                    isAddCircle();
                }

                @Override
                public void onCancel() {

                }
            });
            tipDialog.setConfirmButtonTitle("加入圈子");
            tipDialog.show();
        }

    }

    private void isAddCircle() {
        SummerParameter params = Const.getPostParameters();
        // Sends the inverse of isAttention: with isAttention true the request carries
        // attention=false, and with false it carries true.
        params.put("attention", !isAttention);
        params.put("xUserId", userId);
        params.putLog("是否关注");
        requestData(REQUEST_ADD_GROPU,BaseResp.class,params, Server.IS_FOLLOW,true);
    }


    @Override
    protected void handleMsg(int position, Object object) {

    }

    /**
     * The isAttention field itself keeps its old value and only journeyInfo is flipped, so a
     * second call without a new withData sends the same attention value again; the listener always
     * receives 0.
     */
    @Override
    protected void dealDatas(int requestCode, Object data) {
        if(viewType==2){
            SUtils.makeToast(context,isAttention?"加入成功":"退出成功");
        }
        if(journeyInfo!=null)
            journeyInfo.setIsAttention(!isAttention);
        if(listener!=null)
            listener.onClick(0);
    }

    /**
     * Failures only show the server's error text; journeyInfo and the listener are left untouched.
     */
    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        SUtils.makeToast(context,errString);
    }

    public OnSimpleClickListener getListener() {
        return listener;
    }

    public void setListener(OnSimpleClickListener listener) {
        this.listener = listener;
    }
}

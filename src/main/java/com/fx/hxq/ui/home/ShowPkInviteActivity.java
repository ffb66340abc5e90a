/*
 * Activity that shows an AskInviteDialog for a PK invitation whose room info and user state are
 * read from the launching intent. The PK state is saved as true in onCreate and cleared in onStop.
 * Confirming the dialog runs BaseUtils.cheakIntegral against the room's bet value; a false result
 * opens PkQuestionActivity, and the listener passed to that check rejects the invite and finishes
 * on either button.
 */
package com.fx.hxq.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.AskInviteDialog;
import com.fx.hxq.ui.ask.PkQuestionActivity;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;

/**
 * 显示PK的邀请，统一时候展示
 */
public class ShowPkInviteActivity extends Activity {
    RoomShortInfo shortInfo;
    int userState;
    /**
     * Used only to send the reject request; its three callbacks are empty, so the reply to that
     * request is not handled here.
     */
    CommonHelper commonHelper;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonHelper = new CommonHelper(this) {
            @Override
            protected void handleMsg(int position, Object object) {

            }

            @Override
            protected void dealDatas(int requestCode, Object obj) {

            }

            @Override
            protected void dealErrors(int requstCode, String requestType, String errString, boolean isShowError) {

            }
        };
        BaseUtils.savePkState(this,true);
        userState = JumpTo.getInteger(this);
        shortInfo = (RoomShortInfo) JumpTo.getObject(this);
        final AskInviteDialog askInviteDialog = new AskInviteDialog(this,userState,new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {
                Logs.i("userState:"+userState);
                // userState 1 picks the message about a score change blocking the PK; any other
                // state picks the message about lacking points to invite friends.
                boolean isIntegralEnough = BaseUtils.cheakIntegral(ShowPkInviteActivity.this,userState==1?"由于积分变动，积分不足，无法\n参与PK！请前往充值":"积分不足，无法进入邀请好友\n请前往充值", shortInfo.getBetValue(),new TipDialog.DialogAfterClickListener() {
                    @Override
                    public void onSure() {
                        reject();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        reject();
                        finish();
                    }
                });
                if(!isIntegralEnough){
                    JumpTo.getInstance().commonJump(ShowPkInviteActivity.this, PkQuestionActivity.class,shortInfo,userState);
                    finish();
                }

            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        askInviteDialog.setRoomInfo(shortInfo);
        askInviteDialog.show();
    }
    private void reject(){
        // 1.只有作为被邀请人，才需要拒绝掉被邀的房间 2.房间号获取失败时候，拒绝无效，不要去调用
        if(shortInfo!=null&&commonHelper!=null){
            if(userState== 1){// 本人为受邀请人，则需要拒绝同受邀的房间
                SummerParameter parameter = Const.getPostParameters();
                parameter.put("beInviter",shortInfo.getBeInviter());
                parameter.put("roomNo",shortInfo.getRoomNo());
                // Sent with request code 1 to the ws/qus/invite/reject endpoint; since the
                // commonHelper callbacks do nothing, the caller goes straight on to finish without
                // waiting for a reply.
                commonHelper.requestData(1, BaseResp.class,parameter, Server.with("ws/qus/invite/reject"),true);
            }
        }
    }

    /**
     * Clearing the PK state on stop rather than on destroy makes it false whenever this screen
     * leaves view, even while the activity still exists.
     */
    @Override
    protected void onStop() {
        super.onStop();
        BaseUtils.savePkState(this,false);
    }
}
